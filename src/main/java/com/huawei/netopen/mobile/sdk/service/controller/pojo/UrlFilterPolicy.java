/*
 * Maps a URL filter mode to its code string: "1" means whitelist and "0" means blacklist.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 
 * Url过滤
 * 
 *
 */
public enum UrlFilterPolicy {
    /**
     * 白名单
     */
    WHITE_LIST("1"),

    /**
     * 黑名单
     */
    BLACK_LIST("0");

    private String value;

    UrlFilterPolicy(String value) {
        this.value = value;
    }

    /**
     * createUrlFilterPolicy
     * 
     * @param value value
     * @return UrlFilterPolicy
     */
    public static UrlFilterPolicy createUrlFilterPolicy(String value) {
        // Calls equals on the constant, so null is accepted. Any value other than "1", including
        // null, empty or "2", gives BLACK_LIST.
        if (WHITE_LIST.getValue().equals(value)) {
            return WHITE_LIST;
        }
        return BLACK_LIST;
    }

    /**
     * getValue
     * 
     * @return value
     */
    public String getValue() {
        return value;
    }
}
