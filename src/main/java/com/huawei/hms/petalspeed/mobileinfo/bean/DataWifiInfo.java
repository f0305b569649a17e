/*
 * Holds the state of the current Wi-Fi link. This covers radio values such as RSSI, frequency,
 * channel, channel width and link speed, identity strings such as SSID and BSSID, and addressing
 * data such as gateway, mask, DNS, local IP and MAC. Numeric fields start at INVALID_VALUE,
 * strings start empty, and signalLevel starts at 0. The band checks work out 2.4 GHz or 5 GHz from
 * the stored frequency, and their ranges treat that frequency as MHz.
 */
package com.huawei.hms.petalspeed.mobileinfo.bean;

import androidx.annotation.NonNull;

/**
 * wifi信息
 *
 */
public class DataWifiInfo {
    public static final String UNKNOWN_NAME = "Unknown Name";
    public int rssi = INVALID_VALUE;
    public int frequency = INVALID_VALUE;
    /**
     * Set separately from the other fields; nothing in this class derives it from the frequency or
     * the SSID.
     */
    public boolean wifi = false;
    /**
     * Separate from is5G, which looks only at the frequency; nothing here links the two.
     */
    public boolean band5GSupported = false;
    public int signalLevel = 0;
    public String ssid = "";
    public String bssid = "";
    public int channelId = INVALID_VALUE;
    public int channelWidthInt = INVALID_VALUE;
    public String gateway = "";
    public String mask = "";
    public String dns = "";
    public String localIp = "";
    public String localMac = "";
    public int linkSpeed = INVALID_VALUE;

    public static final int INVALID_VALUE = Integer.MIN_VALUE;

    /**
     * Both bounds are exclusive: 5180 gives true, while 4900, 5900 and the INVALID_VALUE default
     * give false. The method is static, so a raw frequency can be checked without an instance.
     */
    public static boolean freqIs5G(int frequency) {
        return frequency > 4900 && frequency < 5900;
    }

    public String getBssid() {
        return this.bssid;
    }

    public int getChannelId() {
        return this.channelId;
    }

    public int getChannelWidthInt() {
        return this.channelWidthInt;
    }

    public String getDns() {
        return this.dns;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public String getGateway() {
        return this.gateway;
    }

    public int getLinkSpeed() {
        return this.linkSpeed;
    }

    public String getLocalIp() {
        return this.localIp;
    }

    public String getLocalMac() {
        return this.localMac;
    }

    public String getMask() {
        return this.mask;
    }

    public int getRssi() {
        return this.rssi;
    }

    public int getSignalLevel() {
        return this.signalLevel;
    }

    public String getSsid() {
        return this.ssid;
    }

    /**
     * Alias that returns the SSID exactly as stored; it does no quote stripping and no
     * UNKNOWN_NAME substitution.
     */
    public String getWiFiName() {
        return getSsid();
    }

    /**
     * Both bounds are exclusive: 2412 gives true, while 2400 and 2500 give false. An unset
     * frequency fails both this check and is5G.
     */
    public boolean is24G() {
        return this.frequency > 2400 && this.frequency < 2500;
    }

    public boolean is5G() {
        return freqIs5G(this.frequency);
    }

    public boolean is5GHzBandSupported() {
        return this.band5GSupported;
    }

    public boolean isWifi() {
        return this.wifi;
    }

    public void set5GHzBandSupported(boolean band5GHzSupported) {
        this.band5GSupported = band5GHzSupported;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelWidthInt(int channelWidthInt) {
        this.channelWidthInt = channelWidthInt;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setLinkSpeed(int linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setLocalMac(String localMac) {
        this.localMac = localMac;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setSignalLevel(int level) {
        this.signalLevel = level;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    @Override
    @NonNull
    public String toString() {
        return super.toString();
    }
}
