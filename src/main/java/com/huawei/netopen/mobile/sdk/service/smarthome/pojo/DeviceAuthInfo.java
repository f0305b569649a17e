/*
 * Carries a device authentication password as a Parcelable with a single string field. The CREATOR
 * and writeToParcel exchange only that string, so a null password round-trips as null.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * DeviceAuthInfo.java 设备信息认证信息
 *
 */
public class DeviceAuthInfo implements Parcelable {
    /**
     * 设备认证密码
     */
    private String password;

    public static final Parcelable.Creator<DeviceAuthInfo> CREATOR = new Parcelable.Creator<DeviceAuthInfo>() {
        @Override
        public DeviceAuthInfo createFromParcel(Parcel source) {
            DeviceAuthInfo deviceAuthInfo = new DeviceAuthInfo();
            deviceAuthInfo.setPassword(source.readString());
            return deviceAuthInfo;
        }

        @Override
        public DeviceAuthInfo[] newArray(int size) {
            return new DeviceAuthInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written; createFromParcel reads exactly one string back.
        dest.writeString(this.password);
    }
}
