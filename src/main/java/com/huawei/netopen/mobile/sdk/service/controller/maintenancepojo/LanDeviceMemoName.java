/*
 * Holds a LAN terminal's remark name, its MAC and a flag for wired or wireless. It parcels them
 * for Android as two strings and one byte, and CREATOR rebuilds them through a no-arg instance and
 * setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * Lan侧终端备注名信息
 */
@Getter
@Setter
public class LanDeviceMemoName implements Parcelable {
    /**
     * 终端名称
     */
    private String name;

    /**
     * 终端的Mac地址
     */
    private String mac;

    /**
     * 终端是否无线连接，true：无线，false：有线
     */
    private boolean sta;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name, mac and sta are written in this order.
        dest.writeString(name);
        dest.writeString(mac);
        // sta travels as a single byte: true is written as 1 and false as 0.
        dest.writeByte((byte) (sta ? 1 : 0));
    }

    public static final Creator<LanDeviceMemoName> CREATOR = new Creator<LanDeviceMemoName>() {
        @Override
        public LanDeviceMemoName createFromParcel(Parcel in) {
            // The read order must match writeToParcel: name first, then mac, then sta.
            LanDeviceMemoName list = new LanDeviceMemoName();
            list.setName(in.readString());
            list.setMac(in.readString());
            // Any non-zero byte decodes to true. The 1 written for a wireless terminal therefore
            // reads back as true, and 0 reads back as false.
            list.setSta(in.readByte() != 0);
            return list;
        }

        @Override
        public LanDeviceMemoName[] newArray(int size) {
            return new LanDeviceMemoName[size];
        }
    };
}
