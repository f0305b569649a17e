/*
 * Maps on and off to the string codes "1" and "0". creatWifiSwitch scans the constants and returns
 * the one whose code equals the input, so "1" gives ENABLE, while "2" or null gives null.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 开关
 */
public enum WifiSwitch {
    /**
     * 打开
     */
    ENABLE("1"),
    /**
     * 关闭
     */
    DISABLE("0");

    private String value;

    WifiSwitch(String value) {
        this.value = value;
    }

    public static WifiSwitch creatWifiSwitch(String value) {
        for (WifiSwitch wifiSwitch : WifiSwitch.values()) {
            if (wifiSwitch.getValue().equals(value)) {
                return wifiSwitch;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
