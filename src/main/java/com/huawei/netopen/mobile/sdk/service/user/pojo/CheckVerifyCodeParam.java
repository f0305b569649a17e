/*
 * Holds the account, security code, session id and code type needed to check a verification code,
 * with Lombok accessors and no parcel support.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CheckVerifyCodeParam {
    private String account;
    private String securityCode;
    private String sessionId;
    private SecurityCodeType securityCodeType;
}
