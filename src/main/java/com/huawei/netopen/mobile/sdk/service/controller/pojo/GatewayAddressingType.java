/*
 * Lists the two gateway address-assignment modes with their text form, for conversion either way.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * gateway address type
 *
 */
public enum GatewayAddressingType {
    DHCP("DHCP"),
    STATIC("Static");

    private String value;

    GatewayAddressingType(String value) {
        this.value = value;
    }

    /**
     * The match ignores case, so "static" gives STATIC. Anything else, null included, returns
     * null.
     */
    public static GatewayAddressingType createAddressingType(String value) {
        for (GatewayAddressingType temp : values()) {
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
