/*
 * Holds three gateway running times (system, PPPoE and PON) as ints and moves them through Android
 * parcels. CREATOR builds an empty instance and fills it with the setters, so nothing ties the
 * fields to the parcel except matching order. CREATOR's read order and writeToParcel's write order
 * are both system, PPPoE, PON.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * gateway running time
 *
 */
public class GatewayTimeDurationInfo implements Parcelable {
    public static final Parcelable.Creator<GatewayTimeDurationInfo> CREATOR
            = new Parcelable.Creator<GatewayTimeDurationInfo>() {
        // Each readInt takes the next int from the parcel, so reordering these three calls would
        // assign durations to the wrong fields without any error.
        public GatewayTimeDurationInfo createFromParcel(Parcel in) {
            GatewayTimeDurationInfo gatewayTimeDurationInfo = new GatewayTimeDurationInfo();
            gatewayTimeDurationInfo.setSysDuration(in.readInt());
            gatewayTimeDurationInfo.setPPPoEDuration(in.readInt());
            gatewayTimeDurationInfo.setPonDuration(in.readInt());
            return gatewayTimeDurationInfo;
        }

        public GatewayTimeDurationInfo[] newArray(int size) {
            return new GatewayTimeDurationInfo[size];
        }
    };
    private int sysDuration;
    private int pppoEDuration;
    private int ponDuration;

    /**
     *
     * @return pppoEDuration
     */
    public int getPPPoEDuration() {
        return pppoEDuration;
    }

    /**
     *
     * @return ponDuration
     */
    public int getPonDuration() {
        return ponDuration;
    }

    /**
     *
     * @return sysDuration
     */
    public int getSysDuration() {
        return sysDuration;
    }

    /**
     * set pppoEDuration
     * @param pppoEDuration pppoEDuration
     */
    public void setPPPoEDuration(int pppoEDuration) {
        this.pppoEDuration = pppoEDuration;
    }

    /**
     * set ponDuration
     * @param ponDuration ponDuration
     */
    public void setPonDuration(int ponDuration) {
        this.ponDuration = ponDuration;
    }

    /**
     * set sys Duration
     * @param sysDuration  sys Duration
     */
    public void setSysDuration(int sysDuration) {
        this.sysDuration = sysDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in CREATOR; a new field has to go at the same
        // position in both.
        dest.writeInt(this.sysDuration);
        dest.writeInt(this.pppoEDuration);
        dest.writeInt(this.ponDuration);
    }
}
