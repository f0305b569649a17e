/*
 * Carries the timeout for adding a device as a Parcelable wrapping a single int. An unset instance
 * holds 0. The CREATOR and writeToParcel exchange just that int, so the read and write sides stay
 * in step only while no other field is added.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * DeviceIncludeInfo
 *
 */
public class DeviceIncludeInfo implements Parcelable {
    public static final Creator<DeviceIncludeInfo> CREATOR = new Creator<DeviceIncludeInfo>() {
        @Override
        public DeviceIncludeInfo createFromParcel(Parcel source) {
            DeviceIncludeInfo deviceIncludeInfo = new DeviceIncludeInfo();
            // Reads the single int written by writeToParcel.
            deviceIncludeInfo.setTimeout(source.readInt());
            return deviceIncludeInfo;
        }

        @Override
        public DeviceIncludeInfo[] newArray(int size) {
            return new DeviceIncludeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 设备添加超时时间
     */
    private int timeout;

    /**
     * setTimeout
     *
     * @param timeout 设备添加超时时间.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, matching the single readInt in createFromParcel.
        dest.writeInt(this.timeout);
    }

    /**
     * getTimeout
     *
     * @return int
     */
    public int getTimeout() {
        return timeout;
    }
}
