package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

import lombok.Data;

/**
 * AP本地VLAN信息
 */
@Data
public class ApNativeVlan {

    /**
     * Native VLAN
     */
    private int vlan;

    /**
     * 端口列表
     */
    private List<String> portList;
}
