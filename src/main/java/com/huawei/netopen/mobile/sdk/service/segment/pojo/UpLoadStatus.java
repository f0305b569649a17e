/*
 * Names the four states of an upload test and maps a status string back to its constant.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UpLoadStatus {
        NOTSTARTED("NOTSTARTED"),
        TESTING("TESTING"),
        FINISHED("FINISHED"),
        FAILED("FAILED");


    UpLoadStatus(String val) {
        this.value = val;
    }

    private String value;

    /**
     * "finished" matches FINISHED because case is ignored. No match returns null rather than
     * throwing.
     */
    public static UpLoadStatus createUpLoadStatus(String val) {
        for (UpLoadStatus item : UpLoadStatus.values()) {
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
