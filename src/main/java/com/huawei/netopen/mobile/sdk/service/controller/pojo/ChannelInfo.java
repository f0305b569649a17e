/*
 * Holds a channel number and an info value as two ints and parcels them for passing between
 * Android components.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelInfo implements Parcelable {
    /**
     * 频道
     */
    private int channel;
    /**
     * 信息
     */
    private int info;
    
    public int getChannel() {
        return channel;
    }
    
    public int getInfo() {
        return info;
    }
    
    public void setChannel(int channel) {
        this.channel = channel;
    }
    
    public void setInfo(int info) {
        this.info = info;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.channel);
        parcel.writeInt(this.info);
    }
    
    /**
     * Reads channel first and info second, mirroring writeToParcel. Reversing either order would
     * swap the two values, so channel 6 with info 20 would come back as channel 20 with info 6.
     */
    public static final Parcelable.Creator<ChannelInfo> CREATOR = new Parcelable.Creator<ChannelInfo>() {
        @Override
        public ChannelInfo createFromParcel(Parcel source) {
            ChannelInfo channelInfo = new ChannelInfo();
            channelInfo.setChannel(source.readInt());
            channelInfo.setInfo(source.readInt());
            return channelInfo;
        }
        
        @Override
        public ChannelInfo[] newArray(int size) {
            return new ChannelInfo[size];
        }
    };
}
