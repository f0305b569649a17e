/*
 * Represents a gateway config status as Pending or Done, parsed from and rendered to that text.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public enum GatewayConfigStatus {
    PENDING("Pending"),
    DONE("Done");

    private String value;

    GatewayConfigStatus(String value) {
        this.value = value;
    }

    /**
     * Case-insensitive lookup; null or unrecognised input returns null.
     */
    public static GatewayConfigStatus createGatewayConfigStatus(String value) {
        for (GatewayConfigStatus temp : values()) {
            if (temp.getValue().equalsIgnoreCase(value)) {
                return temp;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
