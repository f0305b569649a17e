/*
 * Links one device MAC to a list of ClassOnlineTime groups, each holding per-class online times
 * for one Period.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.util.List;

/**
 * 单设备分类在线时长
 */
public class DeviceOnlineTimeInfo {
    private List<ClassOnlineTime> classOnlineTime;

    private String mac;

    public List<ClassOnlineTime> getClassOnlineTime() {
        return classOnlineTime;
    }

    public String getMac() {
        return mac;
    }

    public void setClassOnlineTime(List<ClassOnlineTime> classOnlineTime) {
        this.classOnlineTime = classOnlineTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
