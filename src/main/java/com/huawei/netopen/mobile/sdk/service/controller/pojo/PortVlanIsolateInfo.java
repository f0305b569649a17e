package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 端口VLAN隔离信息
 */
public class PortVlanIsolateInfo {
    /**
     * JSONField maps each field to the key used on the wire, so "VlanId" here must keep its
     * exact spelling and case.
     */
    @Getter
    @JSONField(name = "VlanId")
    private int vlanId;

    @Getter
    @JSONField(name = "VlanIsolate")
    private int vlanIsolate;

    @Getter
    @JSONField(name = "VlanName")
    private String vlanName;

    /**
     * 设置vlanId
     *
     * @param vlanId vlanId
     */
    public void setVlanId(int vlanId) {
        // Stored as is with no range check, so any int, negative included, is kept.
        this.vlanId = vlanId;
    }

    /**
     * 设置vlanIsolate
     *
     * @param vlanIsolate vlanIsolate
     */
    public void setVlanIsolate(int vlanIsolate) {
        this.vlanIsolate = vlanIsolate;
    }

    /**
     * 设置vlanName
     *
     * @param vlanName vlanName
     */
    public void setVlanName(String vlanName) {
        this.vlanName = vlanName;
    }
}
