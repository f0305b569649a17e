package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Data;

import unnamed.PropertyName;

/**
 * 安全盒设备信息
 */
@Data
public class SafeBoxDevInfo {
    /**
     * Both fields map to upper-case wire keys through PropertyName.
     */
    @PropertyName(name = "MAC")
    private String mac;

    @PropertyName(name = "Box")
    private String box;
}
