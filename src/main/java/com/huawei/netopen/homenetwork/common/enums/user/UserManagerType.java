/*
 * Maps the two user roles, common user and manager, to the string codes "0" and "1".
 */
package com.huawei.netopen.homenetwork.common.enums.user;

/**
 * manager type
 *
 */
public enum UserManagerType {
    /**
     * common user
     */
    IS_COMMON("0"),
    /**
     * manager
     */
    IS_SUPER("1");

    private final String value;

    UserManagerType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
