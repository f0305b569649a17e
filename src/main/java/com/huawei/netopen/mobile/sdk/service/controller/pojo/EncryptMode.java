package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * WiFi加密模式，index 为网关 ENCRYPT 字段的取值
 */
public enum EncryptMode {
    OPEN("1"),

    SHARED("2"),

    WPA_PSK("3"),

    WPA_PSK2("4"),

    MIXD_WPA2_WPA_PSK("5"),

    /**
     * Codes jump from 5 to 9, so look modes up by this text, never by ordinal().
     */
    WPA_SAE3("9"),

    MIXED_WPA_SAE3("10");

    private final String index;

    EncryptMode(String index) {
        this.index = index;
    }

    /**
     * Looks a mode up by its gateway code; an unknown or null code gives null.
     */
    public static EncryptMode createEncryptMode(String index) {
        // Plain string equality: "04" does not match WPA_PSK2, whose code is "4".
        for (EncryptMode mode : values()) {
            if (mode.index.equals(index)) {
                return mode;
            }
        }
        return null;
    }

    public String getIndex() {
        return index;
    }
}
