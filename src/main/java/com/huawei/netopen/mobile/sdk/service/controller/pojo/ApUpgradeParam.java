/*
 * Parcelable request that carries only the MAC address of the access point to upgrade.
 * writeToParcel writes apMac as a single string, the protected Parcel constructor reads it back,
 * and CREATOR lets Android rebuild instances.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * The definition of ap upgrade param object.<br>
 *
 *
 */
public class ApUpgradeParam implements Parcelable {
    private String apMac;

    public static final Creator<ApUpgradeParam> CREATOR = new Creator<ApUpgradeParam>() {
        @Override
        public ApUpgradeParam createFromParcel(Parcel in) {
            return new ApUpgradeParam(in);
        }

        @Override
        public ApUpgradeParam[] newArray(int size) {
            return new ApUpgradeParam[size];
        }
    };

    public String getApMac() {
        return apMac;
    }

    public void setApMac(String apMac) {
        this.apMac = apMac;
    }

    public ApUpgradeParam() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apMac);
    }

    /**
     * Reads the one string that writeToParcel wrote, so the two must change together.
     */
    protected ApUpgradeParam(Parcel in) {
        this.apMac = in.readString();
    }
}
