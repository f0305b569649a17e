/*
 * Describes one nearby Wi-Fi network the device sees: SSID name, BSSID, network type, channel,
 * signal strength and standard. It is built either empty and filled through setters, or directly
 * from a fastjson JSONObject whose keys are upper-case names such as "SSIDName" and "RSSI".
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

/**
 * 
 * 周边WIFI信息封装类
 * 
 *
 */
public class WLANNeighborInfo {
    private String ssidName;

    private String bSsid;

    private String networkType;

    private int channel;

    private int rssi;

    private String standard;

    /**
     * 无参构造函数
     */
    public WLANNeighborInfo() {

    }

    public String getBSsid() {
        return bSsid;
    }

    public int getChannel() {
        return channel;
    }

    public String getNetworkType() {
        return networkType;
    }

    public int getRssi() {
        return rssi;
    }

    public String getSsidName() {
        return ssidName;
    }

    public String getStandard() {
        return standard;
    }

    public void setBSsid(String BSsid) {
        this.bSsid = BSsid;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setSsidName(String ssidName) {
        this.ssidName = ssidName;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * A null JSONObject leaves every field at its default: null strings and 0 for channel and
     * rssi.
     */
    public WLANNeighborInfo(JSONObject wLANNeighborInfoObject) {
        if (wLANNeighborInfoObject != null) {
            // String fields go through JsonUtil.getParameter with the device's exact key spelling.
            this.ssidName = JsonUtil.getParameter(wLANNeighborInfoObject, "SSIDName");
            this.bSsid = JsonUtil.getParameter(wLANNeighborInfoObject, "BSSID");
            this.networkType = JsonUtil.getParameter(wLANNeighborInfoObject, "NetworkType");
            // fastjson's getIntValue returns 0 for a missing key, so a missing channel or RSSI
            // looks the same as a reported 0.
            this.channel = wLANNeighborInfoObject.getIntValue("Channel");
            this.rssi = wLANNeighborInfoObject.getIntValue("RSSI");
            this.standard = JsonUtil.getParameter(wLANNeighborInfoObject, "Standard");
        }
    }
}
