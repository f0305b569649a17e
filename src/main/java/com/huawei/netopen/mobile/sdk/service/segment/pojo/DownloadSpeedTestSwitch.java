/*
 * Converts TRUE or FALSE, ignoring case, into the on/off switch of a speed test. Any other string,
 * null included, gives null.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownloadSpeedTestSwitch {
    /**
     * 【枚举值】TRUE，表示启动
     */
    TRUE("TRUE"),
    /**
     * 【枚举值】FALSE，表示关闭
     */
    FALSE("FALSE");

    private String value;

    DownloadSpeedTestSwitch(String value) {
        this.value = value;
    }

    public static DownloadSpeedTestSwitch createDownloadSpeedTestSwitch(String value) {
        for (DownloadSpeedTestSwitch protocol : DownloadSpeedTestSwitch.values()) {
            if (protocol.getValue().equalsIgnoreCase(value)) {
                return protocol;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
