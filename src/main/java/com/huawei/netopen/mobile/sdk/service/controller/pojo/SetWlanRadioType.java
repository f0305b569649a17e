/*
 * Two WLAN bands, each mapped to the text used for it, such as "2.4G".
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public enum SetWlanRadioType {
    G2P4("2.4G"), G5("5G"),;

    private String value;

    SetWlanRadioType(String value) {
        this.value = value;
    }

    /**
     * The match ignores case, so "5g" gives G5, while unknown text or null gives null.
     */
    public static SetWlanRadioType createRadioType(String value) {
        for (SetWlanRadioType radioType: SetWlanRadioType.values()) {
            if (radioType.getValue().equalsIgnoreCase(value)) {
                return radioType;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
