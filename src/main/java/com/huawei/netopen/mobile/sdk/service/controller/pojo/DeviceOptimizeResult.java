/*
 * Plain bean for a Wi-Fi optimisation result on one device. For channel, frequency width and
 * transmit power it keeps both the current value and the origin value, all as strings, alongside
 * the MAC and radio type. It has no parsing or serialisation logic of its own.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 设备Wi-Fi优化返回结果
 */
public class DeviceOptimizeResult {
    private String channel;

    private String frequencyWidth;

    private String mac;

    /**
     * Each origin field pairs with the field of the same base name, for example originChannel with
     * channel. Values are stored as given, with no check that the two differ.
     */
    private String originChannel;

    private String originFrequencyWidth;

    private String originTransmitPower;

    /**
     * Kept as a free-form string; no set of allowed values is enforced here.
     */
    private String radioType;

    private String transmitPower;

    public String getChannel() {
        return channel;
    }

    public String getFrequencyWidth() {
        return frequencyWidth;
    }

    public String getMac() {
        return mac;
    }

    public String getOriginChannel() {
        return originChannel;
    }

    public String getOriginFrequencyWidth() {
        return originFrequencyWidth;
    }

    public String getOriginTransmitPower() {
        return originTransmitPower;
    }

    public String getRadioType() {
        return radioType;
    }

    public String getTransmitPower() {
        return transmitPower;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFrequencyWidth(String frequencyWidth) {
        this.frequencyWidth = frequencyWidth;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOriginChannel(String originChannel) {
        this.originChannel = originChannel;
    }

    public void setOriginFrequencyWidth(String originFrequencyWidth) {
        this.originFrequencyWidth = originFrequencyWidth;
    }

    public void setOriginTransmitPower(String originTransmitPower) {
        this.originTransmitPower = originTransmitPower;
    }

    public void setRadioType(String radioType) {
        this.radioType = radioType;
    }

    public void setTransmitPower(String transmitPower) {
        this.transmitPower = transmitPower;
    }
}
