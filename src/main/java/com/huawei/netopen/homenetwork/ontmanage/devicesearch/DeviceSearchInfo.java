/*
 * Holds the texts a device is searched and displayed by: a display name chosen by search type, the
 * IP and the MAC. DeviceSearchItem fills matchRanges under the keys NAME, MAC and IP, and
 * DeviceViewHolder reads them to color the matched span.
 */
package com.huawei.netopen.homenetwork.ontmanage.devicesearch;

import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备搜索信息
 */
public class DeviceSearchInfo {
    // 此字段为空，列表隐藏
    private String ip;

    private String mac;

    private String displayName;

    /**
     * Each value is a start index and an exclusive end index into the matching text, or null when
     * that field did not match.
     */
    private final Map<String,int[]> matchRanges = new HashMap<>();

    public DeviceSearchInfo(LanDevice device, String searchType) {
        this.displayName = StringUtil.isEqual(searchType,"AP") ?
                DeviceDisplayUtil.getDisplayName(device, true) : DeviceDisplayUtil.getDeviceDescription(device);
        this.ip = device.getIp();
        this.mac = device.getMac();
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Map<String, int[]> getMatchRanges() {
        return matchRanges;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
