/*
 * Maps TCP and UDP to constants for a speed test. createDownloadSpeedTestProtocal ignores case and
 * returns null for null or unknown names.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownloadSpeedTestProtocal {
    /**
     * TCP
     */
    TCP("TCP"),
    /**
     * UDP
     */
    UDP("UDP");

    private String value;

    private DownloadSpeedTestProtocal(String value) {
        this.value = value;
    }

    public static DownloadSpeedTestProtocal createDownloadSpeedTestProtocal(String value) {
        for (DownloadSpeedTestProtocal protocal : DownloadSpeedTestProtocal.values()) {
            if (protocal.getValue().equalsIgnoreCase(value)) {
                return protocal;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
