/*
 * Lists eight directions for objects on a house plan and maps a string back to one of them.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

/**
 * 户型图物体方向
 *
 */
public enum HouseObjectDirection {
    /**
     * 户型图物体方向
     */
    UP_LEFT,
    /**
     * 户型图物体方向
     */
    UP_RIGHT,
    /**
     * 户型图物体方向
     */
    DOWN_LEFT,
    /**
     * 户型图物体方向
     */
    DOWN_RIGHT,
    /**
     * 户型图物体方向
     */
    LEFT_UP,
    /**
     * 户型图物体方向
     */
    LEFT_DOWN,
    /**
     * 户型图物体方向
     */
    RIGHT_UP,
    /**
     * 户型图物体方向
     */
    RIGHT_DOWN;

    /**
     * Scans the constants for an exact, case-sensitive name match; unlike valueOf it returns null
     * instead of throwing, so "up_left", null or any unknown text yields null.
     */
    public static HouseObjectDirection createHouseObjectDirection(String object) {
        for (HouseObjectDirection obj : HouseObjectDirection.values()) {
            if (obj.name().equals(object)) {
                return obj;
            }
        }
        return null;
    }
}
