/*
 * AP variant of the segment-test device info, which adds an uplink description and a list of Wi-Fi
 * entries. Because it has its own CREATOR, a list that parcels elements by value, such as the
 * additional-info list in SegmentSpeedLatency, rebuilds it as this type rather than as the base
 * type. Its reads depend on the parent's parcel constructor consuming exactly mac and deviceType
 * first.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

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
     * constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mac and deviceType are private in the parent, so they are written through getters
        // instead of by calling super.writeToParcel. A change to the parent's write order must
        // therefore be copied here.
        dest.writeString(this.getMac());
        dest.writeValue(this.getDeviceType());
        // writeValue tags the uplink value with its type and handles null. writeList does the same
        // for each Wi-Fi entry and writes a marker when the list is null.
        dest.writeValue(this.upLinkInfo);
        dest.writeList(this.wifiInfoList);
    }

    public SegmentTestAdditionalInfoAP() {
    }

    /**
     * Delegates to the base reader for mac and deviceType, then reads upLinkInfo and the Wi-Fi list.
     */
    @SuppressWarnings("unchecked")
    protected SegmentTestAdditionalInfoAP(Parcel in) {
        super(in);
        // These reads must follow super(in), which has already consumed mac and deviceType. Each
        // class loader lets the expected type be resolved when unparcelling.
        this.upLinkInfo = (SegmentTestAdditionalUpLinkInfo) in.readValue(
                SegmentTestAdditionalUpLinkInfo.class.getClassLoader());
        this.wifiInfoList = (List<SegmentTestAdditionalWifiInfo>) in.readArrayList(
                SegmentTestAdditionalWifiInfo.class.getClassLoader());
    }

    /**
     * When a parcel records this class, Android uses this CREATOR, and createFromParcel runs the
     * constructor above.
     */
    public static final Parcelable.Creator<SegmentTestAdditionalInfoAP> CREATOR =
            new Parcelable.Creator<SegmentTestAdditionalInfoAP>() {
                @Override
                public SegmentTestAdditionalInfoAP createFromParcel(Parcel source) {
                    return new SegmentTestAdditionalInfoAP(source);
                }

                @Override
                public SegmentTestAdditionalInfoAP[] newArray(int size) {
                    return new SegmentTestAdditionalInfoAP[size];
                }
            };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
