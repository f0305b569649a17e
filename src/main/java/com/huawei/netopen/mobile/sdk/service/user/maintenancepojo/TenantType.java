/*
 * Two tenant kinds, each carrying its name string.
 */
package com.huawei.netopen.mobile.sdk.service.user.maintenancepojo;

public enum TenantType {
    MSP("MSP"), ISP("ISP");

    private final String value;

    TenantType(String value) {
        this.value = value;
    }

    /**
     * Compares the text case-insensitively against each value's string, so "msp" gives MSP; null
     * or unknown text falls back to ISP.
     */
    public static TenantType createTenantType(String result) {
        TenantType type = ISP;
        for (TenantType tenantType : TenantType.values()) {
            if (tenantType.getValue().equalsIgnoreCase(result)) {
                type = tenantType;
                break;
            }
        }
        return type;
    }

    public String getValue() {
        return value;
    }
}
