/*
 * Maps the two bind channels, phone and email, to the codes "1" and "2" that getValue returns.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

public enum BindType {
    PHONE("1"),
    EMAIL("2");

    private String value;

    BindType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
