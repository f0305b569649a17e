/*
 * Lists the kinds of user name, each with a numeric code kept as a string. getIntegerValue parses
 * that code, so EMAIL gives 2.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

public enum UserNameTpye {
    //电话
    PHONE_NUMBER("1"),
    //邮箱
    EMAIL("2"),
    //普通帐号
    ACCOUNT_NAME("3");
    private final String value;

    UserNameTpye(String value) {
        this.value = value;
    }

    public Integer getIntegerValue() {
        return Integer.valueOf(this.value);
    }

    public String getValue() {
        return value;
    }

}
