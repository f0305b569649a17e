/*
 * Describes a VLAN: name, id, member port names and interface settings, with Lombok-generated
 * accessors.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 用于连接WAN的端口信息
 */
@Getter
@Setter
public class PortVlanInfo {
    private String vlanName;

    private int vlanId;

    private List<String> portList;

    private PortVlanInterfaceInfo interfaceInfo;
}
