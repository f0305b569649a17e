/*
 * Maps four router signal strength levels to their display strings and back, and createPowerLevel
 * turns a string into a level.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 路由器信号强度档位
 */
public enum PowerLevel {
    /**
     * 最弱
     */
    SLEEP("Weakest"),

    /**
     * 弱
     */
    CONSERVATION("Weak"),

    /**
     * 中
     */
    STANDARD("Medium"),

    /**
     * 强
     */
    SUPERSTRONG("Strong");

    private String value;

    PowerLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * 格式转换
     *
     * @param temp temp
     * @return PowerLevel
     */
    public static PowerLevel createPowerLevel(String temp) {
        // Matching is exact and case-sensitive: "Medium" gives STANDARD, while "medium", null or
        // any other string gives null, so callers must handle a null result.
        if (SLEEP.getValue().equals(temp)) {
            return SLEEP;
        } else if (CONSERVATION.getValue().equals(temp)) {
            return CONSERVATION;
        } else if (STANDARD.getValue().equals(temp)) {
            return STANDARD;
        } else if (SUPERSTRONG.getValue().equals(temp)) {
            return SUPERSTRONG;
        } else {
            return null;
        }
    }
}
