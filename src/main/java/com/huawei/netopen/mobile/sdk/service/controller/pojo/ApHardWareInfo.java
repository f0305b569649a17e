/*
 * Holds an AP's hardware identity and runtime state as seven strings: UUID, manufacturer OUI,
 * serial number, hardware version, device type, online status and uptime. It implements Parcelable
 * so it can be passed between Android components. writeToParcel flattens the fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ApHardWareInfo implements Parcelable {
    /**
     * uuid
     */
    private String uuid;

    /**
     * 制造商标识
     */
    private String manufacturerOUI;
    /**
     * 设备序列号
     */
    private String serialNumber;
    /**
     * 设备硬件版本号
     */
    private String hardwareVersion;
    /**
     * 设备类型
     */
    private String deviceType;
    /**
     * 设备在线状态
     */
    private String deviceStatus;
    /**
     * 在线时长
     */
    private String upTime;

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getManufacturerOUI() {
        return manufacturerOUI;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getUpTime() {
        return upTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setManufacturerOUI(String manufacturerOUI) {
        this.manufacturerOUI = manufacturerOUI;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Rebuilds each instance through the protected Parcel constructor and sizes arrays for
     * typed-array unparceling.
     */
    public static final Creator<ApHardWareInfo> CREATOR = new Creator<ApHardWareInfo>() {
        @Override
        public ApHardWareInfo createFromParcel(Parcel in) {
            return new ApHardWareInfo(in);
        }

        @Override
        public ApHardWareInfo[] newArray(int size) {
            return new ApHardWareInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven strings in declaration order, starting with uuid; a new field must be added
     * at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(manufacturerOUI);
        dest.writeString(serialNumber);
        dest.writeString(hardwareVersion);
        dest.writeString(deviceType);
        dest.writeString(deviceStatus);
        dest.writeString(upTime);
    }

    /**
     * Empty constructor for callers that fill the object through setters, since the Parcel
     * constructor is protected.
     */
    public ApHardWareInfo() {
    }

    /**
     * Each readString must match the writeString at the same position in writeToParcel; reading
     * one field out of order shifts every later value.
     */
    protected ApHardWareInfo(Parcel in) {
        uuid = in.readString();
        manufacturerOUI = in.readString();
        serialNumber = in.readString();
        hardwareVersion = in.readString();
        deviceType = in.readString();
        deviceStatus = in.readString();
        upTime = in.readString();
    }
}
