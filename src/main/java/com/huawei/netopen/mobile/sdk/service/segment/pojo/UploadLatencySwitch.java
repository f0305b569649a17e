/*
 * Holds the switch values TRUE and FALSE as enum constants. createUploadLatencySwitch turns text
 * such as "true" or "False" into the matching constant, and returns null for null or for any other
 * text.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UploadLatencySwitch {
    TRUE("TRUE"),
    FALSE("FALSE");

    /**
     * value
     */
    private String value;

    UploadLatencySwitch(String value) {
        this.value = value;
    }

    /**
     * 得到当前对象
     *
     * @param value value
     * @return UploadLatencySwitch
     */
    public static UploadLatencySwitch createUploadLatencySwitch(String value) {
        for (UploadLatencySwitch tmp : UploadLatencySwitch.values()) {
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
