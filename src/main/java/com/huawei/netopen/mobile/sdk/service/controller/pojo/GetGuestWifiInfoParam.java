/*
 * Carries the SSID index for a guest Wi-Fi query and passes it through Android parcels as a single
 * int.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * gateway Query Guest Wifi information param
 *
 */
public class GetGuestWifiInfoParam implements Parcelable {
    public static final Parcelable.Creator<GetGuestWifiInfoParam> CREATOR
            = new Creator<GetGuestWifiInfoParam>() {
        @Override
        public GetGuestWifiInfoParam createFromParcel(Parcel source) {
            return new GetGuestWifiInfoParam(source);
        }

        @Override
        public GetGuestWifiInfoParam[] newArray(int size) {
            return new GetGuestWifiInfoParam[size];
        }
    };
    /**
     * Package-private rather than private; it stays 0 when the no-argument constructor is used and
     * no setter is called.
     */
    int ssidIndex;

    public GetGuestWifiInfoParam() {

    }

    /**
     * Reads back the one int that writeToParcel writes, and is called by CREATOR.
     */
    protected GetGuestWifiInfoParam(Parcel in) {
        this.ssidIndex = in.readInt();
    }

    public int getSsidIndex() {
        return ssidIndex;
    }

    public void setSsidIndex(int ssidIndex) {
        this.ssidIndex = ssidIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ssidIndex);
    }
}
