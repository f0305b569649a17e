/*
 * Holds an app management setting for one terminal: its description, MAC address, time periods,
 * app class list and policy group. It travels between Android components as a Parcel. Lombok's
 * @Data generates the accessors, equals, hashCode and toString. Gson fills classList from the JSON
 * key class, which cannot be a Java field name. The outer writeToParcel and protected constructor,
 * like those of the nested Period, must read fields back in exactly the order they were written.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * App管理功能
 */
@Data
public class AppManageInfo implements Parcelable {
    
    /**
     * 终端描述
     */
    private String description;
    
    /**
     * mac地址
     */
    private String macAddr;
    
    /**
     * 周期设置
     */
    private List<Period> period;
    
    /**
     * 应用类型
     */
    @SerializedName("class")
    private List<AppManageClass> classList;
    
    /**
     * 策略组配置info
     */
    private PolicyGroup policyGroup;
    
    /**
     * Each Period is written as an element of the outer period list, and its CREATOR is what lets
     * readArrayList rebuild it on the reading side.
     */
    @Data
    public static class Period implements Parcelable {
        
        /**
         * 使能标志
         */
        private String enable;
        
        /**
         * 开始时间
         */
        private String startTime;
        
        /**
         * 结束时间
         */
        private String endTime;
        
        /**
         * 重复日期
         */
        private String repeatDay;
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.enable);
            parcel.writeString(this.startTime);
            parcel.writeString(this.endTime);
            parcel.writeString(this.repeatDay);
        }
        
        public Period() {
        }
        
        /**
         * Reads enable, startTime, endTime and repeatDay in the same order writeToParcel wrote
         * them; swapping two reads would put each value into the other's field.
         */
        protected Period(Parcel in) {
            this.enable = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.repeatDay = in.readString();
        }
        
        public static final Parcelable.Creator<Period> CREATOR = new Parcelable.Creator<Period>() {
            @Override
            public Period createFromParcel(Parcel source) {
                return new Period(source);
            }
            
            @Override
            public Period[] newArray(int size) {
                return new Period[size];
            }
        };
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.description);
        parcel.writeString(this.macAddr);
        // writeList records a null list as length -1, so the matching readArrayList call returns
        // null rather than an empty list.
        parcel.writeList(this.period);
        parcel.writeList(this.classList);
        parcel.writeParcelable(this.policyGroup, flags);
    }
    
    public AppManageInfo() {
    }
    
    protected AppManageInfo(Parcel in) {
        this.description = in.readString();
        this.macAddr = in.readString();
        this.period = in.readArrayList(Period.class.getClassLoader());
        this.classList = in.readArrayList(AppManageClass.class.getClassLoader());
        // Each read here must follow the write order in writeToParcel; readParcelable gives null
        // back when writeParcelable was handed a null policyGroup.
        this.policyGroup = in.readParcelable(PolicyGroup.class.getClassLoader());
    }
    
    public static final Creator<AppManageInfo> CREATOR = new Creator<AppManageInfo>() {
        @Override
        public AppManageInfo createFromParcel(Parcel source) {
            return new AppManageInfo(source);
        }
        
        @Override
        public AppManageInfo[] newArray(int size) {
            return new AppManageInfo[size];
        }
    };
}
