/*
 * Names the four states of an upload latency test and maps a status string back to its constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UpLoadLatencyStatus {
        NOTSTARTED("NOTSTARTED"),
        TESTING("TESTING"),
        FINISHED("FINISHED"),
        FAILED("FAILED");


    UpLoadLatencyStatus(String val) {
        this.value = val;
    }

    private String value;

    /**
     * Compares ignoring case, so "testing" returns TESTING. Anything unmatched, including null,
     * returns null.
     */
    public static UpLoadLatencyStatus createUpLoadLatencyStatus(String val) {
        for (UpLoadLatencyStatus item : UpLoadLatencyStatus.values()) {
            if (item.getValue().equalsIgnoreCase(val)) {
                return item;
            }
        }
        return null;
    }

    public String getValue() {
        return this.value;
    }
}
