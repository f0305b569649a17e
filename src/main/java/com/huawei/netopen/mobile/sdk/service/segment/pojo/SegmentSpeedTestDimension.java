/*
 * Lists the speed-test scopes FAMILY, ALL and STA, each paired with the string used to represent
 * it.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentSpeedTestDimension {

    FAMILY("FAMILY"), ALL(""), STA("STA");

    private String value;

    SegmentSpeedTestDimension(String value) {
        this.value = value;
    }

    /**
     * The search scans values() and matches case-insensitively, so "sta" or "Sta" returns STA. A
     * null or unknown input returns null, because equalsIgnoreCase(null) is false for every
     * constant.
     */
    public static SegmentSpeedTestDimension createSegmentSpeedTestDimension(String value) {
        for (SegmentSpeedTestDimension segmentSpeedTestDimension : SegmentSpeedTestDimension.values()) {
            if (segmentSpeedTestDimension.getValue().equalsIgnoreCase(value)) {
                return segmentSpeedTestDimension;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
