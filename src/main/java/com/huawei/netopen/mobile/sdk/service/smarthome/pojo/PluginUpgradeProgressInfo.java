/*
 * Reports progress of a plugin upgrade: whether it targets the app or the gateway, its status, a
 * total and a current count, the name of the current item and a speed. Lombok generates a getter
 * and setter for every field, and the CREATOR reads the parcel back in writeToParcel's order.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * 升级进度
 */
public class PluginUpgradeProgressInfo implements Parcelable {
    /**
     * 升级类型
     */
    public enum UpgradeType {
        APP,

        GATEWAY
    }

    /**
     * 升级状态
     */
    public enum UpgradeStatus {
        SUCCESSED,

        FAILED,

        PROCESSING;
    }

    /**
     * The two enums are read with readValue, which restores the constant written by writeValue, or
     * null when the field was null.
     */
    public static final Creator<PluginUpgradeProgressInfo> CREATOR = new Creator<PluginUpgradeProgressInfo>() {

        @Override
        public PluginUpgradeProgressInfo createFromParcel(final Parcel in) {
            PluginUpgradeProgressInfo returnobj = new PluginUpgradeProgressInfo();
            returnobj.setUpgradeStatus((UpgradeStatus) in.readValue(UpgradeStatus.class.getClassLoader()));
            returnobj.setUpgradeType((UpgradeType) in.readValue(UpgradeType.class.getClassLoader()));
            returnobj.setTotal(in.readInt());
            returnobj.setCurrent(in.readInt());
            returnobj.setCurrentName(in.readString());
            returnobj.setCurrentSpeed(in.readLong());
            return returnobj;

        }

        @Override
        public PluginUpgradeProgressInfo[] newArray(final int size) {
            return new PluginUpgradeProgressInfo[size];
        }
    };

    @Getter
    @Setter
    private UpgradeStatus upgradeStatus;

    @Getter
    @Setter
    private UpgradeType upgradeType;

    @Getter
    @Setter
    private int total;

    @Getter
    @Setter
    private int current;

    @Getter
    @Setter
    private String currentName;

    @Getter
    @Setter
    private long currentSpeed;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // writeValue accepts the enums because every enum is Serializable. It puts a type marker
        // before each value, which lets null fields survive the trip.
        out.writeValue(upgradeStatus);
        out.writeValue(upgradeType);
        out.writeInt(total);
        out.writeInt(current);
        out.writeString(currentName);
        out.writeLong(currentSpeed);
    }
}
