/*
 * Names verification-code purposes and maps each one to a fixed int code returned by getCode; the
 * codes do not follow declaration order.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * 验证码类型
 *
 */
public enum SecurityCodeType {
    REGISTERBYACCOUNT(1), REGISTERBYPHONE(13), FINDPWBYACCOUNT(12), FINDPWBYPHONE(2), FINDPWBYEMAIL(3);
    
    private int code;
    
    private SecurityCodeType(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return code;
    }
}
