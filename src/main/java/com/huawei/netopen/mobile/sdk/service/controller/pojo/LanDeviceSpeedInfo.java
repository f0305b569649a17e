/*
 * Holds six int speed values and passes them between Android components as a Parcelable. The
 * values are up and down speed, up and down limits, and down and up link negotiation rates.
 * LanDevice extends this class, and its parcel methods call writeToParcel and the protected
 * constructor here before handling their own fields.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LanDeviceSpeedInfo implements Parcelable {

    private int upSpeed;
    private int downSpeed;
    private int upLimitSpeed;
    private int downLimitSpeed;
    private int downLinkNegotiationRate;
    private int upLinkNegotiationRate;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the parcel layout, with the down negotiation rate before the up one.
        // The Parcel constructor must read the values in the same sequence.
        dest.writeInt(this.upSpeed);
        dest.writeInt(this.downSpeed);
        dest.writeInt(this.upLimitSpeed);
        dest.writeInt(this.downLimitSpeed);
        dest.writeInt(this.downLinkNegotiationRate);
        dest.writeInt(this.upLinkNegotiationRate);
    }

    public LanDeviceSpeedInfo() {
    }

    /**
     * Protected so subclasses can read these six ints before their own fields. A subclass must
     * call it first, just as its writeToParcel calls super first.
     */
    protected LanDeviceSpeedInfo(Parcel in) {
        this.upSpeed = in.readInt();
        this.downSpeed = in.readInt();
        this.upLimitSpeed = in.readInt();
        this.downLimitSpeed = in.readInt();
        this.downLinkNegotiationRate = in.readInt();
        this.upLinkNegotiationRate = in.readInt();
    }

    public static final Creator<LanDeviceSpeedInfo> CREATOR = new Creator<LanDeviceSpeedInfo>() {
        @Override
        public LanDeviceSpeedInfo createFromParcel(Parcel source) {
            return new LanDeviceSpeedInfo(source);
        }

        @Override
        public LanDeviceSpeedInfo[] newArray(int size) {
            return new LanDeviceSpeedInfo[size];
        }
    };
}
