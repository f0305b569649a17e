/*
 * Maps a JSON device record with capitalised keys (VMA, OMA, OnTime, AccessType, AccessPortNo)
 * onto lower-case fields through fastjson. Lombok @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Data;

import com.alibaba.fastjson.annotation.JSONField;

@Data
public class DeviceInfo {

    @JSONField(name = "VMA")
    private String vma;

    @JSONField(name = "OMA")
    private String oma;

    @JSONField(name = "OnTime")
    private String onTime;

    @JSONField(name = "AccessType")
    private String accessType;

    @JSONField(name = "AccessPortNo")
    private String accessPortNo;
}
