/*
 * Maps speed-test tool names to enum constants by a case-insensitive text match that returns null
 * on no match.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UploadSpeedTestTool {
    IPERF("IPERF"),
    /**
     * Its text is lowercase, yet the lookup ignores case, so both "PKTGEN" and "pktgen" resolve to
     * this constant.
     */
    PKTGEN("pktgen"),
    HTTP("HTTP");

    /**
     * value
     */
    private String value;

    UploadSpeedTestTool(String value) {
        this.value = value;
    }

    public static UploadSpeedTestTool createUploadSpeedTestToolType(String value) {
        for (UploadSpeedTestTool tmp : UploadSpeedTestTool.values()) {
            if (tmp.getValue().equalsIgnoreCase(value)) {
                return tmp;
            }
        }
        return null;
    }

    public String getValue() {
        return this.value;
    }
}
