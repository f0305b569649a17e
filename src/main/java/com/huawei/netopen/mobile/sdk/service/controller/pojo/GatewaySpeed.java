/*
 * Carries a gateway's upstream and downstream speed as ints that can travel across Android
 * parcels; CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Gateway Speed
 *
 */
public class GatewaySpeed implements Parcelable {
    public static final Parcelable.Creator<GatewaySpeed> CREATOR = new Parcelable.Creator<GatewaySpeed>() {
        @Override
        public GatewaySpeed createFromParcel(Parcel source) {
            return new GatewaySpeed(source);
        }

        @Override
        public GatewaySpeed[] newArray(int size) {
            return new GatewaySpeed[size];
        }
    };

    private int usSpeed;

    private int dsSpeed;

    public GatewaySpeed() {
    }

    public int getDsSpeed() {
        return dsSpeed;
    }

    public int getUsSpeed() {
        return usSpeed;
    }

    public void setDsSpeed(int dsSpeed) {
        this.dsSpeed = dsSpeed;
    }

    public void setUsSpeed(int usSpeed) {
        this.usSpeed = usSpeed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes upstream first, then downstream. The Parcel constructor must read in this same
        // order or the two values swap.
        dest.writeInt(this.usSpeed);
        dest.writeInt(this.dsSpeed);
    }

    /**
     * Called by CREATOR; reads the two ints in the order writeToParcel wrote them.
     */
    protected GatewaySpeed(Parcel in) {
        this.usSpeed = in.readInt();
        this.dsSpeed = in.readInt();
    }
}
