/*
 * Names three test tools with lower-case string values and a lookup from text to constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestToolType {
    IPERF("iperf"),
    PKTGEN("pktgen"),
    HTTP("http");

    private String value;

    private SegmentTestToolType(String value) {
        this.value = value;
    }

    /**
     * Matching ignores case, so "IPERF" and "iperf" both give IPERF; any other text, null
     * included, returns null.
     */
    public static SegmentTestToolType createRadioType(String key) {
        for (SegmentTestToolType status : values()) {
            if (status.getValue().equalsIgnoreCase(key)) {
                return status;
            }
        }
        return null;
    }

    public String getValue() {
        return this.value;
    }
}
