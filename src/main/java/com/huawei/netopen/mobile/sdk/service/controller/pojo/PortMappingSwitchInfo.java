/*
 * Carries a request to switch one port mapping on or off, identified by WAN name and mapping
 * index. It travels in a Parcel as a string, an int and a byte. CREATOR rebuilds the object
 * through the setters in that same order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 端口映射开关信息
 */

public class PortMappingSwitchInfo implements Parcelable {

    private String wanName;

    private int portMappingIndex;

    private boolean enable;

    public static final Parcelable.Creator<PortMappingSwitchInfo> CREATOR = new Parcelable.Creator<PortMappingSwitchInfo>() {
        @Override
        public PortMappingSwitchInfo createFromParcel(Parcel source) {
            PortMappingSwitchInfo portMappingSwitchInfo = new PortMappingSwitchInfo();
            portMappingSwitchInfo.setWanName(source.readString());
            portMappingSwitchInfo.setPortMappingIndex(source.readInt());
            // A boolean is stored as one byte. Any nonzero byte reads as true, and writeToParcel
            // only ever writes 1 or 0.
            portMappingSwitchInfo.setEnable(source.readByte() != 0);
            return portMappingSwitchInfo;
        }

        @Override
        public PortMappingSwitchInfo[] newArray(int size) {
            return new PortMappingSwitchInfo[size];
        }
    };

    public int getPortMappingIndex() {
        return this.portMappingIndex;
    }

    public String getWanName() {
        return this.wanName;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPortMappingIndex(int portMappingIndex) {
        this.portMappingIndex = portMappingIndex;
    }

    public void setWanName(String wanName) {
        this.wanName = wanName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in CREATOR: name, then index, then the enable
        // byte.
        dest.writeString(this.wanName);
        dest.writeInt(this.portMappingIndex);
        dest.writeByte((byte) (this.enable ? 1 : 0));
    }
}
