/*
 * Holds a WAN port's index and description, parcelled as an int then a string. CREATOR reads them
 * back in the same order through the setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * Wan口基本信息
 * 
 *
 */
public class WanBasicInfo implements Parcelable {
    public static final Creator<WanBasicInfo> CREATOR = new Creator<WanBasicInfo>() {
        public WanBasicInfo createFromParcel(Parcel source) {
            // Reads the index first and the description second, matching writeToParcel; changing
            // one side alone would misread the parcel.
            WanBasicInfo wanBasicInfo = new WanBasicInfo();
            wanBasicInfo.setIndex(source.readInt());
            wanBasicInfo.setWanDescription(source.readString());
            return wanBasicInfo;
        }

        public WanBasicInfo[] newArray(int size) {
            return new WanBasicInfo[size];
        }
    };

    private int index;

    private String wanDescription;

    /**
     * 无参构造函数
     */
    public WanBasicInfo() {
    }

    /**
     * 获取Index
     *
     * @return Index
     */
    public int getIndex() {
        return index;
    }

    /**
     * 获取Wan口描述
     *
     * @return Wan口描述
     */
    public String getWanDescription() {
        return wanDescription;
    }

    /**
     * 设置Index
     *
     * @param index Wan口索引
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 设置Wan口描述
     *
     * @param wanDescription Wan口描述
     */
    public void setWanDescription(String wanDescription) {
        this.wanDescription = wanDescription;
    }

    @Override
    public String toString() {
        // Prints both fields; a description that was never set appears as "null".
        return "WanBasicInfo [index=" + index + ", wanDescription=" + wanDescription + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(wanDescription);
    }
}
