/*
 * Request body for WLAN radio settings, serialized by fastjson under capitalized keys such as Mac,
 * Enable and Channel. The enum wlanRadioType never appears in the JSON itself. It is emitted as
 * the RadioType string through getRadioType, and incoming JSON cannot set it.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

@Getter
@Setter
public class SetWlanRadioInfoParam {
    // ap mac 地址
    @JSONField(name = "Mac")
    private String mac;
    // 射频类型
    private SetWlanRadioType wlanRadioType;
    // 是否启用WLAN
    @JSONField(name = "Enable")
    private boolean enable;

    @JSONField(name = "Channel")
    private int channel;

    @JSONField(name = "FrequencyWidth")
    private String frequencyWidth;

    @JSONField(name = "TransmitPower")
    private String transmitPower;

    @JSONField(name = "Standard")
    private String standard;

    // WLAN射频列表
    private List<WlanRadioInfo> wlanRadioInfos;

    /**
     * 获取射频类型枚举，不参与序列化
     */
    @JSONField(serialize = false)
    public SetWlanRadioType getWlanRadioType() {
        return wlanRadioType;
    }

    /**
     * Deserialization skips this setter, so incoming JSON never sets the enum directly.
     */
    @JSONField(deserialize = false)
    public void setWlanRadioType(SetWlanRadioType wlanRadioType) {
        this.wlanRadioType = wlanRadioType;
    }

    /**
     * 获取接口参数radioType
     */
    @JSONField(name = "RadioType")
    public String getRadioType() {
        // A null type gives an empty string, and G5 gives "5G", which is written under the key
        // RadioType.
        return wlanRadioType != null ? wlanRadioType.getValue() : "";
    }
}
