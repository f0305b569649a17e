/*
 * Lists the channels a password can be recovered through. Each is tied to a fixed string code
 * returned by getValue, so callers can send the code rather than the constant's name.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * <p>
 * description: 找回密码标识
 * 
 * </p>
 */
public enum FindType {
                      /**
                       *  电话找回
                       */
                      PHONE("1"),
                      
                      /**
                        * 邮箱找回
                        */
                      EMAIL("2"),
                      
                      /**
                        * 账号找回
                        */
                      ACCOUNT("3");
    
    private String value;
    
    private FindType(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
}
