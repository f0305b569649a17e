/*
 * Packs a Wi-Fi enable flag and a channel number into an Android Parcel and rebuilds the object
 * from one. writeToParcel writes a byte and then an int, and CREATOR reads them back in that same
 * order, so adding a field means changing both sides together.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WifiInterfaceInfo implements Parcelable {
    /**
     * 是否启用wifi
     */
    private boolean enable;
    /**
     * 信道
     */
    private int channel;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is sent as a single byte, 1 for true and 0 for false; on reading, any
        // nonzero byte becomes true.
        dest.writeByte(enable ? (byte) 1 : (byte) 0);
        dest.writeInt(channel);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<WifiInterfaceInfo> CREATOR = new Creator<WifiInterfaceInfo>() {
        @Override
        public WifiInterfaceInfo createFromParcel(Parcel source) {
            WifiInterfaceInfo baseBandInfo = new WifiInterfaceInfo();
            baseBandInfo.setEnable(source.readByte() != 0);
            baseBandInfo.setChannel(source.readInt());
            return baseBandInfo;
        }

        @Override
        public WifiInterfaceInfo[] newArray(int size) {
            return new WifiInterfaceInfo[size];
        }
    };
}
