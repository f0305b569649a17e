/*
 * Wraps a single LedStatus and moves it across processes through Parcelable. The value is written
 * with writeValue and read back with readValue.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备指示灯信息
 */
public class LedInfo implements Parcelable {
    private LedStatus ledStatus;

    public LedStatus getLedStatus() {
        return ledStatus;
    }

    public void setLedStatus(LedStatus ledStatus) {
        this.ledStatus = ledStatus;
    }

    public static final Parcelable.Creator<LedInfo> CREATOR = new Parcelable.Creator<LedInfo>() {
        public LedInfo createFromParcel(Parcel in) {
            LedInfo ledInfo = new LedInfo();
            // readValue needs the enum's class loader to restore the constant, and a null written
            // by writeToParcel comes back as null.
            ledInfo.setLedStatus((LedStatus) in.readValue(LedStatus.class.getClassLoader()));
            return ledInfo;
        }

        public LedInfo[] newArray(int size) {
            return new LedInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, which is what lets readValue rebuild it,
        // including the null case.
        dest.writeValue(ledStatus);
    }
}
