/*
 * Lists the tools a latency test can use, PING and IPERF. Lookup works by string ignoring case or
 * by declaration position, and each gives null on no match.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum DownloadLatencyTool {
    /**
     * PING
     */
    PING("PING"),

    /**
     * IPERF
     */
    IPERF("IPERF");

    private String value;

    DownloadLatencyTool(String value) {
        this.value = value;
    }

    public static DownloadLatencyTool createDownloadLatencyTool(String value) {
        for (DownloadLatencyTool status : DownloadLatencyTool.values()) {
            if (status.getValue().equalsIgnoreCase(value)) {
                return status;
            }
        }
        return null;
    }

    public static DownloadLatencyTool createDownloadLatencyToolByindex(int value) {
        DownloadLatencyTool[] downloadLatencyToolsValues = DownloadLatencyTool.values();
        // Position 0 is PING and 1 is IPERF. Reordering the constants changes what each index
        // means.
        if (value < downloadLatencyToolsValues.length) {
            return downloadLatencyToolsValues[value];
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
