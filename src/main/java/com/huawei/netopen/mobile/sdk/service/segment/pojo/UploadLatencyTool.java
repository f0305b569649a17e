/*
 * Maps the latency tool names PING and IPERF to enum constants, found by text, ignoring case, or
 * by position. An unmatched name or an index past the last constant yields null.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UploadLatencyTool {
    PING("PING"),
    IPERF("IPERF");

    /**
     * value
     */
    private String value;

    UploadLatencyTool(String value) {
        this.value = value;
    }

    /**
     * 得到当前对象
     *
     * @param value value
     * @return UploadLatencyTool
     */
    public static UploadLatencyTool createUploadLatencyTool(String value) {
        for (UploadLatencyTool tmp : UploadLatencyTool.values()) {
            if (tmp.getValue().equalsIgnoreCase(value)) {
                return tmp;
            }
        }
        return null;
    }

    /**
     * 得到当前对象
     *
     * @param index index
     * @return UploadLatencyTool
     */
    public static UploadLatencyTool createUploadLatencyToolByindex(int index) {
        // Index 0 gives PING and 1 gives IPERF; any index of 2 or more gives null instead of an
        // exception.
        return index < UploadLatencyTool.values().length ? UploadLatencyTool.values()[index] : null;
    }

    public String getValue() {
        return this.value;
    }
}
