/*
 * Holds the speed-test switch values TRUE and FALSE as constants, resolved from text while
 * ignoring case, with null returned when no constant matches.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public enum UploadSpeedTestSwitch {
    TRUE("TRUE"),
    FALSE("FALSE");

    /**
     * value
     */
    private String value;

    UploadSpeedTestSwitch(String value) {
        this.value = value;
    }

    public static UploadSpeedTestSwitch createUploadSpeedTestSwitchType(String value) {
        for (UploadSpeedTestSwitch tmp : UploadSpeedTestSwitch.values()) {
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
