package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import unnamed.JsonName;

@Getter
@Setter
public class PortVlanInterfaceInfo {
    private String ip;

    private String subnetMask;

    /**
     * The JSON keys are given explicitly because the field names use an uppercase acronym.
     */
    @JsonName(name = "DHCPServer")
    private DHCPIpInfo DHCPServer;

    @JsonName(name = "DHCPStatus")
    private int DHCPStatus;
}
