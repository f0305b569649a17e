/*
 * Holds DHCP lease settings (lease time, address range and mask) and one device's MAC and IP.
 * fastjson reads the lease time from the key DHCPLeaseTime, and Lombok supplies the accessors.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * mac, ip
 */
@Getter
@Setter
public class DHCPIpInfo implements Parcelable {

    @JSONField(name = "DHCPLeaseTime")
    private int DHCPLeaseTime;

    private String startIp;

    private String endIp;

    private String mask;

    private String mac;

    private String ipAddr;

    public static final Creator<DHCPIpInfo> CREATOR = new Creator<DHCPIpInfo>() {
        @Override
        public DHCPIpInfo createFromParcel(Parcel source) {
            DHCPIpInfo mIpInfo = new DHCPIpInfo();
            // Reads mac, then ipAddr, matching the order in writeToParcel. Adding a field to the
            // parcel means adding it at the same position in both methods.
            mIpInfo.setMac(source.readString());
            mIpInfo.setIpAddr(source.readString());
            return mIpInfo;
        }

        @Override
        public DHCPIpInfo[] newArray(int size) {
            return new DHCPIpInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mac);
        parcel.writeString(ipAddr);
    }

}
