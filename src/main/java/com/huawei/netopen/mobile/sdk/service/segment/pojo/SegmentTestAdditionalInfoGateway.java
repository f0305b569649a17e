/*
 * Gateway variant of the segment-test device info, which adds a Wi-Fi entry list. It has its own
 * parcel constructor and CREATOR, so a list element parcelled by value comes back as this type and
 * keeps its Wi-Fi entries.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The Wi-Fi list is written after the base fields and read back after them by the parcel
 * constructor.
 */
public class SegmentTestAdditionalInfoGateway extends SegmentTestAdditionalInfo {

    private List<SegmentTestAdditionalWifiInfo> wifiInfoList;

    public List<SegmentTestAdditionalWifiInfo> getWifiInfoList() {
        return wifiInfoList;
    }

    public void setWifiInfoList(List<SegmentTestAdditionalWifiInfo> wifiInfoList) {
        this.wifiInfoList = wifiInfoList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mac and deviceType are written through getters in the parent's order rather than through
        // super.writeToParcel. Any change to the parent's format has to be repeated here, or the
        // parent's constructor would read the wrong values.
        dest.writeString(this.getMac());
        dest.writeValue(this.getDeviceType());
        dest.writeList(this.wifiInfoList);
    }

    public SegmentTestAdditionalInfoGateway() {
    }

    @SuppressWarnings("unchecked")
    protected SegmentTestAdditionalInfoGateway(Parcel in) {
        super(in);
        // readArrayList yields a raw ArrayList, which is why the cast is unchecked. A null list
        // written by writeList reads back as null.
        this.wifiInfoList = (List<SegmentTestAdditionalWifiInfo>) in.readArrayList(
                SegmentTestAdditionalWifiInfo.class.getClassLoader());
    }

    /**
     * Android looks this CREATOR up by name. createFromParcel runs the parcel constructor, which
     * reads the base fields and then the list.
     */
    public static final Parcelable.Creator<SegmentTestAdditionalInfoGateway> CREATOR =
            new Parcelable.Creator<SegmentTestAdditionalInfoGateway>() {
                @Override
                public SegmentTestAdditionalInfoGateway createFromParcel(Parcel source) {
                    return new SegmentTestAdditionalInfoGateway(source);
                }

                @Override
                public SegmentTestAdditionalInfoGateway[] newArray(int size) {
                    return new SegmentTestAdditionalInfoGateway[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }
}
