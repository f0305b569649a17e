/*
 * Query parameters naming an AP by MAC address and the radio band whose channel information is
 * requested, with plain getters and setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public class QueryApChannelInfoParam {
    private String apMac;

    private RadioType radioType;

    public String getApMac() {
        return this.apMac;
    }

    public RadioType getRadioType() {
        return this.radioType;
    }

    public void setApMac(String apMac) {
        this.apMac = apMac;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }
}
