/*
 * Holds one radio band's type, enabled flag, current channel and channel list, and carries them
 * across Android Parcels. CREATOR rebuilds an instance through the setters, reading fields in the
 * same order that writeToParcel writes them.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RFBandInfo implements Parcelable {
    /**
     * 信道列表
     */
    private List<ChannelInfo> channelInfoList;

    private String bandType;

    private boolean enable;

    private int currentChannel;

    public static final Creator<RFBandInfo> CREATOR = new Creator<RFBandInfo>() {
        @Override
        public RFBandInfo createFromParcel(Parcel in) {
            RFBandInfo rfBandInfo = new RFBandInfo();
            rfBandInfo.setBandType(in.readString());
            // The boolean travels as a byte, 1 for true and 0 for false, and any non-zero byte
            // reads back as true.
            rfBandInfo.setEnable(in.readByte() != 0);
            rfBandInfo.setCurrentChannel(in.readInt());
            // readArrayList resolves the list elements with ChannelInfo's class loader, and it
            // pairs with the writeList call in writeToParcel.
            rfBandInfo.setChannelInfoList(in.readArrayList(ChannelInfo.class.getClassLoader()));
            return rfBandInfo;
        }

        @Override
        public RFBandInfo[] newArray(int size) {
            return new RFBandInfo[size];
        }
    };

    public String getBandType() {
        return bandType;
    }

    public List<ChannelInfo> getChannelInfoList() {
        return channelInfoList;
    }

    public int getCurrentChannel() {
        return currentChannel;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setBandType(String bandType) {
        this.bandType = bandType;
    }

    public void setChannelInfoList(List<ChannelInfo> channelInfoList) {
        this.channelInfoList = channelInfoList;
    }

    public void setCurrentChannel(int currentChannel) {
        this.currentChannel = currentChannel;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is bandType, enable, currentChannel, then the channel list;
        // createFromParcel reads in that order, so changing either side alone breaks decoding.
        dest.writeString(bandType);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeInt(currentChannel);
        // writeList writes elements by their generic value type, so it matches readArrayList
        // rather than createTypedArrayList, and the two sides must change together.
        dest.writeList(channelInfoList);
    }

}
