package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Data;

import unnamed.JsonField;

/**
 * Plain data holder mapped from JSON by the JsonField keys. It is not Parcelable.
 */
@Data
public class DeviceInfo {

    @JsonField(name = "VMA")
    private String vma;

    @JsonField(name = "OMA")
    private String oma;

    @JsonField(name = "OnTime")
    private String onTime;

    @JsonField(name = "AccessType")
    private String accessType;

    @JsonField(name = "AccessPortNo")
    private String accessPortNo;
}
