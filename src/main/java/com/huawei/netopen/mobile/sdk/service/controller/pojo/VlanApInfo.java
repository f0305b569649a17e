/*
 * Pairs an access point MAC with its port list; Lombok generates accessors.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

import lombok.Data;

/**
 * Vlan Ap端口信息
 * 
 *
 */
@Data
public class VlanApInfo {
    private String apMac;

    private List<String> portList;
}
