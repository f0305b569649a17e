package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

import lombok.Data;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * AP Lan端口信息
 *
 */
@Data
public class ApLanPortInfo {

    /**
     * 以太网端口信息数据类
     */
    @JSONField(name = "EthernetInfo")
    List<EthernetInfo> ethernetInfo;

    /**
     * 设备信息数据类
     */
    @JSONField(name = "DeviceInfo")
    List<DeviceInfo> deviceInfo;
}
