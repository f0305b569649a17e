/*
 * Maps the two sub-tenant query scopes to the string codes "0" and "1", which getValue returns.
 */
package com.huawei.netopen.mobile.sdk.service.user.maintenancepojo;

public enum SubTenantType {
    ALL("0"), AUTHORISED("1");
    private final String value;

    SubTenantType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
