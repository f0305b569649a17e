/*
 * Groups the port mapping rules of one WAN under its name. The accessors store and return the list
 * itself, without copying or checks, and it stays null until it is set.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

/**
 * 端口映射列表
 */

public class PortMappingInfo {

    private String wanName;

    private List<PortMapping> portMappingList;

    public List<PortMapping> getPortMappingList() {
        return this.portMappingList;
    }

    public String getWanName() {
        return this.wanName;
    }

    public void setPortMappingList(List<PortMapping> portMappingList) {
        this.portMappingList = portMappingList;
    }

    public void setWanName(String wanName) {
        this.wanName = wanName;
    }
}
