/*
 * Maps a band's on/off state to the strings "1" and "0" and converts such a string back to a
 * state.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import org.apache.commons.lang3.StringUtils;

/**
 * 频段状态
 */
public enum RadioTypeStatus {
    /**
     * 开启
     */
    ENABLE("1"),

    /**
     * 关闭
     */
    DISABLE("0");

    private String value;

    RadioTypeStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * 格式转换
     *
     * @param temp temp
     * @return RadioTypeStatus
     */
    public static RadioTypeStatus createRadioTypeStatus(String temp) {
        // Null or empty input returns null before the loop. "1" gives ENABLE and "0" gives
        // DISABLE, and any other string, such as "2", also ends in null.
        if(StringUtils.isEmpty(temp)){
            return null;
        }
        for (RadioTypeStatus type : RadioTypeStatus.values()) {
            if (type.getValue().equalsIgnoreCase(temp)) {
                return type;
            }
        }
        return null;
    }
}
