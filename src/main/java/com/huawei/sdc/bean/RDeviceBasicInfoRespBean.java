/*
 * Holds a device's basic information: devType, fullDeviceType, softVersion, bomCode, platformType,
 * barCode and drvCode as strings, plus dzoomRatio as a float. Every string is null until set, and
 * there are no checks or conversions.
 */
package com.huawei.sdc.bean;

public class RDeviceBasicInfoRespBean {
    private String devType;
    private String fullDeviceType;
    private String softVersion;
    private String bomCode;
    private String platformType;
    private String barCode;
    private String drvCode;
    /**
     * A single float, unlike the split integer pairs in RCameraDegreeRespBean; it reads 0.0 when
     * the reply leaves it out.
     */
    private float dzoomRatio;

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getFullDeviceType() {
        return fullDeviceType;
    }

    public void setFullDeviceType(String fullDeviceType) {
        this.fullDeviceType = fullDeviceType;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getBomCode() {
        return bomCode;
    }

    public void setBomCode(String bomCode) {
        this.bomCode = bomCode;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getDrvCode() {
        return drvCode;
    }

    public void setDrvCode(String drvCode) {
        this.drvCode = drvCode;
    }

    public float getDzoomRatio() {
        return dzoomRatio;
    }

    public void setDzoomRatio(float dzoomRatio) {
        this.dzoomRatio = dzoomRatio;
    }
}
