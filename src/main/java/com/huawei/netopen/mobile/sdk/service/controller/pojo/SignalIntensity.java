/*
 * Four signal levels, each keyed by a digit string from "0" to "3".
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import org.apache.commons.lang3.StringUtils;

public enum SignalIntensity {
    HIGH("3"), MEDIUM("2"), LOW("1"), NONE("0");

    private String value;

    SignalIntensity(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Null or empty input returns null before the loop runs, and any other unmatched text, such as
     * "4", also ends in null.
     */
    public static SignalIntensity createSignalIntensity(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        for (SignalIntensity signalIntensity: SignalIntensity.values()) {
            if (signalIntensity.getValue().equalsIgnoreCase(value)) {
                return signalIntensity;
            }
        }
        return null;
    }
}
