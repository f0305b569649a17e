/*
 * Lists three segment-test states, each paired with an upper-case string, with a case-insensitive
 * lookup from text.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum SegmentTestStatus {
    WAITING("WAITING"),
    TESTING("TESTING"),
    FINISH("FINISH");

    private String value;

    private SegmentTestStatus(String value) {
        this.value = value;
    }

    /**
     * Returns the constant whose value matches key ignoring case, so "testing" gives TESTING; an
     * unmatched key or null gives null.
     */
    public static SegmentTestStatus createRadioType(String key) {
        for (SegmentTestStatus status : values()) {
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
