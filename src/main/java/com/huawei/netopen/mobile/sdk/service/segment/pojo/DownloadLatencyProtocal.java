/*
 * Maps TCP and UDP to constants for a latency test, looked up by name ignoring case or by
 * position. Either lookup gives null when no constant fits.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownloadLatencyProtocal {
    /**
     * TCP
     */
    TCP("TCP"),
    /**
     * UDP
     */
    UDP("UDP");

    private String value;

    private DownloadLatencyProtocal(String value) {
        this.value = value;
    }

    public static DownloadLatencyProtocal createDownloadLatencyProtocal(String value) {
        for (DownloadLatencyProtocal protocal : DownloadLatencyProtocal.values()) {
            // A null argument never equals a value, so it ends in null just as an unknown name
            // does.
            if (protocal.getValue().equalsIgnoreCase(value)) {
                return protocal;
            }
        }
        return null;
    }

    public static DownloadLatencyProtocal createDownloadLatencyProtocalByindex(int value) {
        DownloadLatencyProtocal[] downloadLatencyProtocalValues = DownloadLatencyProtocal.values();
        // 0 gives TCP and 1 gives UDP. Any higher index gives null.
        if (value < downloadLatencyProtocalValues.length) {
            return downloadLatencyProtocalValues[value];
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
