/*
 * Enumerates the match states, each with the wire text it is written and read as.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * type LanEdgeOntInfoMatchStateType
 *
 */
public enum LanEdgeOntInfoMatchStateType {
    INITIAL("initial"), MISMATCH("mismatch"), MATCH("match");

    private String value;

    LanEdgeOntInfoMatchStateType(String value) {
        this.value = value;
    }

    /**
     * A case-insensitive scan over the three constants, so "MisMatch" gives MISMATCH; null or
     * unmatched text returns null.
     */
    public static LanEdgeOntInfoMatchStateType createLanEdgeOntInfoMatchState(String value) {
        for (LanEdgeOntInfoMatchStateType type : LanEdgeOntInfoMatchStateType.values()) {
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
