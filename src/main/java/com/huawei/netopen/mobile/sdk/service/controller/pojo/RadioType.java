/*
 * Names the radio bands 2.4G and 5G plus ALL, each with the string form that createRadioType
 * matches against.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 频段类型
 */
public enum RadioType {
    /**
     * 2.4G
     */
    G2P4("2.4G"),

    /**
     * 5G
     */
    G5("5G"),

    /**
     * 全部
     */
    ALL("ALL");

    private String value;

    RadioType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * 格式转换
     *
     * @param temp temp
     * @return RadioType
     */
    public static RadioType createRadioType(String temp) {
        // Case is ignored, so "2.4g" gives G2P4; null or an unknown string matches nothing and
        // gives null.
        for (RadioType type : RadioType.values()) {
            if (type.getValue().equalsIgnoreCase(temp)) {
                return type;
            }
        }
        return null;
    }
}
