package com.huawei.netopen.mobile.sdk.service.nas.pojo;

import java.util.List;

import lombok.Data;

import unnamed.JsonField;

/**
 * Storage report for one device, identified by MAC and type, listing its SSDs; ssds stays null if
 * the reply omits the key.
 */
@Data
public class StorageDeviceInfo {

    @JsonField(name = "Mac")
    private String mac;

    @JsonField(name = "DeviceType")
    private String deviceType;

    @JsonField(name = "Ssds")
    private List<SsdStatus> ssds;
}
