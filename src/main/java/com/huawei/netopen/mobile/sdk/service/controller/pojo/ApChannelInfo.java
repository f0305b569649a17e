/*
 * Carries one AP radio's channel settings (AP MAC, channel string, band and mode) and can cross
 * Android process boundaries as a Parcelable. The CREATOR rebuilds an instance through the
 * setters, reading fields in the same order that writeToParcel writes them.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 信道信息
 */
public class ApChannelInfo implements Parcelable {

    /**
     * MAC of the AP whose channel is described; it is the first value parceled.
     */
    private String apMac;

    /**
     * 信道号.
     * "auto"表示自动信道
     */
    private String channel;

    /**
     * 模式开关
     */
    private boolean enable;

    /**
     * 模式
     */
    private Mode mode;

    /**
     * 频段
     */
    private RadioType radioType;

    /**
     * Reads apMac, then channel, then radio type, then mode; this order must stay in step with
     * writeToParcel, or values land in the wrong fields.
     */
    public static final Creator<ApChannelInfo> CREATOR = new Creator<ApChannelInfo>() {
        @Override
        public ApChannelInfo createFromParcel(Parcel in) {
            ApChannelInfo apChannelInfo = new ApChannelInfo();
            apChannelInfo.setApMac(in.readString());
            apChannelInfo.setChannel(in.readString());
            apChannelInfo.setRadioType((RadioType) in.readValue(RadioType.class.getClassLoader()));
            apChannelInfo.setMode((Mode) in.readValue(Mode.class.getClassLoader()));
            return apChannelInfo;
        }

        @Override
        public ApChannelInfo[] newArray(int size) {
            return new ApChannelInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apMac);
        dest.writeString(channel);
        // The enum fields go through writeValue so that readValue can restore them, and this pair
        // also carries a null band or mode.
        dest.writeValue(radioType);
        dest.writeValue(mode);
    }

    public String getApMac() {
        return apMac;
    }

    public String getChannel() {
        return channel;
    }

    public Mode getMode() {
        return mode;
    }

    public RadioType getRadioType() {
        return radioType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setApMac(String apMac) {
        this.apMac = apMac;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }
}
