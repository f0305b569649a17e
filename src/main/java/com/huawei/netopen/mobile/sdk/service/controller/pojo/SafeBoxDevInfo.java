package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Data;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 安全盒设备信息
 */
@Data
public class SafeBoxDevInfo {
    /**
     * Both fields map to upper-case wire keys through JSONField.
     */
    @JSONField(name = "MAC")
    private String mac;

    @JSONField(name = "Box")
    private String box;
}
