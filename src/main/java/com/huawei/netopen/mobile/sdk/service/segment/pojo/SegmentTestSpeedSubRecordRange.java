/*
 * Lists the endpoint pairs a speed-test sub-record can cover; each constant's value is its own
 * name, and a case-insensitive lookup maps text back to a constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestSpeedSubRecordRange {
    STA_AP("STA_AP"),
    STA_GATEWAY("STA_GATEWAY"),
    STA_SERVER("STA_SERVER"),
    AP_AP("AP_AP"),
    AP_SERVER("AP_SERVER"),
    AP_GATEWAY("AP_GATEWAY"),
    GATEWAY_SERVER("GATEWAY_SERVER");

    private String value;

    private SegmentTestSpeedSubRecordRange(String value) {
        this.value = value;
    }

    /**
     * Scans all seven constants in order; for example, "sta_ap" returns STA_AP, while an unknown
     * key or null returns null because equalsIgnoreCase(null) is false.
     */
    public static SegmentTestSpeedSubRecordRange createSubRecordRange(String key) {
        for (SegmentTestSpeedSubRecordRange subRecordRange : values()) {
            if (subRecordRange.getValue().equalsIgnoreCase(key)) {
                return subRecordRange;
            }
        }
        return null;
    }

    public String getValue() {
        return this.value;
    }
}
