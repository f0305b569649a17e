/*
 * Describes one device taking part in a segment test by its MAC address and record device type,
 * and parcels both fields. It is the base for the AP, Gateway and STA variants. The AP and Gateway
 * variants call this parcel constructor to read the two fields, so the order mac then deviceType
 * is shared with them.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SegmentTestAdditionalInfo implements Parcelable {

    private SegmentTestSpeedRecordDeviceType deviceType;

    private String mac;

    public SegmentTestSpeedRecordDeviceType getDeviceType() {
        return deviceType;
    }

    public String getMac() {
        return mac;
    }

    public void setDeviceType(SegmentTestSpeedRecordDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The AP and Gateway subclasses repeat this order by hand in their own writeToParcel, so
        // changing it here breaks their round trip as well.
        dest.writeString(this.mac);
        dest.writeValue(this.deviceType);
    }

    /**
     * This constructor is needed because the parcel constructor removes the implicit one, and the
     * subclasses' no-argument constructors call it.
     */
    public SegmentTestAdditionalInfo() {
    }

    protected SegmentTestAdditionalInfo(Parcel in) {
        this.mac = in.readString();
        this.deviceType = (SegmentTestSpeedRecordDeviceType) in.readValue(
                SegmentTestSpeedRecordDeviceType.class.getClassLoader());
    }

    public static final Parcelable.Creator<SegmentTestAdditionalInfo> CREATOR = new Parcelable.Creator<SegmentTestAdditionalInfo>() {
        @Override
        public SegmentTestAdditionalInfo createFromParcel(Parcel source) {
            return new SegmentTestAdditionalInfo(source);
        }

        @Override
        public SegmentTestAdditionalInfo[] newArray(int size) {
            return new SegmentTestAdditionalInfo[size];
        }
    };
}
