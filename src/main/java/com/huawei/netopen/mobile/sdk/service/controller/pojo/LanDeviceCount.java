/*
 * Wraps a single int count so it can be passed as a Parcelable. writeToParcel writes the int, and
 * CREATOR reads it back into a fresh instance through setCount.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class LanDeviceCount implements Parcelable {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    public LanDeviceCount() {
    }

    public static final Creator<LanDeviceCount> CREATOR = new Creator<LanDeviceCount>() {
        @Override
        public LanDeviceCount createFromParcel(Parcel source) {
            // Reading uses the default constructor plus the setter. The count is 0 until setCount
            // runs.
            LanDeviceCount deviceCount = new LanDeviceCount();
            deviceCount.setCount(source.readInt());
            return deviceCount;
        }

        @Override
        public LanDeviceCount[] newArray(int size) {
            return new LanDeviceCount[size];
        }
    };
}
