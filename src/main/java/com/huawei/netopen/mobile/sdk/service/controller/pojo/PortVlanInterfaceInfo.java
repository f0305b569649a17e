/*
 * Lombok getters and setters for an interface's IP, subnet mask and DHCP data. @JSONField fixes
 * the fastjson keys DHCPServer and DHCPStatus.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

@Getter
@Setter
public class PortVlanInterfaceInfo {
    private String ip;

    private String subnetMask;

    @JSONField(name = "DHCPServer")
    private DHCPIpInfo DHCPServer;

    @JSONField(name = "DHCPStatus")
    private int DHCPStatus;
}
