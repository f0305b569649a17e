/*
 * Holds the extra uplink details of one device in a segment test: its uplink type, plus signal
 * strength and upload and download link speeds, which are all kept as strings. Callers fill it
 * through the setters and read it through the getters. The Android Parcel mechanism moves it
 * between components: the sender calls writeToParcel, and on the receiver CREATOR hands the Parcel
 * to the protected constructor.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 段仿真上行链路附加信息
 */
public class SegmentTestAdditionalUpLinkInfo implements Parcelable {

    /**
     * Stored as an enum and parcelled through Java serialization rather than as its string value.
     */
    private SegmentTestDeviceUpLinkType upLinkType;

    private String rssi;

    private String uploadLinkSpeed;

    private String downloadLinkSpeed;

    public SegmentTestAdditionalUpLinkInfo() {
    }

    public String getDownloadLinkSpeed() {
        return downloadLinkSpeed;
    }

    public String getRssi() {
        return rssi;
    }

    public SegmentTestDeviceUpLinkType getUpLinkType() {
        return upLinkType;
    }

    public String getUploadLinkSpeed() {
        return uploadLinkSpeed;
    }

    public void setDownloadLinkSpeed(String downloadLinkSpeed) {
        this.downloadLinkSpeed = downloadLinkSpeed;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setUpLinkType(SegmentTestDeviceUpLinkType upLinkType) {
        this.upLinkType = upLinkType;
    }

    public void setUploadLinkSpeed(String uploadLinkSpeed) {
        this.uploadLinkSpeed = uploadLinkSpeed;
    }


    public static final Creator<SegmentTestAdditionalUpLinkInfo> CREATOR = new Creator<SegmentTestAdditionalUpLinkInfo>() {
        @Override
        public SegmentTestAdditionalUpLinkInfo createFromParcel(Parcel in) {
            return new SegmentTestAdditionalUpLinkInfo(in);
        }

        @Override
        public SegmentTestAdditionalUpLinkInfo[] newArray(int size) {
            return new SegmentTestAdditionalUpLinkInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order: rssi, then upload speed, then download speed, then
        // uplink type. The Parcel constructor must read them back in exactly this order.
        dest.writeString(this.rssi);
        dest.writeString(this.uploadLinkSpeed);
        dest.writeString(this.downloadLinkSpeed);
        // writeSerializable also accepts null, so an unset uplink type comes back as null after
        // the round trip.
        dest.writeSerializable(this.upLinkType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields back in writeToParcel's order; the cast on the last read throws if the
     * stream holds anything other than this enum.
     */
    protected SegmentTestAdditionalUpLinkInfo(Parcel in) {
        this.rssi = in.readString();
        this.uploadLinkSpeed = in.readString();
        this.downloadLinkSpeed = in.readString();
        this.upLinkType = (SegmentTestDeviceUpLinkType) in.readSerializable();
    }
}
