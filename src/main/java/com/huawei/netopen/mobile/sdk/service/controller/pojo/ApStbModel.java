/*
 * Holds an AP MAC and the list of its STB ports; the setter keeps the given list reference as it
 * is, without making a copy.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

/**
 *  设备STB
 */
public class ApStbModel {

    /**
     * ap mac
     */
    private String apMac;

    /**
     * stb端口列表
     */
    private List<String> stbPortList;

    public String getApMac() {
        return apMac;
    }

    public List<String> getStbPortList() {
        return stbPortList;
    }

    public void setApMac(String apMac) {
        this.apMac = apMac;
    }

    public void setStbPortList(List<String> stbPortList) {
        this.stbPortList = stbPortList;
    }
}
