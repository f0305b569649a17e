/*
 * Plain holder of a port name, an int mode and a VLAN id, with Lombok-generated getters and
 * setters for each field.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LANNativeVlanInfo {
    /**
     * 接口的唯一名字，当前只需要传LAN0/LAN1
     */
    private String port;
    /**
     * Tag :Pvid模式也是打tag,并生成pvid
     * UnTag :Pvid模式下，不打tag，并生成pvid
     */
    private int mode;
    /**
     * 报文透传vlan
     * 0~4095
     */
    private int vlanId;
}
