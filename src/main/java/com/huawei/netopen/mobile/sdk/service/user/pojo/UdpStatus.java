/*
 * Lists four status codes, each constant holding its code string, such as "022" for NOT_EXIST,
 * which getValue returns.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

public enum UdpStatus {
    /**
     * 账号未在网关上共享
     */
    NOT_EXIST("022"),
    /**
     * 账号认证失败
     */
    AUTH_FAIL("1"),
    /**
     * 终端未注册
     */
    NOT_REGISTER("255"),
    /**
     * 正常
     */
    NORMAL("0");

    private String value;


    UdpStatus(String value) {

        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
