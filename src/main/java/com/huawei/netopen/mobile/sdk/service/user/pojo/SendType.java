/*
 * Each send channel holds a fixed string code that getValue returns; for example, EMAIL.getValue()
 * returns the string "2", not an int.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * 发送方式：1手机号，2邮箱，3帐号（同 AccountType 的取值）
 */
public enum SendType {
    PHONE("1"), EMAIL("2"), ACCOUNT("3");

    private final String value;

    SendType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
