/*
 * Pairs each setting bar with an int code that getValue returns. Every _24G constant has 1, every
 * _5G constant has 5, FREQUENCY_SAME has 0 and SYNCHRONIZE has 3, so the codes are not unique.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.pojo;

public enum BarType {
    FREQUENCY_SAME(0),
    SWITCH_24G(1),
    SWITCH_5G(5),
    PASSWORD_24G(1),
    PASSWORD_5G(5),
    WIFINAME_24G(1),
    WIFINAME_5G(5),
    ENCRYPTION_24G(1),
    ENCRYPTION_5G(5),
    HIDE_24G(1),
    HIDE_5G(5),
    CHANNEL_24G(1),
    CHANNEL_5G(5),
    BANDWIDTH_24G(1),
    BANDWIDTH_5G(5),
    MODE_24G(1),
    MODE_5G(5),
    SYNCHRONIZE(3);

    private int value;

    BarType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
