/*
 * Request body turned into JSON by fastjson under the keys Mac and RadioType. The enum is kept
 * internally and reaches JSON only as its string value. The constructor defaults it to
 * WlanRadioType.ALL.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.annotation.JSONField;

public class GetWlanRadioInfoParam {
    @JSONField(name = "Mac")
    private String mac;

    private WlanRadioType wlanRadioType;

    public GetWlanRadioInfoParam() {
        wlanRadioType = WlanRadioType.ALL;
    }

    public String getMac() {
        return mac;
    }

    @JSONField(name = "RadioType")
    public String getRadioType() {
        // A radio type set to null serializes as an empty string rather than being left out.
        return wlanRadioType != null ? wlanRadioType.getValue() : "";
    }

    @JSONField(serialize = false)
    public WlanRadioType getWlanRadioType() {
        return wlanRadioType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRadioType(WlanRadioType wlanRadioType) {
        this.wlanRadioType = wlanRadioType;
    }
}
