/*
 * Maps the account type codes, the strings "1" to "5", to enum constants, and back again through
 * getValue.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import org.apache.commons.lang3.StringUtils;

/**
 *  accountType:业务帐号类型  1手机号。2邮箱。3帐号。4微信 5 未知
 */
public enum AccountType {
    PHONE("1"), EMAIL("2"),ACCOUNT("3"),MICRO_MSG("4"),AUTO("5");

    private String value;

    AccountType(String value) {
        this.value = value;
    }

    public static AccountType createAccountType(String value) {
        // Returns null for a null or empty code and for any code that matches no constant, so
        // callers must check the result; for example "3" yields ACCOUNT and "9" yields null.
        if (StringUtils.isEmpty(value)) {
            return null;
        }

        for (AccountType accountType : values()) {
            if (accountType.getValue().equalsIgnoreCase(value)) {
                return accountType;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
