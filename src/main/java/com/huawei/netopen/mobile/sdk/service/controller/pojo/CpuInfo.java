/*
 * Wraps one CPU usage value, kept as a string, so that it can cross an Android Parcel.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cpu信息
 */
public class CpuInfo implements Parcelable {
    /**
     * Stored as text with no parsing, so whatever format the source sends passes through
     * unchanged.
     */
    private String percent;

    public static final Creator<CpuInfo> CREATOR = new Creator<CpuInfo>() {
        @Override
        public CpuInfo createFromParcel(Parcel source) {
            CpuInfo cpuInfo = new CpuInfo();
            cpuInfo.setPercent(source.readString());
            return cpuInfo;
        }

        @Override
        public CpuInfo[] newArray(int size) {
            return new CpuInfo[size];
        }
    };

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written, so createFromParcel reads back exactly one string. A
        // null percent stays null after the round trip.
        dest.writeString(percent);
    }
}
