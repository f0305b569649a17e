/*
 * Describes a connected device's type, brand, OS, Wi-Fi bands and model, and whether it is an AP,
 * and moves this through an Android Parcel. Fields are written and read in one fixed order, with
 * the AP flag carried as a single byte.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DeviceTypeInfo implements Parcelable {

    /**
     * 连接的MAC
     */
    private String mac;

    /**
     * 设备类型
     */
    private String deviceType;

    /**
     * 设备品牌
     */
    private String brand;

    /**
     * 操作系统
     */
    private String operatingSystem;

    /**
     * 是否是AP
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private boolean isApDevice;

    /**
     * WiFi频段
     */
    private String wiFiBands;

    /**
     * 设备型号
     */
    private String model;

    /**
     * Declared explicitly because declaring the Parcel constructor removes the implicit
     * no-argument one.
     */
    public DeviceTypeInfo() {
    }

    /**
     * Lombok accessors are switched off for isApDevice, so isAp and setAp are the only way to read
     * or write the flag.
     */
    public boolean isAp() {
        return isApDevice;
    }

    public void setAp(boolean isApDevice) {
        this.isApDevice = isApDevice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(deviceType);
        dest.writeString(brand);
        dest.writeString(operatingSystem);
        // Written as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (isApDevice ? 1 : 0));
        dest.writeString(wiFiBands);
        dest.writeString(model);
    }

    protected DeviceTypeInfo(Parcel in) {
        mac = in.readString();
        deviceType = in.readString();
        brand = in.readString();
        operatingSystem = in.readString();
        isApDevice = in.readByte() != 0;
        wiFiBands = in.readString();
        model = in.readString();
    }

    public static final Creator<DeviceTypeInfo> CREATOR = new Creator<DeviceTypeInfo>() {
        @Override
        public DeviceTypeInfo createFromParcel(Parcel in) {
            return new DeviceTypeInfo(in);
        }

        @Override
        public DeviceTypeInfo[] newArray(int size) {
            return new DeviceTypeInfo[size];
        }
    };
}
