/*
 * Maps the text values auto and atonce to enum constants.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import org.apache.commons.lang3.StringUtils;

public enum Mode {
    AUTO("auto"), ATONCE("atonce");

    private String value;

    Mode(String mode) {
        this.value = mode;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matching ignores case, so "AUTO" gives AUTO. Null, empty or unknown text gives null, so
     * callers must check the result.
     */
    public static Mode createMode(String mode) {
        if (StringUtils.isEmpty(mode)) {
            return null;
        }
        for (Mode sum : values()) {
            if (sum.getValue().equalsIgnoreCase(mode)) {
                return sum;
            }
        }
        return null;
    }
}
