/*
 * Holds a device MAC with an upstream and a downstream bandwidth integer, and passes them between
 * Android components as a Parcelable. writeToParcel writes mac, usBandwidth and dsBandwidth in
 * that order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * LAN设备带宽调查结果
 *
 */
@Getter
@Setter
public class LanDeviceBandWidth implements Parcelable {

    private String mac;
    private int usBandwidth;
    private int dsBandwidth;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mac);
        dest.writeInt(this.usBandwidth);
        dest.writeInt(this.dsBandwidth);
    }

    public LanDeviceBandWidth() {
    }

    /**
     * Sets all three fields at once. The no-argument constructor leaves the MAC null and both
     * bandwidths at 0.
     */
    public LanDeviceBandWidth(String mac, int usBandwidth, int dsBandwidth) {
        this.mac = mac;
        this.usBandwidth = usBandwidth;
        this.dsBandwidth = dsBandwidth;
    }

    public static final Creator<LanDeviceBandWidth> CREATOR = new Creator<LanDeviceBandWidth>() {
        @Override
        public LanDeviceBandWidth createFromParcel(Parcel source) {
            // There is no Parcel constructor here. The reader fills a blank instance through its
            // setters, in the same mac, up, down order that writeToParcel uses.
            LanDeviceBandWidth bandWidth = new LanDeviceBandWidth();
            bandWidth.setMac(source.readString());
            bandWidth.setUsBandwidth(source.readInt());
            bandWidth.setDsBandwidth(source.readInt());
            return bandWidth;
        }

        @Override
        public LanDeviceBandWidth[] newArray(int size) {
            return new LanDeviceBandWidth[size];
        }
    };
}
