/*
 * Holds a band's type, enabled flag and Wi-Fi list, and carries them through Android Parcels. The
 * protected Parcel constructor reads back what writeToParcel wrote, in the same order. The public
 * no-argument constructor is for plain creation through the setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RadioWifiInfo implements Parcelable {
    private RadioType radioType;

    private boolean enable;

    private List<WifiInfo> wifiInfoList;

    public static final Creator<RadioWifiInfo> CREATOR = new Creator<RadioWifiInfo>() {
        @Override
        public RadioWifiInfo createFromParcel(Parcel in) {
            return new RadioWifiInfo(in);
        }

        @Override
        public RadioWifiInfo[] newArray(int size) {
            return new RadioWifiInfo[size];
        }
    };

    public RadioType getRadioType() {
        return this.radioType;
    }

    public List<WifiInfo> getWifiInfoList() {
        return this.wifiInfoList;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    public void setWifiInfoList(List<WifiInfo> wifiInfoList) {
        this.wifiInfoList = wifiInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the list, then the enabled byte, then the band string; the Parcel
        // constructor reads them back in that order.
        dest.writeTypedList(wifiInfoList);
        dest.writeByte((byte) (enable ? 1 : 0));
        // The band is written as its string value, or null when it is unset, because the enum
        // itself is not written.
        dest.writeString(radioType == null ? null : radioType.getValue());
    }

    protected RadioWifiInfo(Parcel in) {
        // createTypedArrayList rebuilds each element written by writeTypedList through
        // WifiInfo.CREATOR.
        wifiInfoList = in.createTypedArrayList(WifiInfo.CREATOR);
        byte enableT = in.readByte();
        this.enable = enableT != 0;
        String temp = in.readString();
        // The string is matched exactly and case-sensitively against each band value. For example,
        // "5G" gives G5, while a null, empty or unknown string leaves radioType null.
        for (RadioType type : RadioType.values()) {
            if (StringUtils.isNotEmpty(temp) && temp.equals(type.getValue())) {
                this.radioType = type;
                break;
            }
        }
    }

    public RadioWifiInfo() {}
}
