/*
 * Turns TRUE or FALSE, in any case, into the on/off switch of a latency test. getValue gives back
 * the upper-case string.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownloadLatencySwitch {
    /**
     * 【枚举值】TRUE，表示启动
     */
    TRUE("TRUE"),
    /**
     * 【枚举值】FALSE，表示关闭
     */
    FALSE("FALSE");

    private String value;

    DownloadLatencySwitch(String value) {
        this.value = value;
    }

    public static DownloadLatencySwitch createDownloadLatencySwitch(String value) {
        for (DownloadLatencySwitch protocol : DownloadLatencySwitch.values()) {
            // Anything other than those two strings, null included, ends in null.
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
