/*
 * Names the three speed test tools and finds one by string, ignoring case.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownloadSpeedTestTool {
    /**
     * IPERF
     */
    IPERF("IPERF"),
    /**
     * pktgen
     */
    PKTGEN("pktgen"),
    /**
     * HTTP
     */
    HTTP("HTTP");

    private String value;

    private DownloadSpeedTestTool(String value) {
        this.value = value;
    }

    public static DownloadSpeedTestTool createDownloadSpeedTestToolType(String value) {
        for (DownloadSpeedTestTool tool : DownloadSpeedTestTool.values()) {
            // "PKTGEN" and "pktgen" both give PKTGEN. A null or unknown name gives null.
            if (tool.getValue().equalsIgnoreCase(value)) {
                return tool;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
