/*
 * One class name paired with its traffic amount, kept as a string, so units and parsing are left
 * to the caller.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

/**
 * 设备流量统计
 */
public class DeviceTrafficStatistics {
    private String className;

    private String traffic;

    public String getClassName() {
        return className;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }
}
