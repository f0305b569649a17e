/*
 * Login result that adds user ID, privilege, expiry days, a success flag, tenant info and tenant
 * type to LoginInfo, with Lombok-generated accessors.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.TenantType;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LoginResult extends LoginInfo {
    private String userId;

    private String blackPrivilege;

    private String expireDays;

    private boolean success;


    private TenantInfo tenantInfo;

    private boolean defaultPassword;

    private String domain;

    /**
     * 登录用户类别
     */
    private TenantType tenantType;

}
