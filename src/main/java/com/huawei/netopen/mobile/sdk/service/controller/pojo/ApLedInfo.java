/*
 * Pairs an AP MAC with its LED status and parcels both as strings, turning the enum into its value
 * on write and back into a LedStatus on read.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Led信息
 */
public class ApLedInfo implements Parcelable {
    private String apMac;
    private LedStatus ledStatus;

    public static final Creator<ApLedInfo> CREATOR = new Creator<ApLedInfo>() {
        @Override
        public ApLedInfo createFromParcel(Parcel in) {
            return new ApLedInfo(in);
        }

        @Override
        public ApLedInfo[] newArray(int size) {
            return new ApLedInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apMac);
        // The status is stored by its string value rather than as an object, so the reading side
        // depends on LedStatus.getLedStatus mapping that value back.
        dest.writeString(ledStatus.getValue());
    }

    public ApLedInfo() {
    }

    protected ApLedInfo(Parcel in) {
        apMac = in.readString();
        ledStatus = LedStatus.getLedStatus(in.readString());
    }

    public String getApMac() {
        return apMac;
    }

    public LedStatus getLedStatus() {
        return ledStatus;
    }

    public void setApMac(String apMac) {
        this.apMac = apMac;
    }

    public void setLedStatus(LedStatus ledStatus) {
        this.ledStatus = ledStatus;
    }
}
