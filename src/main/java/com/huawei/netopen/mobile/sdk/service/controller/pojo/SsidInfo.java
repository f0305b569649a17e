/*
 * Pairs an SSID index with its SSID name, both stored as strings through plain accessors.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * SSID信息
 */
public class SsidInfo {
    /**
     * SSID索引
     */
    private String ssidIndex;

    /**
     * SSID名称
     */
    private String ssidName;

    /**
     * SSID索引
     */
    public String getSsidIndex() {
        return ssidIndex;
    }

    /**
     * SSID名称
     */
    public String getSsidName() {
        return ssidName;
    }

    /**
     * The index is stored as a string exactly as given, with no parsing or format check.
     */
    public void setSsidIndex(String ssidIndex) {
        this.ssidIndex = ssidIndex;
    }

    public void setSsidName(String ssidName) {
        this.ssidName = ssidName;
    }
}
