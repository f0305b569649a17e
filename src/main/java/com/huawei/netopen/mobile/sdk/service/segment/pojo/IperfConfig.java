/*
 * Plain mutable holder of direction, device and target identifiers, server address and port,
 * protocol and readiness flags, and run settings that start at fixed defaults. It has no behaviour
 * beyond getters, setters and two constructors, and it is not Parcelable.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

public class IperfConfig {
    private boolean isDownMode;

    private String deviceId;

    private String destMac;

    private String server;

    private int port;

    private boolean isUdp;

    private boolean isServerReady;

    /**
     * The defaults apply until a setter replaces them: interval 1.0, bandwidth 1000000000, format
     * unit 'm', parallels 4 and time 10. No setter checks the value it is given.
     */
    private double interval = 1.0;

    private long bandwidth = 1000000000;

    private char formatUnit = 'm';

    private int parallels = 4;

    private int time = 10;

    public long getBandwidth() {
        return bandwidth;
    }

    public String getDestMac() {
        return destMac;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public char getFormatUnit() {
        return formatUnit;
    }

    public double getInterval() {
        return interval;
    }

    public int getParallels() {
        return parallels;
    }

    public int getPort() {
        return port;
    }

    public String getServer() {
        return server;
    }

    public int getTime() {
        return time;
    }

    /**
     * The boolean getters keep the is prefix, while their setters drop it, as in setDownMode,
     * setServerReady and setUdp.
     */
    public boolean isDownMode() {
        return isDownMode;
    }

    public boolean isServerReady() {
        return isServerReady;
    }

    public boolean isUdp() {
        return isUdp;
    }

    public void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setDestMac(String destMac) {
        this.destMac = destMac;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDownMode(boolean isDownMode) {
        this.isDownMode = isDownMode;
    }

    public void setFormatUnit(char formatUnit) {
        this.formatUnit = formatUnit;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }

    public void setParallels(int parallels) {
        this.parallels = parallels;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setServerReady(boolean isServerReady) {
        this.isServerReady = isServerReady;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUdp(boolean isUdp) {
        this.isUdp = isUdp;
    }

    /**
     * Sets only the direction. Every other field keeps its default, so port is 0, the other flags
     * are false, and deviceId, destMac and server stay null until set.
     */
    public IperfConfig(boolean isDownMode) {
        this.isDownMode = isDownMode;
    }

    public IperfConfig() {}
}
