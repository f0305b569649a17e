/*
 * Adds an on/off flag to the start and end times inherited from TimeModel and makes the three
 * parcelable. writeToParcel writes enabled as a byte, then the start time, then the end time, and
 * CREATOR reads them back in that order into a new timer.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.service.speedtest.pojo.TimeModel;

public class WifiTimer extends TimeModel implements Parcelable {
    public static final Creator<WifiTimer> CREATOR = new Creator<WifiTimer>() {
        @Override
        public WifiTimer createFromParcel(Parcel in) {
            WifiTimer timer = new WifiTimer();
            // Any nonzero byte reads as enabled, and writeToParcel only writes 1 or 0.
            timer.setEnabled(in.readByte() != 0);
            timer.setStartTime(in.readString());
            timer.setEndTime(in.readString());
            return timer;
        }

        @Override
        public WifiTimer[] newArray(int size) {
            return new WifiTimer[size];
        }
    };

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(getStartTime());
        dest.writeString(getEndTime());
    }
}
