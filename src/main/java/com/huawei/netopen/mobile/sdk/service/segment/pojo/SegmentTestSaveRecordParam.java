/*
 * Wraps a save request for segment speed-test results: a device MAC address plus one record-info
 * object holding the results. Both cross Android components through writeToParcel and the CREATOR,
 * MAC first, nested record second.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 段仿真保存记录参数
 */
public class SegmentTestSaveRecordParam implements Parcelable {

    private String mac;

    private SegmentTestSpeedSaveRecordInfo segmentTestSpeedSaveRecordInfo;

    public SegmentTestSaveRecordParam() {
    }

    public String getMac() {
        return mac;
    }

    public SegmentTestSpeedSaveRecordInfo getSegmentTestSpeedSaveRecordInfo() {
        return segmentTestSpeedSaveRecordInfo;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSegmentTestSpeedSaveRecordInfo(SegmentTestSpeedSaveRecordInfo segmentTestSpeedSaveRecordInfo) {
        this.segmentTestSpeedSaveRecordInfo = segmentTestSpeedSaveRecordInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mac);
        // writeValue sees that the nested object is Parcelable and writes its class name ahead of
        // its own writeToParcel output, so the read side can find its CREATOR.
        dest.writeValue(this.segmentTestSpeedSaveRecordInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SegmentTestSaveRecordParam> CREATOR = new Creator<SegmentTestSaveRecordParam>() {
        @Override
        public SegmentTestSaveRecordParam createFromParcel(Parcel in) {
            return new SegmentTestSaveRecordParam(in);
        }

        @Override
        public SegmentTestSaveRecordParam[] newArray(int size) {
            return new SegmentTestSaveRecordParam[size];
        }
    };

    protected SegmentTestSaveRecordParam(Parcel in) {
        this.mac = in.readString();
        // The record-info class loader is passed so readValue can load that class by name; a null
        // record round-trips as null.
        this.segmentTestSpeedSaveRecordInfo = (SegmentTestSpeedSaveRecordInfo) in.readValue(SegmentTestSpeedSaveRecordInfo.class.getClassLoader());
    }
}
