/*
 * Lists the pairs of endpoints a segment test can span, each paired with a string value used for
 * lookup by name or by position.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum TestRange {
        STA_AP("STA_AP"),
        STA_GATEWAY("STA_GATEWAY"),
        STA_SERVER("STA_SERVER"),
        AP_AP("AP_AP"),
        AP_GATEWAY("AP_GATEWAY"),
        AP_SERVER("AP_SERVER"),
        GATEWAY_SERVER("GATEWAY_SERVER"),
        GATEWAY_AEC("GATEWAY_AEC");

    TestRange(String val) {
        this.value = val;
    }

    private final String value;

    /**
     * Matches ignoring case, so "sta_ap" yields STA_AP. Null or an unknown string yields null.
     */
    public static TestRange createTestRange(String val) {
        for (TestRange item : TestRange.values()) {
            if (item.getValue().equalsIgnoreCase(val)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Looks up by declaration order, so 0 gives STA_AP and 7 gives GATEWAY_AEC. An index of 8 or
     * more gives null, and a negative index throws ArrayIndexOutOfBoundsException.
     */
    public static TestRange createTestRangeByindex(int index) {
        TestRange[] ranges = TestRange.values();
        return index < ranges.length ? ranges[index] : null;
    }

    public String getValue() {
        return this.value;
    }
}
