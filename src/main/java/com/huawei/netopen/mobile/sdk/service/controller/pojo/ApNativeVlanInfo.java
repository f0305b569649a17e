package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

import lombok.Data;

/**
 * CPE的Native VLAN信息
 */
@Data
public class ApNativeVlanInfo {
    /**
     * AP MAC
     */
    private String apMac;
    /**
     * Native VLAN
     */
    private List<ApNativeVlan> apNativeVlan;
}
