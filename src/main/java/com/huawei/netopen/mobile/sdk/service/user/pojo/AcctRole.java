/*
 * Maps the login account role codes "0" and "1" to enum constants, falling back to the family role
 * for anything else.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * 登陆帐号角色 0:家庭帐号(FTTP\ONT) 1:企业帐号(MIS)
 */
public enum  AcctRole {
    /**
     * 如果获取不到登录帐号角色，默认设置为家庭帐号(FTTP\ONT)
     */
    ACCT_ROLE_FAMILY("0"),
    ACCT_ROLE_BUSINESS("1"),
    ;
    private String value;

    AcctRole(String value) {
        this.value = value;
    }

    public static AcctRole createAcctRole(String value) {
        // Starting from the family role means a null, empty or unknown code, for example "7",
        // returns ACCT_ROLE_FAMILY rather than null; equalsIgnoreCase returns false for a null
        // argument, so null falls through too.
        AcctRole accountRole = AcctRole.ACCT_ROLE_FAMILY;
        for (AcctRole acctRole : values()) {
            if (acctRole.getValue().equalsIgnoreCase(value)){
                accountRole = acctRole;
                break;
            }
        }
        return accountRole;
    }

    public String getValue() {
        return value;
    }
}
