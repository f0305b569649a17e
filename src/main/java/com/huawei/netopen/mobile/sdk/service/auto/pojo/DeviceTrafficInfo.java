/*
 * Links one device MAC to a list of ClassTraffic groups, each holding per-class traffic for one
 * Period.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.util.List;

/**
 * 单设备分类流量统计
 */
public class DeviceTrafficInfo {
    private List<ClassTraffic> classTraffic;

    private String mac;

    public List<ClassTraffic> getClassTraffic() {
        return classTraffic;
    }

    public String getMac() {
        return mac;
    }

    public void setClassTraffic(List<ClassTraffic> classTraffic) {
        this.classTraffic = classTraffic;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
