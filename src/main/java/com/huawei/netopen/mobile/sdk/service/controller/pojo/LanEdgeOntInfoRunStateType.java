/*
 * Enumerates the two run states; the wire text "offline" and "online" has no underscore, unlike
 * the constant names.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * type LanEdgeOntInfoRunStateType
 *
 */
public enum LanEdgeOntInfoRunStateType {
    OFF_LINE("offline"), ON_LINE("online");

    private String value;

    LanEdgeOntInfoRunStateType(String value) {
        this.value = value;
    }

    /**
     * Matches while ignoring case, so "OnLine" gives ON_LINE, but "on_line", null or any other
     * text returns null.
     */
    public static LanEdgeOntInfoRunStateType createLanEdgeOntInfoRunState(String value) {
        for (LanEdgeOntInfoRunStateType type : LanEdgeOntInfoRunStateType.values()) {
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
