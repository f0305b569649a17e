package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;

import java.util.List;

/**
 * The Wi-Fi list is written after the base fields, but this class defines no parcel constructor or
 * creator of its own.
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
        dest.writeString(this.getMac());
        dest.writeValue(this.getDeviceType());
        // writeList writes each element with writeValue, so the element type has to be
        // parcel-writable.
        dest.writeList(this.wifiInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
