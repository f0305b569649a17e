/*
 * Plain data holder for an access point's uplink: its MAC, the access point it connects to, a MAC
 * address, link type, Wi-Fi info, working mode, downlink and uplink rates, maximum bit rate, and
 * sent and received packet counts. Each field has one setter and one getter with no checks or
 * conversion, so values are stored exactly as given, and the class itself has no serialization.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 *
 * The definition of  access uplink info.<br>
 *
 *
 */
public class ApUplinkInfo {
    /**
     * mac address
     */
    private String apMac;

    /**
     * 接入点 mac
     */
    private String accessPoint;

    /**
     * mac address
     */
    private String macAddress;

    /**
     * uplink type
     */
    private String uplinkType;

    /**
     * wiFi_info
     */
    private String wiFiInfo;

    /**
     * working mode
     */
    private String workingMode;

    /**
     * 下行速度
     */
    private int downlinkRate;

    /**
     * 上行速度
     */
    private int uplinkRate;

    /**
     * max bit rate
     */
    private int maxBitRate;

    /**
     * send_packets
     */
    private String sendPackets;

    /**
     * recv_packets
     */
    private String recvPackets;

    public void setApMac(String apMac) {
        this.apMac = apMac;
    }

    public void setAccessPoint(String accessPoint) {
        this.accessPoint = accessPoint;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setUplinkType(String uplinkType) {
        this.uplinkType = uplinkType;
    }

    public void setWiFiInfo(String wiFiInfo) {
        this.wiFiInfo = wiFiInfo;
    }

    public void setWorkingMode(String workingMode) {
        this.workingMode = workingMode;
    }

    /**
     * Rates are plain ints with no range check, and a rate that was never set reads as 0.
     */
    public void setDownlinkRate(int downlinkRate) {
        this.downlinkRate = downlinkRate;
    }

    public void setUplinkRate(int uplinkRate) {
        this.uplinkRate = uplinkRate;
    }

    /**
     * Like the rates, any int is accepted and the default is 0.
     */
    public void setMaxBitRate(int maxBitRate) {
        this.maxBitRate = maxBitRate;
    }

    /**
     * Packet counts are kept as strings rather than numbers, so a caller that needs arithmetic
     * must parse them; an unset value reads as null.
     */
    public void setSendPackets(String sendPackets) {
        this.sendPackets = sendPackets;
    }

    public void setRecvPackets(String recvPackets) {
        this.recvPackets = recvPackets;
    }

    public String getApMac() {
        return apMac;
    }

    public String getAccessPoint() {
        return accessPoint;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getUplinkType() {
        return uplinkType;
    }

    public String getWiFiInfo() {
        return wiFiInfo;
    }

    public String getWorkingMode() {
        return workingMode;
    }

    public int getDownlinkRate() {
        return downlinkRate;
    }

    public int getUplinkRate() {
        return uplinkRate;
    }

    public int getMaxBitRate() {
        return maxBitRate;
    }

    public String getSendPackets() {
        return sendPackets;
    }

    public String getRecvPackets() {
        return recvPackets;
    }
}
