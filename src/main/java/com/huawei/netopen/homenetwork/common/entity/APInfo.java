package com.huawei.netopen.homenetwork.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.WirelessAccessPoint;

/**
 * The Class APInfo.
 */
public class APInfo implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in writeToParcel's
     * order.
     */
    public static final Creator<APInfo> CREATOR = new Creator<APInfo>() {
        @Override
        public APInfo createFromParcel(Parcel source) {
            return new APInfo(source);
        }

        @Override
        public APInfo[] newArray(int size) {
            return new APInfo[size];
        }
    };

    /** 设备下绑定的终端数 */
    private int mDeviceNum;

    /** 设备名称 */
    private String mName;

    /** 设备类型 */
    private String mDeviceType;

    /** AP类型 */
    private String mApType;

    /** AP mac */
    private String mApMac;

    /** AP ip */
    private String mApIp;

    /** plc AP下的无线AP */
    private String mPlcApMac;

    /** 设备信号强度 */
    private long mPowerLevel;

    /** 父AP的Mac地址 */
    private String mParentApMac;

    /**
     * Gets the AP ip.
     *
     * @return the AP ip
     */
    public String getApIp() {
        return mApIp;
    }

    /**
     * Gets the AP mac.
     *
     * @return the AP mac
     */
    public String getApMac() {
        return mApMac;
    }

    /**
     * Gets the AP type.
     *
     * @return the AP type
     */
    public String getApType() {
        return mApType;
    }

    /**
     * Gets the device num.
     *
     * @return the device num
     */
    public int getDeviceNum() {
        return mDeviceNum;
    }

    /**
     * Gets the device type.
     *
     * @return the device type
     */
    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * Gets the parent ap mac.
     *
     * @return the parent ap mac
     */
    public String getParentApMac() {
        return mParentApMac;
    }

    /**
     * Gets the plc ap mac.
     *
     * @return the plc ap mac
     */
    public String getPlcApMac() {
        return mPlcApMac;
    }

    /**
     * Gets the power level.
     *
     * @return the power level
     */
    public long getPowerLevel() {
        return mPowerLevel;
    }

    /**
     * Sets the AP ip.
     *
     * @param apIp the new AP ip
     */
    public void setApIp(final String apIp) {
        this.mApIp = apIp;
    }

    /**
     * Sets the AP mac.
     *
     * @param apMac the new AP mac
     */
    public void setApMac(final String apMac) {
        this.mApMac = apMac;
    }

    /**
     * Sets the AP type.
     *
     * @param apType the new AP type
     */
    public void setApType(final String apType) {
        this.mApType = apType;
    }

    /**
     * Sets the device num.
     *
     * @param deviceNum the new device num
     */
    public void setDeviceNum(final int deviceNum) {
        this.mDeviceNum = deviceNum;
    }

    /**
     * Sets the device type.
     *
     * @param deviceType the new device type
     */
    public void setDeviceType(final String deviceType) {
        this.mDeviceType = deviceType;
    }

    /**
     * Sets the name.
     *
     * @param name the new name
     */
    public void setName(final String name) {
        this.mName = name;
    }

    /**
     * Sets the parent ap mac.
     *
     * @param parentApMac the new parent ap mac
     */
    public void setParentApMac(final String parentApMac) {
        this.mParentApMac = parentApMac;
    }

    /**
     * Sets the plc ap mac.
     *
     * @param plcApMac the new plc ap mac
     */
    public void setPlcApMac(final String plcApMac) {
        this.mPlcApMac = plcApMac;
    }

    /**
     * Sets the power level.
     *
     * @param powerLevel the new power level
     */
    public void setPowerLevel(final long powerLevel) {
        this.mPowerLevel = powerLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. The Parcel constructor reads it back in
        // exactly this sequence, so any added or moved field must change in both places.
        // mParentApMac is not written, so it is null after unparcelling.
        dest.writeInt(this.mDeviceNum);
        dest.writeString(this.mName);
        dest.writeString(this.mDeviceType);
        dest.writeString(this.mApType);
        dest.writeString(this.mApMac);
        dest.writeString(this.mApIp);
        dest.writeString(this.mPlcApMac);
        dest.writeLong(this.mPowerLevel);
    }


    /**
     * Reads in writeToParcel's order. One mismatched read shifts every later field.
     */
    public APInfo(Parcel in) {
        this.mDeviceNum = in.readInt();
        this.mName = in.readString();
        this.mDeviceType = in.readString();
        this.mApType = in.readString();
        this.mApMac = in.readString();
        this.mApIp = in.readString();
        this.mPlcApMac = in.readString();
        this.mPowerLevel = in.readLong();
    }

    /**
     * Builds the AP info from a wireless access point.
     *
     * @param ap wireless ap info
     */
    public APInfo(WirelessAccessPoint ap) {
        // Only the topology fields come from the access point. Name, IP, device count and power
        // level stay null or 0 until their setters are called.
        mParentApMac = ap.getParentApMac();
        mApMac = ap.getMac();
        mDeviceType = ap.getDeviceType();
        // A missing AP type becomes an empty string instead of null.
        mApType = ap.getApType() == null ? "" : ap.getApType().getValue();
        mPlcApMac = ap.getPlcApMac();
    }
}
