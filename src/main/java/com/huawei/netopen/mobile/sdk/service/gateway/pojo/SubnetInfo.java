/*
 * Describes one subnet node and its children, and can be passed through an Android Parcel.
 * addChildSubnet lazily creates the child map and keys each child by its subnetIdPath. Only the
 * five string fields are written and read back by the Parcel constructor, so a copy rebuilt by the
 * CREATOR has subnetLevel 0 and a null child map.
 */
package com.huawei.netopen.mobile.sdk.service.gateway.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * 
 * SubnetInfo
 * 
 */
@Getter
@Setter
public class SubnetInfo implements Parcelable {
    public static final Creator<SubnetInfo> CREATOR = new Creator<SubnetInfo>() {
        @Override
        public SubnetInfo createFromParcel(Parcel in) {
            return new SubnetInfo(in);
        }
        
        @Override
        public SubnetInfo[] newArray(int size) {
            return new SubnetInfo[size];
        }
    };
    
    private String subnetId;
    
    private String subnetIdPath;
    
    private String subnetName;
    
    private String subnetNamePath;
    
    private int subnetLevel;
    
    private String subnetCode;
    
    /**
     * Null until the first addChildSubnet call, so readers must allow for null.
     */
    private Map<String, SubnetInfo> subnetInfoMap;
    
    public static Creator<SubnetInfo> getCREATOR() {
        return CREATOR;
    }
    
    public void addChildSubnet(SubnetInfo subnetInfo) {
        if (subnetInfoMap == null) {
            subnetInfoMap = new HashMap<String, SubnetInfo>();
        }
        // A child with the same subnetIdPath as an existing one replaces it. A null child causes a
        // NullPointerException here.
        subnetInfoMap.put(subnetInfo.getSubnetIdPath(), subnetInfo);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor below.
        dest.writeString(subnetId);
        dest.writeString(subnetIdPath);
        dest.writeString(subnetName);
        dest.writeString(subnetNamePath);
        dest.writeString(subnetCode);
    }
    
    public SubnetInfo() {
    }
    
    protected SubnetInfo(Parcel in) {
        subnetId = in.readString();
        subnetIdPath = in.readString();
        subnetName = in.readString();
        subnetNamePath = in.readString();
        subnetCode = in.readString();
    }
}
