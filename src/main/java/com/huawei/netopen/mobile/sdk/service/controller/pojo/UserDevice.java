package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import unnamed.FieldName;

/**
 * Each setter is tagged with a capitalised name and each getter with a lowercase one, so incoming
 * and outgoing field names differ. The MAC address arrives as "MAC" and goes out as "staMac".
 */
public class UserDevice {
    private String deviceName;

    private String mac;

    private String option60;

    private String option55;

    private String coapDeviceType;

    private String coapDeviceName;

    @FieldName(name = "CoapDeviceName")
    public void setCoapDeviceName(String coapDeviceName) {
        this.coapDeviceName = coapDeviceName;
    }

    @FieldName(name = "coapDeviceName")
    public String getCoapDeviceName() {
        return coapDeviceName;
    }

    @FieldName(name = "CoapDeviceType")
    public void setCoapDeviceType(String coapDeviceType) {
        this.coapDeviceType = coapDeviceType;
    }

    @FieldName(name = "coapDeviceType")
    public String getCoapDeviceType() {
        return coapDeviceType;
    }

    @FieldName(name = "DeviceName")
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @FieldName(name = "deviceName")
    public String getDeviceName() {
        return deviceName;
    }

    @FieldName(name = "MAC")
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * The outgoing name is "staMac", not "mac", unlike every other getter here.
     */
    @FieldName(name = "staMac")
    public String getMac() {
        return mac;
    }

    @FieldName(name = "Option60")
    public void setOption60(String option60) {
        this.option60 = option60;
    }

    @FieldName(name = "option60")
    public String getOption60() {
        return option60;
    }

    @FieldName(name = "Option55")
    public void setOption55(String option55) {
        this.option55 = option55;
    }

    @FieldName(name = "option55")
    public String getOption55() {
        return option55;
    }

}
