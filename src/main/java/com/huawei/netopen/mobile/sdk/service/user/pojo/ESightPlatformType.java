/*
 * Names the platform environments, each tied to a lowercase string such as "dev" or "singapore"
 * that getValue returns; no lookup from a string to a constant is defined.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

public enum ESightPlatformType {
    DEVELOP("dev"),
    SOLUTION("solution"),
    TEST("test"),
    INTERNET("internet"),
    PUBLIC("public"),
    CLOUD("cloud"),
    ALPHA("alpha"),
    GAMMA("gamma"),
    SINGAPORE("singapore"),
    SECURE("secure")
    ;
    /**
     * value is package-private, so code in this package can read it without calling getValue.
     */
    String value;

    ESightPlatformType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
