/*
 * Lists ten fixed grid sizes for drawing a house plan, from 0.1 to 1.0 in steps of 0.1.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Getter;

/**
 * 网格大小
 *
 */
@Getter
public enum GridSize {
    /**
     * 画户型图时的网格大小
     */
    GRID_SIZE_ZERO_ONE(0.1f),
    /**
     * 画户型图时的网格大小
     */
    GRID_SIZE_ZERO_TWO(0.2f),
    /**
     * 画户型图时的网格大小
     */
    GRID_SIZE_ZERO_THREE(0.3f),
    /**
     * 画户型图时的网格大小
     */
    GRID_SIZE_ZERO_FOUR(0.4f),
    /**
     * 画户型图时的网格大小
     */
    GRID_SIZE_ZERO_FIVE(0.5f),
    /**
     * 画户型图时的网格大小
     */
    GRID_SIZE_ZERO_SIX(0.6f),
    /**
     * 画户型图时的网格大小
     */
    GRID_SIZE_ZERO_SEVEN(0.7f),
    /**
     * 画户型图时的网格大小
     */
    GRID_SIZE_ZERO_EIGHT(0.8f),
    /**
     * 画户型图时的网格大小
     */
    GRID_SIZE_ZERO_NINE(0.9f),
    /**
     * 画户型图时的网格大小
     */
    GRID_SIZE_ZERO_TEN(1.0f);

    /**
     * Stored as float, so most values are not exact decimals: GRID_SIZE_ZERO_ONE holds the nearest
     * float to 0.1, not 0.1 itself, which matters when comparing with ==.
     */
    private final float value;

    GridSize(float value) {
        this.value = value;
    }
}
