package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

import lombok.Data;

import unnamed.JsonFieldName;

/**
 * AP Lan端口信息
 *
 */
@Data
public class ApLanPortInfo {

    /**
     * 以太网端口信息数据类
     */
    @JsonFieldName(name = "EthernetInfo")
    List<EthernetInfo> ethernetInfo;

    /**
     * 设备信息数据类
     */
    @JsonFieldName(name = "DeviceInfo")
    List<DeviceInfo> deviceInfo;
}
