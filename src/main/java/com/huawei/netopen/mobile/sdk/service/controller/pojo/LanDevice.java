/*
 * Describes one LAN device and passes it between Android components as a Parcelable. It adds
 * identity, address, link and signal values, online, blacklist and AP flags, and timestamps to the
 * speed figures inherited from LanDeviceSpeedInfo. writeToParcel writes the parent's fields first
 * and then this class's fields in a fixed order. The protected Parcel constructor calls super(in)
 * and reads them back in exactly that order, so adding or moving a field means changing both
 * methods together. CREATOR builds instances through that constructor.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * With callSuper false, equals and hashCode use only the fields declared here. Two devices that
 * differ only in inherited speed values therefore compare equal.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class LanDevice extends LanDeviceSpeedInfo implements Parcelable {

    private String name;
    private SpeedupState speedupState;
    private String ip;
    private String mac;
    /**
     * 取值有eth和2d.4Ghz,即wifi和以太网,APP通过该字段进行组装显示
     */
    private String connectInterface;
    /**
     * powerLevel为1~35，值越大，信号越弱
     * powerLevel 是负数
     */
    private long powerLevel;
    private long onlineTime;//该设备该次连接上网络的时间
    private String apMac;//ap的mac地址
    /**
     * Lombok accessors are turned off for this flag and for isApDevice below.
     * isBlackList/setBlackList and isAp/setAp expose them under other names instead.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private boolean isInBlackList;
    /**
     * A new instance starts online. A copy rebuilt from a parcel takes whatever value was written.
     */
    private boolean online = true;
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private boolean isApDevice;

    private long lastOnlineTime;//最近上线时间、时间戳、单位：秒。只有黑名单设备才重要
    private long lastOfflineTime;//最近下线时间，时间戳，单位：秒。只有黑名单设备才重要
    private String lanMac;

    private String apDeviceType;
    private BlackCauseType blackCause;
    private String antennaNumber;
    private String radioType;
    private String ssid;
    private String model;
    private String dhcpName;
    private String deviceModelName;

    public boolean isAp() {
        return isApDevice;
    }

    public void setAp(boolean isApDevice) {
        this.isApDevice = isApDevice;
    }

    public boolean isBlackList() {
        return isInBlackList;
    }

    public void setBlackList(boolean isInBlackList) {
        this.isInBlackList = isInBlackList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first because the Parcel constructor calls super(in)
        // before it reads anything declared here.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        // writeValue stores a type tag ahead of the value and also accepts null. The matching
        // readValue therefore yields null when no SpeedupState was set.
        dest.writeValue(this.speedupState);
        dest.writeString(this.ip);
        dest.writeString(this.mac);
        dest.writeString(this.connectInterface);
        dest.writeLong(this.powerLevel);
        dest.writeLong(this.onlineTime);
        dest.writeString(this.apMac);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isInBlackList ? (byte) 1 : (byte) 0);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isApDevice ? (byte) 1 : (byte) 0);
        dest.writeLong(this.lastOnlineTime);
        dest.writeLong(this.lastOfflineTime);
        dest.writeString(this.lanMac);
        dest.writeString(this.apDeviceType);
        dest.writeValue(this.blackCause);
        dest.writeString(this.antennaNumber);
        dest.writeString(this.radioType);
        dest.writeString(this.ssid);
        dest.writeString(this.model);
        dest.writeString(this.dhcpName);
        dest.writeString(this.deviceModelName);
    }

    public LanDevice() {
    }

    protected LanDevice(Parcel in) {
        super(in);
        this.name = in.readString();
        // The cast depends on readValue meeting the SpeedupState written at this same position.
        // Reading the fields in a different order would hand back the wrong value or type.
        this.speedupState = (SpeedupState) in.readValue(SpeedupState.class.getClassLoader());
        this.ip = in.readString();
        this.mac = in.readString();
        this.connectInterface = in.readString();
        this.powerLevel = in.readLong();
        this.onlineTime = in.readLong();
        this.apMac = in.readString();
        this.isInBlackList = in.readByte() != 0;
        this.online = in.readByte() != 0;
        this.isApDevice = in.readByte() != 0;
        this.lastOnlineTime = in.readLong();
        this.lastOfflineTime = in.readLong();
        this.lanMac = in.readString();
        this.apDeviceType = in.readString();
        // Same pattern as speedupState: readValue with the enum's class loader, then a cast that
        // relies on the write order.
        this.blackCause = (BlackCauseType) in.readValue(BlackCauseType.class.getClassLoader());
        this.antennaNumber = in.readString();
        this.radioType = in.readString();
        this.ssid = in.readString();
        this.model = in.readString();
        this.dhcpName = in.readString();
        this.deviceModelName = in.readString();
    }

    public static final Parcelable.Creator<LanDevice> CREATOR = new Parcelable.Creator<LanDevice>() {
        @Override
        public LanDevice createFromParcel(Parcel source) {
            return new LanDevice(source);
        }

        @Override
        public LanDevice[] newArray(int size) {
            return new LanDevice[size];
        }
    };
}
