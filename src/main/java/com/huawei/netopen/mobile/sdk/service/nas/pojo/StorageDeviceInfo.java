/*
 * Describes one storage device by MAC and type with its SSD list, mapped from the JSON keys Mac,
 * DeviceType and Ssds.
 */
package com.huawei.netopen.mobile.sdk.service.nas.pojo;

import java.util.List;

import lombok.Data;

import com.alibaba.fastjson.annotation.JSONField;

@Data
public class StorageDeviceInfo {

    @JSONField(name = "Mac")
    private String mac;

    @JSONField(name = "DeviceType")
    private String deviceType;

    @JSONField(name = "Ssds")
    private List<SsdStatus> ssds;
}
