/*
 * Holds whether the WLAN hardware switch is on and which radio band it applies to. It is built
 * either from a fastjson object with the keys RadioType and Enable or from a Parcel holding one
 * byte followed by a tagged radio type value.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

public class WlanHardwareSwitchInfo implements Parcelable {
    /**
     * *
     * 是否开启
     **/
    private boolean wlanHardwareSwitchEnable;

    /**
     * *
     * RadioType：2.4G， 5G，all
     **/
    private RadioType radioType;

    public static final Creator<WlanHardwareSwitchInfo> CREATOR = new Creator<WlanHardwareSwitchInfo>() {
        @Override
        public WlanHardwareSwitchInfo createFromParcel(Parcel in) {
            return new WlanHardwareSwitchInfo(in);
        }

        @Override
        public WlanHardwareSwitchInfo[] newArray(int size) {
            return new WlanHardwareSwitchInfo[size];
        }
    };

    public WlanHardwareSwitchInfo() {
    }

    public RadioType getRadioType() {
        return this.radioType;
    }

    public boolean isEnable() {
        return this.wlanHardwareSwitchEnable;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    /**
     * Takes a boxed Boolean, so a null argument throws on unboxing into the primitive field.
     */
    public void setWlanHardwareSwitchEnable(Boolean wlanHardwareSwitchEnable){
        this.wlanHardwareSwitchEnable = wlanHardwareSwitchEnable;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as 1 or 0; the Parcel constructor treats only exactly 1 as true.
        dest.writeByte((byte) (this.wlanHardwareSwitchEnable ? 1 : 0));
        dest.writeValue(radioType);
    }

    public WlanHardwareSwitchInfo(JSONObject json) {
        // Scans every RadioType constant for one whose value equals the JSON RadioType string
        // exactly, with case counting; with no match, radioType stays null.
        RadioType[] radioTypes = RadioType.values();
        for (RadioType type : radioTypes) {
            if (type.getValue().equals(JsonUtil.optString(json, "RadioType"))) {
                this.radioType = type;
                break;
            }
        }
        // fastjson's getBooleanValue yields false when the Enable key is absent or null.
        this.wlanHardwareSwitchEnable = json.getBooleanValue("Enable");

    }

    protected WlanHardwareSwitchInfo(Parcel in) {
        this.wlanHardwareSwitchEnable = in.readByte() == 1;
        this.radioType = (RadioType) in.readValue(RadioType.class.getClassLoader());
    }
}
