/*
 * Plain bean for one LAN port's settings and state, with a getter and setter per field and no
 * checks or conversion in between.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * LAN端口信息
 *
 */
public class LanInfo {
    /**
     * bitRate is an int while maxBitRate is a String, so comparing the two needs maxBitRate parsed
     * first.
     */
    private int bitRate;
    private String duplexMode;
    /**
     * Defaults to false until set; its getter is named isEnable.
     */
    private boolean enable;
    private String maxBitRate;
    private String portIndex;
    private String status;

    public int getBitRate() {
        return bitRate;
    }

    public String getDuplexMode() {
        return duplexMode;
    }

    public String getMaxBitRate() {
        return maxBitRate;
    }

    public String getPortIndex() {
        return portIndex;
    }

    public String getStatus() {
        return status;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setDuplexMode(String duplexMode) {
        this.duplexMode = duplexMode;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMaxBitRate(String maxBitRate) {
        this.maxBitRate = maxBitRate;
    }

    public void setPortIndex(String portIndex) {
        this.portIndex = portIndex;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
