/*
 * Enumerates the two ACS modes, each carrying a code of "0" or "1" that getValue returns.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * ACS模式
 */
public enum AcsMode {

    /**
     * 自动，包含DFS信道
     */
    AUTO_WITH_DFS("0"),

    /**
     * 自动，不包含DFS信道
     */
    AUTO_WITHOUT_DFS("1");

    private String value;

    AcsMode(String value) {
        this.value = value;
    }

    /**
     * Accepts either the constant name or its code, so "1" and "AUTO_WITHOUT_DFS" both give
     * AUTO_WITHOUT_DFS; any other text yields null, and a null argument throws
     * NullPointerException from the string switch.
     */
    public static AcsMode createAcsMode(String value) {
        AcsMode mode = null;
        switch (value) {
            case "AUTO_WITH_DFS":
            case "0":
                mode = AcsMode.AUTO_WITH_DFS;
                break;
            case "AUTO_WITHOUT_DFS":
            case "1":
                mode = AcsMode.AUTO_WITHOUT_DFS;
                break;
            default:
                break;
        }
        return mode;
    }

    public String getValue() {
        return value;
    }
}
