/*
 * Plain holder pairing a WPS state with the name of a neighbouring device. Both fields start null
 * and are set and returned unchanged, with no checks.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Wi-Fi WPS 状态
 *
 */
public class WifiWpsStateResult {
    /**
     * WPS状态 {@link WifiWpsState}
     */
    private WifiWpsState wpsStatus;

    /**
     * 邻居设备名称
     */
    private String devInfo;

    public String getDevInfo() {
        return devInfo;
    }

    public WifiWpsState getWpsStatus() {
        return wpsStatus;
    }

    public void setDevInfo(String devInfo) {
        this.devInfo = devInfo;
    }

    public void setWpsStatus(WifiWpsState wpsStatus) {
        this.wpsStatus = wpsStatus;
    }
}
