package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;

import java.util.List;

public class SegmentTestAdditionalInfoAP extends SegmentTestAdditionalInfo {

    private SegmentTestAdditionalUpLinkInfo upLinkInfo;

    private List<SegmentTestAdditionalWifiInfo> wifiInfoList;

    public SegmentTestAdditionalUpLinkInfo getUpLinkInfo() {
        return upLinkInfo;
    }

    public List<SegmentTestAdditionalWifiInfo> getWifiInfoList() {
        return wifiInfoList;
    }

    public void setUpLinkInfo(SegmentTestAdditionalUpLinkInfo upLinkInfo) {
        this.upLinkInfo = upLinkInfo;
    }

    public void setWifiInfoList(List<SegmentTestAdditionalWifiInfo> wifiInfoList) {
        this.wifiInfoList = wifiInfoList;
    }

    /**
     * This writes the base fields first and then upLinkInfo and the Wi-Fi list. The parcel
     * constructor reads only the base fields, so upLinkInfo and wifiInfoList come back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getMac());
        dest.writeValue(this.getDeviceType());
        dest.writeValue(this.upLinkInfo);
        dest.writeList(this.wifiInfoList);
    }

    public SegmentTestAdditionalInfoAP() {
    }

    /**
     * Delegates to the base reader, which consumes only mac and deviceType.
     */
    protected SegmentTestAdditionalInfoAP(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
