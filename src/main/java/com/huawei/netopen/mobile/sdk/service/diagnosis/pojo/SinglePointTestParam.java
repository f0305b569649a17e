/*
 * Bundles what one single-point Wi-Fi test needs: a test position, a test group and a test
 * setting, each set independently and possibly null. toJSONObject nests the position and the
 * setting as JSON objects and leaves out either key when it is null, while the group is put as is.
 * For a Parcel, writeToParcel writes position, group and setting in that order, and CREATOR reads
 * them back in the same order through the setters.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

/**
 * 单点测试参数
 */
public class SinglePointTestParam implements Parcelable, IJSONObject {
    
    /**
     * 测试组
     */
    private WiFiTestGroup group;
    
    /**
     * 单点测试设置
     */
    private SinglePointTestSetting singlePointTestSetting;
    
    /**
     * 单点测试点
     */
    private SingleTestPosition singleTestPoint;
    
    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * get方法
     *
     * @return group
     */
    public WiFiTestGroup getGroup() {
        return this.group;
    }
    
    /**
     * get方法
     *
     * @return singlePointTestSetting
     */
    public SinglePointTestSetting getSinglePointTestSetting() {
        return this.singlePointTestSetting;
    }
    
    /**
     * get方法
     *
     * @return singleTestPoint
     */
    public SingleTestPosition getSingleTestPoint() {
        return this.singleTestPoint;
    }
    
    /**
     * set方法
     *
     * @param group 值
     */
    public void setGroup(WiFiTestGroup group) {
        this.group = group;
    }
    
    /**
     * set方法
     *
     * @param singlePointTestSetting 值
     */
    public void setSinglePointTestSetting(SinglePointTestSetting singlePointTestSetting) {
        this.singlePointTestSetting = singlePointTestSetting;
    }
    
    /**
     * set方法
     *
     * @param singleTestPoint 值
     */
    public void setSingleTestPoint(SingleTestPosition singleTestPoint) {
        this.singleTestPoint = singleTestPoint;
    }
    
    /** {@inheritDoc} */
    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        if (this.singleTestPoint != null) {
            jsonObject.put("singleTestPoint", this.singleTestPoint.toJSONObject());
        }
        // The group is stored as the object itself, not converted, and the key is added even when
        // group is null.
        jsonObject.put("group", this.group);
        if (this.singlePointTestSetting != null) {
            jsonObject.put("singlePointTestSetting", this.singlePointTestSetting.toJSONObject());
        }
        return jsonObject;
    }
    
    /** {@inheritDoc} */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts null for all three, and its encoding depends on each value's type, so
        // CREATOR must read in the same order; swapping two writes would cast a value to the wrong
        // class.
        dest.writeValue(this.singleTestPoint);
        dest.writeValue(this.group);
        dest.writeValue(this.singlePointTestSetting);
    }
    
    public static final Parcelable.Creator<SinglePointTestParam> CREATOR = new Parcelable.Creator<SinglePointTestParam>() {
        @Override
        public SinglePointTestParam createFromParcel(Parcel in) {
            // Starts from the no-arg default, so fields that were null in the parcel simply stay
            // null.
            SinglePointTestParam singlePointTestParam = new SinglePointTestParam();
            singlePointTestParam.setSingleTestPoint((SingleTestPosition) in.readValue(SingleTestPosition.class
                    .getClassLoader()));
            singlePointTestParam.setGroup((WiFiTestGroup) in.readValue(WiFiTestGroup.class.getClassLoader()));
            singlePointTestParam
                    .setSinglePointTestSetting((SinglePointTestSetting) in.readValue(SinglePointTestSetting.class
                            .getClassLoader()));
            return singlePointTestParam;
        }
        
        @Override
        public SinglePointTestParam[] newArray(int size) {
            return new SinglePointTestParam[size];
        }
    };
    
}
