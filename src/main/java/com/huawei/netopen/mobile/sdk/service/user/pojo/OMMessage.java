/*
 * Message record holding content, a plan ID, an end time and a minimum and maximum Android SDK
 * version, all kept as strings, and made Parcelable for passing between components. writeToParcel
 * writes endTime, minAndroidSdk, maxAndroidSdk, content and planId in that order, which is not the
 * declaration order. The Parcel constructor, reached through CREATOR, reads them in the same
 * order.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class OMMessage implements Parcelable {
    /**
     * 消息内容
     */
    private String content;


    /**
     * 消息编号
     */
    private String planId;

    /**
     * 消息停止的时间
     */
    private String endTime;

    /**
     * 适用设备的AndroidSdk最小版本号
     */
    private String minAndroidSdk;

    /**
     * 适用设备的AndroidSdk最大版本号
     */
    private String maxAndroidSdk;

    /**
     * Empty constructor for callers that fill the fields through the setters.
     */
    public OMMessage() {

    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMinAndroidSdk() {
        return minAndroidSdk;
    }

    public void setMinAndroidSdk(String minAndroidSdk) {
        this.minAndroidSdk = minAndroidSdk;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getMaxAndroidSdk() {
        return maxAndroidSdk;
    }

    public void setMaxAndroidSdk(String maxAndroidSdk) {
        this.maxAndroidSdk = maxAndroidSdk;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.endTime);
        dest.writeString(this.minAndroidSdk);
        dest.writeString(this.maxAndroidSdk);
        dest.writeString(this.content);
        dest.writeString(this.planId);
    }

    /**
     * Each readString takes the next value written by writeToParcel. Moving one line here without
     * the matching write would, for example, put the end time into minAndroidSdk.
     */
    protected OMMessage(Parcel in) {
        this.endTime = in.readString();
        this.minAndroidSdk = in.readString();
        this.maxAndroidSdk = in.readString();
        this.content = in.readString();
        this.planId = in.readString();
    }

    public static final Parcelable.Creator<OMMessage> CREATOR = new Parcelable.Creator<OMMessage>() {
        @Override
        public OMMessage createFromParcel(Parcel source) {
            return new OMMessage(source);
        }

        @Override
        public OMMessage[] newArray(int size) {
            return new OMMessage[size];
        }
    };
}
