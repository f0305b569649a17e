/*
 * Gathers the query for a device's past speed-test results: a MAC address, a start and end time, a
 * page size and offset, a test dimension with its device id, and a test type that starts as "0".
 * The two Date fields are copied on every set and get, so a caller that later changes its own Date
 * leaves this object unchanged. It travels between Android components through writeToParcel and
 * the CREATOR, whose Parcel constructor reads the eight fields in the written order.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 查询历史测速结果请求参数
 */
public class SegmentTestGetHistoryRecordParam implements Parcelable {

    private String mac;

    private Date startTime;

    private Date endTime;

    /**
     * Both ints stay 0 when never set and are stored exactly as given, with no range check here.
     */
    private int limit;

    private int offset;

    private String dimension;

    private String dimensionDeviceId;

    /**
     * Defaults to "0" for objects built with the no-argument constructor; the Parcel constructor
     * instead takes whatever string was written, which may be null.
     */
    private String testType = "0";

    public SegmentTestGetHistoryRecordParam() {
    }

    /**
     * Returns a copy so callers cannot change the stored time through the returned object; a null
     * field stays null.
     */
    private Date getDate(Date date) {
        return date != null ? (Date) date.clone() : null;
    }

    /**
     * 获取测速对象维度
     *
     * @return 测速对象维度
     */
    public String getDimension() {
        return dimension;
    }

    /**
     * 获取测速对象维度ID
     *
     * @return 测速对象维度ID
     */
    public String getDimensionDeviceId() {
        return dimensionDeviceId;
    }

    /**
     * 获取结束查询多少时间的历史记录
     *
     * @return 时间
     */
    public Date getEndTime() {
        return this.getDate(this.endTime);
    }

    /**
     * 获取查询记录条目
     *
     * @return 查询记录条目
     */
    public int getLimit() {
        return limit;
    }

    /**
     * 获取MAC地址
     *
     * @return MAC地址
     */
    public String getMac() {
        return mac;
    }

    /**
     * 获取从第几条开始的查询范围
     *
     * @return 第几条
     */
    public int getOffset() {
        return offset;
    }

    /**
     * 获取开始查询多少时间的历史记录
     *
     * @return 时间
     */
    public Date getStartTime() {
        return this.getDate(this.startTime);
    }

    /**
     * 获得查询类型
     *
     * @return 查询类型，默认为0
     */
    public String getTestType() {

        return testType;
    }

    /**
     * 设置测速对象维度
     *
     * @param dimension 测速对象维度
     */
    public void setDimension(String dimension) {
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

    /**
     * 设置结束查询多少时间的历史记录
     *
     * @param endTime 时间
     */
    public void setEndTime(Date endTime) {
        // Stores a clone, not the caller's Date, so later changes to the argument do not alter the
        // query.
        this.endTime = endTime == null ? null : (Date) endTime.clone();
    }

    /**
     * 设置查询记录条目
     *
     * @param limit 查询记录条目
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * 设置MAC地址
     *
     * @param mac MAC地址
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * 设置从第几条开始的查询范围
     *
     * @param offset 第几条
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * 设置开始查询多少时间的历史记录
     *
     * @param startTime 时间
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime == null ? null : (Date) startTime.clone();
    }

    /**
     * 设置查询类型
     *
     * @param testType 查询类型，默认为0
     */
    public void setTestType(String testType) {
        this.testType = testType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mac);
        // Dates go through writeValue, which tags each value, so a null time is still null after
        // reading.
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        // The two ints sit between the dates and the strings; the read side depends on this exact
        // position.
        dest.writeInt(this.limit);
        dest.writeInt(this.offset);
        dest.writeString(this.dimension);
        dest.writeString(this.dimensionDeviceId);
        dest.writeString(this.testType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SegmentTestGetHistoryRecordParam> CREATOR = new Creator<SegmentTestGetHistoryRecordParam>() {
        @Override
        public SegmentTestGetHistoryRecordParam createFromParcel(Parcel in) {
            return new SegmentTestGetHistoryRecordParam(in);
        }

        @Override
        public SegmentTestGetHistoryRecordParam[] newArray(int size) {
            return new SegmentTestGetHistoryRecordParam[size];
        }
    };

    protected SegmentTestGetHistoryRecordParam(Parcel in) {
        this.mac = in.readString();
        // Dates come back as new Date objects built from the parcelled data, so this instance
        // shares none with the sender.
        this.startTime = (Date) in.readValue(Date.class.getClassLoader());
        this.endTime = (Date) in.readValue(Date.class.getClassLoader());
        this.limit = in.readInt();
        this.offset = in.readInt();
        this.dimension = in.readString();
        this.dimensionDeviceId = in.readString();
        this.testType = in.readString();
    }
}
