package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * PPPoE拨号模式，getName 为网关 DialMode 字段的取值
 */
public enum DialMode {
    ;

    /**
     * Text exactly as the gateway sends it; lookup uses case-sensitive equals, so spelling must
     * match the gateway's.
     */
    private final String name;

    DialMode(String name) {
        this.name = name;
    }

    /**
     * Looks a mode up by the gateway's DialMode text; unknown or null text gives null.
     */
    public static DialMode createDialMode(String name) {
        for (DialMode mode : values()) {
            if (mode.name.equals(name)) {
                return mode;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }
}
