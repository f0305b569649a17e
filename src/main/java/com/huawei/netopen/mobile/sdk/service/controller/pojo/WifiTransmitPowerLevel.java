/*
 * Wraps one PowerLevel value so it can be parcelled. writeToParcel stores it with writeValue, and
 * CREATOR reads it back with readValue, passing PowerLevel's class loader so the tagged type can
 * be resolved; a null level comes back as null.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 无线强度
 */
public class WifiTransmitPowerLevel implements Parcelable {
    public static final Creator<WifiTransmitPowerLevel> CREATOR = new Creator<WifiTransmitPowerLevel>() {
        @Override
        public WifiTransmitPowerLevel createFromParcel(Parcel in) {
            WifiTransmitPowerLevel wifiTransmitPowerLevel = new WifiTransmitPowerLevel();

            wifiTransmitPowerLevel.setPowerLevel((PowerLevel) in.readValue(PowerLevel.class.getClassLoader()));

            return wifiTransmitPowerLevel;
        }

        @Override
        public WifiTransmitPowerLevel[] newArray(int size) {
            return new WifiTransmitPowerLevel[size];
        }
    };
    /**
     * This is the only state, and nothing else is written to the parcel.
     */
    private PowerLevel powerLevel;

    public PowerLevel getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(PowerLevel powerLevel) {
        this.powerLevel = powerLevel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(powerLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
