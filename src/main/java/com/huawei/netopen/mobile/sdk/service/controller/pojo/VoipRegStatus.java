package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * VOIP注册信息类
 * 
 */
public class VoipRegStatus implements Parcelable {

    public static final Creator<VoipRegStatus> CREATOR = new Creator<VoipRegStatus>() {
        public VoipRegStatus createFromParcel(Parcel source) {
            VoipRegStatus voipRegStatus = new VoipRegStatus();
            voipRegStatus.setLine1Status(source.readString());
            voipRegStatus.setLine2Status(source.readString());
            return voipRegStatus;
        }

        public VoipRegStatus[] newArray(int size) {
            return new VoipRegStatus[size];
        }
    };

    private String line1Status;

    private String line2Status;

    /**
     * 无参构造函数
     */
    public VoipRegStatus() {
    }

    /**
     * 获取第一路语音通道注册状态
     *
     * @return 第一路语音通道注册状态
     */
    public String getLine1Status() {
        return line1Status;
    }

    /**
     * 获取第二路语音通道注册状态
     *
     * @return 第二路语音通道注册状态
     */
    public String getLine2Status() {
        return line2Status;
    }

    /**
     * 设置第一路语音通道注册状态
     *
     * @param line1Status 第一路语音通道注册状态
     */
    public void setLine1Status(String line1Status) {
        this.line1Status = line1Status;
    }

    /**
     * 设置第二路语音通道注册状态
     *
     * @param line2Status 第二路语音通道注册状态
     */
    public void setLine2Status(String line2Status) {
        this.line2Status = line2Status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout CREATOR expects.
        dest.writeString(line1Status);
        dest.writeString(line2Status);
    }
}
