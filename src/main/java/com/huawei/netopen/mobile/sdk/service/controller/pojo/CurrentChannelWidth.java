/*
 * Maps the integer channel-width codes 0 to 5 to named constants and back.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 当前信道频宽
 */
public enum CurrentChannelWidth {
    HT20_40(0),
    HT20(1),
    HT40(2),
    HT80(3),
    HT160(4),
    HT80_80(5);

    private int value;

    CurrentChannelWidth(int value) {
        this.value = value;
    }

    /**
     * Checks each constant in turn. For example, 3 returns HT80, while a code outside 0 to 5, such
     * as 7, returns null, so callers must handle null.
     */
    public static CurrentChannelWidth createCurrentChannelWidth(int value) {
        if (value == HT20_40.getValue()) {
            return HT20_40;
        }
        if (value == HT20.getValue()) {
            return HT20;
        }
        if (value == HT40.getValue()) {
            return HT40;
        }
        if (value == HT80.getValue()) {
            return HT80;
        }
        if (value == HT160.getValue()) {
            return HT160;
        }
        if (value == HT80_80.getValue()) {
            return HT80_80;
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
