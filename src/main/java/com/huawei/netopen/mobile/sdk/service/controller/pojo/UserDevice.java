/*
 * Holds an attached device's name, MAC, option 60 and option 55 strings and CoAP type and name,
 * all mapped by fastjson. Each setter reads a capitalised JSON key and each getter writes a
 * lower-camel key, so the JSON this reads differs from the JSON it produces.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.annotation.JSONField;

public class UserDevice {
    private String deviceName;

    private String mac;

    private String option60;

    private String option55;

    private String coapDeviceType;

    private String coapDeviceName;

    @JSONField(name = "CoapDeviceName")
    public void setCoapDeviceName(String coapDeviceName) {
        this.coapDeviceName = coapDeviceName;
    }

    @JSONField(name = "coapDeviceName")
    public String getCoapDeviceName() {
        return coapDeviceName;
    }

    @JSONField(name = "CoapDeviceType")
    public void setCoapDeviceType(String coapDeviceType) {
        this.coapDeviceType = coapDeviceType;
    }

    @JSONField(name = "coapDeviceType")
    public String getCoapDeviceType() {
        return coapDeviceType;
    }

    @JSONField(name = "DeviceName")
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @JSONField(name = "deviceName")
    public String getDeviceName() {
        return deviceName;
    }

    @JSONField(name = "MAC")
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Output uses the key "staMac", not a variant of the input key "MAC".
     */
    @JSONField(name = "staMac")
    public String getMac() {
        return mac;
    }

    @JSONField(name = "Option60")
    public void setOption60(String option60) {
        this.option60 = option60;
    }

    @JSONField(name = "option60")
    public String getOption60() {
        return option60;
    }

    @JSONField(name = "Option55")
    public void setOption55(String option55) {
        this.option55 = option55;
    }

    @JSONField(name = "option55")
    public String getOption55() {
        return option55;
    }

}
