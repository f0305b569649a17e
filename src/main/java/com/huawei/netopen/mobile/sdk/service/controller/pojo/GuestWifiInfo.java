/*
 * Guest Wi-Fi settings and status passed between components as an Android Parcelable. All thirteen
 * fields travel through the parcel. writeToParcel and createFromParcel follow one fixed order,
 * write booleans as single bytes and send the two enums with writeValue. A field added or moved
 * must change in both methods at the same slot. Apart from parcelling, the class only stores what
 * its setters are given, with no validation.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 访客网络信息
 */
public class GuestWifiInfo implements Parcelable {
    private String ssid;

    private String password;

    private int duration;

    private boolean enabled;

    private int remaining;

    private int ssidIndex;

    private EncryptMode encrypt;

    private boolean serviceEnable;

    /**
     * Starts at -1 while every other int field starts at 0, so an unset value reads as -1. Because
     * the field is always parcelled, that -1 is kept after a round trip.
     */
    private int remainSec = -1;

    private int ssidIndex5G;

    private RadioType radioType;

    private boolean isRaidoTypeEnabled;

    private boolean isSupportDeleteGuestWiFi;

    /**
     * @return 返回 duration
     */
    public int getDuration() {
        return duration;
    }

    /**
     * @return 返回 encrypt
     */
    public EncryptMode getEncrypt() {
        return encrypt;
    }

    /**
     * @return 返回 password
     */
    public String getPassword() {
        return password;
    }

    public RadioType getRadioType() {
        return radioType;
    }

    public int getRemainSec() {
        return remainSec;
    }

    /**
     * @return 返回 remaining
     */
    public int getRemaining() {
        return remaining;
    }

    /**
     * @return 返回 ssid
     */
    public String getSsid() {
        return ssid;
    }

    /**
     * @return 返回 ssidIndex
     */
    public int getSsidIndex() {
        return ssidIndex;
    }

    public int getSsidIndex5G() {
        return ssidIndex5G;
    }

    /**
     * @return 返回 enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRaidoTypeEnable() {
        return isRaidoTypeEnabled;
    }

    public boolean isServiceEnable() {
        return serviceEnable;
    }

    public boolean isSupportDelGuestWiFi() {
        return isSupportDeleteGuestWiFi;
    }

    /**
     * @param duration 设置 duration
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * @param enabled 设置 enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @param encrypt 设置 encrypt
     */
    public void setEncrypt(EncryptMode encrypt) {
        this.encrypt = encrypt;
    }

    /**
     * @param password 设置 password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    public void setRaidoTypeEnable(boolean raidoTypeEnabled) {
        isRaidoTypeEnabled = raidoTypeEnabled;
    }

    public void setRemainSec(int remainSec) {
        this.remainSec = remainSec;
    }

    /**
     * @param remaining 设置 remaining
     */
    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setServiceEnable(boolean serviceEnable) {
        this.serviceEnable = serviceEnable;
    }

    /**
     * @param ssid 设置 ssid
     */
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * @param ssidIndex 设置 ssidIndex
     */
    public void setSsidIndex(int ssidIndex) {
        this.ssidIndex = ssidIndex;
    }

    public void setSsidIndex5G(int ssidIndex5G) {
        this.ssidIndex5G = ssidIndex5G;
    }

    public void setSupportDelGuestWiFi(boolean supportDeleteGuestWiFi) {
        isSupportDeleteGuestWiFi = supportDeleteGuestWiFi;
    }

    /**
     * Builds a new instance and fills it through the setters in exactly the order writeToParcel
     * wrote the values. Reading one slot out of turn would shift every later field.
     */
    public static final Parcelable.Creator<GuestWifiInfo> CREATOR = new Creator<GuestWifiInfo>() {
        @Override
        public GuestWifiInfo createFromParcel(Parcel in) {
            GuestWifiInfo guestWifiInfo = new GuestWifiInfo();
            guestWifiInfo.setSsid(in.readString());
            guestWifiInfo.setPassword(in.readString());
            guestWifiInfo.setDuration(in.readInt());
            // enabled is decoded with != 0 while the other flags use == 1. writeToParcel only
            // emits 0 or 1, so both tests give the same result for parcels it wrote.
            guestWifiInfo.setEnabled(in.readByte() != 0);
            guestWifiInfo.setRemaining(in.readInt());
            guestWifiInfo.setSsidIndex(in.readInt());
            // Read with readValue and the EncryptMode class loader to match writeValue on the
            // write side; a null encrypt mode comes back as null.
            guestWifiInfo.setEncrypt((EncryptMode) in.readValue(EncryptMode.class.getClassLoader()));
            guestWifiInfo.setServiceEnable(in.readByte() == 1);
            guestWifiInfo.setRemainSec(in.readInt());
            guestWifiInfo.setSsidIndex5G(in.readInt());
            guestWifiInfo.setRadioType((RadioType) in.readValue(RadioType.class.getClassLoader()));
            guestWifiInfo.setRaidoTypeEnable(in.readByte() == 1);
            guestWifiInfo.setSupportDelGuestWiFi(in.readByte() == 1);
            return guestWifiInfo;
        }

        @Override
        public GuestWifiInfo[] newArray(int size) {
            return new GuestWifiInfo[size];
        }
    };

    /**
     * The order is ssid, password, duration, enabled, remaining, ssidIndex, encrypt,
     * serviceEnable, remainSec, ssidIndex5G, radioType, then the two last flags. This sequence is
     * the parcel format that createFromParcel relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ssid);
        dest.writeString(this.password);
        dest.writeInt(this.duration);
        // Each boolean becomes one byte, 1 for true and 0 for false; for example, enabled=true
        // writes 1.
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeInt(this.remaining);
        dest.writeInt(this.ssidIndex);
        dest.writeValue(this.encrypt);
        dest.writeByte((byte) (this.serviceEnable ? 1 : 0));
        dest.writeInt(this.remainSec);
        dest.writeInt(this.ssidIndex5G);
        dest.writeValue(this.radioType);
        dest.writeByte((byte) (this.isRaidoTypeEnabled ? 1 : 0));
        dest.writeByte((byte) (this.isSupportDeleteGuestWiFi ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
