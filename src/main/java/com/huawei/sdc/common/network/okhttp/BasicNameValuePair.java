/*
 * Immutable name and value of one header parameter; DigestAuthenticator builds one per parameter
 * and hands it to OkHttpUtils.formatNameValuePair.
 */
package com.huawei.sdc.common.network.okhttp;

/**
 * One name=value parameter of an HTTP authentication header.
 */
public class BasicNameValuePair {
    private final String name;

    private final String value;

    public BasicNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
