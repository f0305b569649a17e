/*
 * Enumerates the WLAN bands, each paired with the text value used in JSON and radio data;
 * createRadioType maps such text back to a constant.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public enum WlanRadioType {
    G2P4("2.4G"),
    G5("5G"),
    ALL("all");

    private String value;

    WlanRadioType(String value) {
        this.value = value;
    }

    public static WlanRadioType createRadioType(String value) {
        for (WlanRadioType radioTypeEnum : WlanRadioType.values()) {
            // Compares with case ignored, so "ALL" and "All" both give ALL; null or unmatched text
            // falls through to return null rather than throwing.
            if (radioTypeEnum.getValue().equalsIgnoreCase(value)) {
                return radioTypeEnum;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
