/*
 * Names the purposes a verification code can be requested for, each tied to a string code that
 * getValue returns.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * 验证码类型
 */
public enum VerifyCodeType {

    /**
     * 账号注册
     */
    REGISTER_BY_ACCOUNT("1"),

    /**
     * 通过手机找回密码
     */
    FIND_PASSWORD_BY_PHONE("2"),

    /**
     * 通过邮箱找回密码
     */
    FIND_PASSWORD_BY_EMAIL("3"),

    /**
     * 验证用户绑定的邮箱
     */
    CHECK_USER_BIND_EMAIL("5"),

    /**
     * 验证用户绑定的手机号
     */
    CHECK_USER_BIND_PHONE("6"),

    /**
     * 重置原管理密码
     */
    RESET_PASSWORD_BY_ADMIN_PASSOWRD("7"),

    /**
     * 解散家庭验证码
     */
    DISMISS_FAMILY("8"),

    /**
     * 通过手机找回原管理密码
     */
    FIND_MANAGE_PASSWORD_BY_PHONE("9"),

    /**
     * 转移管理员
     */
    TRANSFER_ADMIN_RIGHTS("10"),

    /**
     * 通过账号找回密码
     */
    FIND_PASSWORD_BY_ACCOUNT("12"),

    /**
     * 账号注册，使用手机注册时使用
     */
    REGISTER_BY_PHONE("13"),

    /**
     * 账号注册，使用邮箱注册时使用
     */
    REGISTER_BY_EMAIL("14"),

    /**
     * 转移管理员，带邮箱
     */
    TRANSFER_ADMIN_RIGHTS_WITH_EMAIL("16"),

    /**
     * 通过手机验证码登录
     */
    LOGIN_BY_PHONE("17");

    /**
     * 验证码类型
     */
    private String value;

    /**
     * Each constant supplies its code here, and all fourteen codes are distinct.
     */
    VerifyCodeType(String value) {
        this.value = value;
    }

    /**
     * Returns the code as a string, for example "10" for TRANSFER_ADMIN_RIGHTS. The codes are not
     * consecutive, since no constant uses 4, 11 or 15.
     */
    public String getValue() {
        return value;
    }
}
