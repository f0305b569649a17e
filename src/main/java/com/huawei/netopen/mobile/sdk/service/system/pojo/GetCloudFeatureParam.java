/*
 * Plain holder for three string query fields, with getters and setters generated by Lombok.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * 免登录查询云端特性参数
 */
@Getter
@Setter
public class GetCloudFeatureParam {
    private String mac;
    private String tenantId;
    private String account;
}
