/*
 * Parcelable record of one device: an online flag, the name, model, serial, IP and MAC strings, a
 * last-seen long, and the remark, action, type, kind, bind and power-level strings. Accessors
 * store and return values without validation. The parcel layout is one byte for online, five
 * strings, the long, then six strings, and the private constructor must read exactly what
 * writeToParcel writes, in that order.
 */
package com.huawei.netopen.homenetwork.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OkcDeviceEntity implements Parcelable {

    private static final int VALUE_TRUE = 1;
    private static final int VALUE_FALSE = 0;

    /**
     * Defaults to true for objects built with the no-argument constructor; rebuilding from a
     * parcel overwrites it.
     */
    private boolean online = true;
    private String name;
    private String model;
    private String serial;
    private String ip;
    private String mac;
    /**
     * Stored and parcelled as a raw long; no unit or conversion is applied here.
     */
    private long lastSeen;
    private String remark;
    private String action;
    private String type;
    private String kind;
    private String bind;
    private String powerLevel;

    public OkcDeviceEntity() {
    }

    public boolean isOnline() {
        return online;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getSerial() {
        return serial;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Private, so instances are rebuilt from a parcel only through CREATOR. Each read matches the
     * write at the same position; a swapped or missing read shifts every later field.
     */
    private OkcDeviceEntity(Parcel in) {
        // Any nonzero byte reads as online, so only a 0 byte means offline.
        this.online = in.readByte() != VALUE_FALSE;
        this.name = in.readString();
        this.model = in.readString();
        this.serial = in.readString();
        this.ip = in.readString();
        this.mac = in.readString();
        this.lastSeen = in.readLong();
        this.remark = in.readString();
        this.action = in.readString();
        this.type = in.readString();
        this.kind = in.readString();
        this.bind = in.readString();
        this.powerLevel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as 1 or 0, which the constructor's nonzero test turns back into the
        // same value.
        dest.writeByte((byte) (this.online ? VALUE_TRUE : VALUE_FALSE));
        dest.writeString(this.name);
        dest.writeString(this.model);
        dest.writeString(this.serial);
        dest.writeString(this.ip);
        dest.writeString(this.mac);
        // The long sits between the MAC and the remark in the layout; moving it on one side only
        // corrupts all later strings.
        dest.writeLong(this.lastSeen);
        dest.writeString(this.remark);
        dest.writeString(this.action);
        dest.writeString(this.type);
        dest.writeString(this.kind);
        dest.writeString(this.bind);
        dest.writeString(this.powerLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework uses this to rebuild devices, including arrays of them through
     * newArray.
     */
    public static final Creator<OkcDeviceEntity> CREATOR = new Creator<OkcDeviceEntity>() {
        @Override
        public OkcDeviceEntity createFromParcel(Parcel in) {
            return new OkcDeviceEntity(in);
        }

        @Override
        public OkcDeviceEntity[] newArray(int size) {
            return new OkcDeviceEntity[size];
        }
    };

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * OKC event name carried by the install broadcast, e.g. WLAN_OKC_FOUND.
     */
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getBind() {
        return bind;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public String getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(String powerLevel) {
        this.powerLevel = powerLevel;
    }
}
