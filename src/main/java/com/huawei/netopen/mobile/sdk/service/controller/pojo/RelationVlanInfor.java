/*
 * Pairs an AP native VLAN ID with a port VLAN ID; Lombok generates the getters, and the setters
 * are written out by hand.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;

/**
 * VLAN关联信息
 */
public class RelationVlanInfor {
    @Getter
    private int apNativeVlanId;

    @Getter
    private int portVlanId;

    /**
     * 设置apNativeVlanId的值
     * @param apNativeVlanId apNativeVlanId的值
     */
    public void setApNativeVlanId(int apNativeVlanId) {
        this.apNativeVlanId = apNativeVlanId;
    }

    /**
     * 设置portVlanId的值
     * @param portVlanId  portVlanId的值
     */
    public void setPortVlanId(int portVlanId) {
        this.portVlanId = portVlanId;
    }
}
