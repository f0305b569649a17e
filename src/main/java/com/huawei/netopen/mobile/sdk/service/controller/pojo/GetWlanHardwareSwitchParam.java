/*
 * Parcelable request holding a MAC string and a RadioType. writeToParcel emits the MAC and then
 * the radio type. createFromParcel reads them back in that order into a new instance through the
 * setters. Both methods must keep the same order, or each value would land in the other field's
 * slot.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GetWlanHardwareSwitchParam implements Parcelable {
    private String mac;

    private RadioType radioType;

    public static final Creator<GetWlanHardwareSwitchParam> CREATOR = new Creator<GetWlanHardwareSwitchParam>() {
        @Override
        public GetWlanHardwareSwitchParam createFromParcel(Parcel in) {
            GetWlanHardwareSwitchParam getWlanHardwareSwitchParam = new GetWlanHardwareSwitchParam();
            getWlanHardwareSwitchParam.setMac(in.readString());
            getWlanHardwareSwitchParam.setRadioType((RadioType) in.readValue(RadioType.class.getClassLoader()));
            return getWlanHardwareSwitchParam;
        }

        @Override
        public GetWlanHardwareSwitchParam[] newArray(int size) {
            return new GetWlanHardwareSwitchParam[size];
        }
    };

    public String getMac() {
        return mac;
    }

    public RadioType getRadioType() {
        return radioType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mac);
        // The enum goes through writeValue, so a null radio type survives the round trip as null.
        dest.writeValue(this.radioType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
