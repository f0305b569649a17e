/*
 * Enumerates the configuration states, each with the wire text it is written and read as.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * type LanEdgeOntInfoConfigStateType
 *
 */
public enum LanEdgeOntInfoConfigStateType {
    INITIAL("initial"), CONFIG("config"), NORMAL("normal"), FAILED("failed");

    private String value;

    LanEdgeOntInfoConfigStateType(String value) {
        this.value = value;
    }

    /**
     * Scans the constants for a case-insensitive text match, so "Config" gives CONFIG; null or
     * unmatched text returns null instead of throwing.
     */
    public static LanEdgeOntInfoConfigStateType createLanEdgeOntInfoConfigState(String value) {
        for (LanEdgeOntInfoConfigStateType type : LanEdgeOntInfoConfigStateType.values()) {
            if (type.getValue().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    public String getValue() {
        return this.value;
    }
}
