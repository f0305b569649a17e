/*
 * Describes the results to save for one segment speed test: which dimension was tested, the id of
 * the device in that dimension, the list of sub-records and a test type that defaults to "0". A
 * caller fills it through the setters, and SegmentTestSaveRecordParam wraps it for the save
 * request. It crosses Android components through writeToParcel and the CREATOR, with the
 * sub-record list rebuilt through the sub-record CREATOR.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 段仿真测速保存记录信息
 */
public class SegmentTestSpeedSaveRecordInfo implements Parcelable {

    /**
     * Written with writeValue, so whatever object is set here must be a type that
     * Parcel.writeValue accepts, or writing throws at runtime.
     */
    private SegmentSpeedTestDimension dimension;

    private String dimensionDeviceId;

    /**
     * Stored and returned as the caller's own list, without copying.
     */
    private List<SegmentTestSpeedSubRecordInfo> subRecordList;

    /**
     * Set to "0" only by the field initializer; a parcel that carried null restores null here.
     */
    private String testType = "0";

    public SegmentTestSpeedSaveRecordInfo() {
    }

    public SegmentSpeedTestDimension getDimension() {
        return dimension;
    }

    public String getDimensionDeviceId() {
        return dimensionDeviceId;
    }

    public List<SegmentTestSpeedSubRecordInfo> getSubRecordList() {
        return subRecordList;
    }

    public String getTestType() {
        return testType;
    }

    /**
     * 设置测速对象维度
     *
     * @param dimension 测速对象维度
     */
    public void setDimension(SegmentSpeedTestDimension dimension) {
        this.dimension = dimension;
    }

    /**
     * 设置测速对象维度ID
     *
     * @param dimensionDeviceId 测速对象维度ID
     */
    public void setDimensionDeviceId(String dimensionDeviceId) {
        this.dimensionDeviceId = dimensionDeviceId;
    }

    public void setSubRecordList(List<SegmentTestSpeedSubRecordInfo> subRecordList) {
        this.subRecordList = subRecordList;
    }

    /**
     * 设置测速类型
     *
     * @param testType 测速类型，默认为0
     */
    public void setTestType(String testType) {
        this.testType = testType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is dimension, dimension id, sub-record list, test type. The Parcel
        // constructor reads in this same order.
        dest.writeValue(this.dimension);
        dest.writeString(this.dimensionDeviceId);
        // A null list is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.subRecordList);
        dest.writeString(this.testType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SegmentTestSpeedSaveRecordInfo> CREATOR = new Creator<SegmentTestSpeedSaveRecordInfo>() {
        @Override
        public SegmentTestSpeedSaveRecordInfo createFromParcel(Parcel in) {
            return new SegmentTestSpeedSaveRecordInfo(in);
        }

        @Override
        public SegmentTestSpeedSaveRecordInfo[] newArray(int size) {
            return new SegmentTestSpeedSaveRecordInfo[size];
        }
    };

    /**
     * Reads dimension, then dimension id, then the typed list through the sub-record CREATOR,
     * then test type, matching writeToParcel.
     */
    protected SegmentTestSpeedSaveRecordInfo(Parcel in) {
        this.dimension = (SegmentSpeedTestDimension) in.readValue(SegmentSpeedTestDimension.class.getClassLoader());
        this.dimensionDeviceId = in.readString();
        this.subRecordList = in.createTypedArrayList(SegmentTestSpeedSubRecordInfo.CREATOR);
        this.testType = in.readString();
    }
}
