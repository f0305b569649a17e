/*
 * One class name paired with its online time. The time stays a string, so units and parsing are
 * left to the caller.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

/**
 * 设备分类在线时长
 */
public class DeviceOnlineTimeStatistics {
    private String className;

    private String onlineTime;

    public String getClassName() {
        return className;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }
}
