/*
 * Gives the upload on/off flag as TRUE or FALSE, each with a matching string value.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UpLoadSwitch {
        TRUE("TRUE"),
        FALSE("FALSE");


    UpLoadSwitch(String val) {
        this.value = val;
    }

    private String value;

    /**
     * Case-insensitive, so "true" gives TRUE. Null or any other text gives null, not FALSE.
     */
    public static UpLoadSwitch createUpLoadSwitch(String val) {
        for (UpLoadSwitch item : UpLoadSwitch.values()) {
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
