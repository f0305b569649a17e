/*
 * Destination account kinds for a sent message, each holding a lowercase string that getValue
 * returns.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

/**
 * 消息目的账号类型
 *
 */
public enum DestAccountType {

    CONSUMER("consumer"),

    OMUSER("omuser"),

    GROUP("group");

    private String value;

    DestAccountType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
