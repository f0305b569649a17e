/*
 * Lists the two gateway connection types with their text labels, for lookup in either direction.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * connection type of gateway
 *
 */
public enum GatewayConnectionType {
    IP_ROUTED("IP_Routed"),
    PPPOE_ROUTED("PPPoE_Routed");

    private String value;

    GatewayConnectionType(String value) {
        this.value = value;
    }

    /**
     * Ignores case, so "pppoe_routed" gives PPPOE_ROUTED; no match returns null.
     */
    public static GatewayConnectionType createConnectionType(String value) {
        for (GatewayConnectionType temp : values()) {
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
