/*
 * Carries the extra Wi-Fi details of one access point in a segment test: the radio band, the
 * number of sub-devices, interference and idle percentages, an interference value and a loss
 * value, each except the band stored as a string. Objects are built with setters or rebuilt from a
 * Parcel. writeToParcel and the Parcel constructor must list the six fields in the same order,
 * since a Parcel holds no field names.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 段仿真wifi链路附加信息
 */
public class SegmentTestAdditionalWifiInfo implements Parcelable {
    /**
     * Parcelled with writeValue, which records a type tag before the data, so a null band is
     * carried as null.
     */
    private SegmentTestDeviceRadioType radioType;

    private String subDeviceNum;

    private String interferencePercent;

    private String idlePercent;

    private String interference;

    private String loss;

    public SegmentTestAdditionalWifiInfo() {
    }

    public String getIdlePercent() {
        return idlePercent;
    }

    public String getInterference() {
        return interference;
    }

    public String getInterferencePercent() {
        return interferencePercent;
    }

    public String getLoss() {
        return loss;
    }

    public SegmentTestDeviceRadioType getRadioType() {
        return radioType;
    }

    public String getSubDeviceNum() {
        return subDeviceNum;
    }

    public void setIdlePercent(String idlePercent) {
        this.idlePercent = idlePercent;
    }

    public void setInterference(String interference) {
        this.interference = interference;
    }

    public void setInterferencePercent(String interferencePercent) {
        this.interferencePercent = interferencePercent;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public void setRadioType(SegmentTestDeviceRadioType radioType) {
        this.radioType = radioType;
    }

    public void setSubDeviceNum(String subDeviceNum) {
        this.subDeviceNum = subDeviceNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The band goes first; moving it would shift every later readString on the receiving side.
        dest.writeValue(this.radioType);
        dest.writeString(this.subDeviceNum);
        dest.writeString(this.interferencePercent);
        dest.writeString(this.idlePercent);
        dest.writeString(this.interference);
        dest.writeString(this.loss);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SegmentTestAdditionalWifiInfo> CREATOR = new Creator<SegmentTestAdditionalWifiInfo>() {
        @Override
        public SegmentTestAdditionalWifiInfo createFromParcel(Parcel in) {
            return new SegmentTestAdditionalWifiInfo(in);
        }

        @Override
        public SegmentTestAdditionalWifiInfo[] newArray(int size) {
            return new SegmentTestAdditionalWifiInfo[size];
        }
    };

    protected SegmentTestAdditionalWifiInfo(Parcel in) {
        // readValue uses the enum's class loader to resolve the serialized band; the value read
        // must be this enum or the cast throws.
        this.radioType = (SegmentTestDeviceRadioType) in.readValue(SegmentTestDeviceRadioType.class.getClassLoader());
        this.subDeviceNum = in.readString();
        this.interferencePercent = in.readString();
        this.idlePercent = in.readString();
        this.interference = in.readString();
        this.loss = in.readString();
    }
}
