/*
 * Holds one channel's traffic reading: channel number text, traffic text and an access point
 * count. writeToParcel writes them as two strings then an int, and CREATOR reads them back through
 * the setters in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * QoE 该类用于封装信道流量信息
 *
 */
public class TrafficInfo implements Parcelable {
    /**
     * TrafficInfo对象反序列化器
     */
    public static final Creator<TrafficInfo> CREATOR = new Creator<TrafficInfo>() {
        public TrafficInfo createFromParcel(Parcel source) {
            // Builds through the no-argument constructor and setters, reading channel, traffic and
            // apCount in the order writeToParcel wrote them.
            TrafficInfo trafficInfo = new TrafficInfo();
            trafficInfo.setChannel(source.readString());
            trafficInfo.setTraffic(source.readString());
            trafficInfo.setApCount(source.readInt());
            return trafficInfo;
        }

        public TrafficInfo[] newArray(int size) {
            return new TrafficInfo[size];
        }
    };

    private String channel;

    private String traffic;

    /**
     * Stays 0 when an object is built with the two-argument constructor.
     */
    private int apCount;

    /**
     * 无参构造函数
     */
    public TrafficInfo() {
    }

    public int getApCount() {
        return apCount;
    }

    /**
     * 获取信道号
     *
     * @return 信道号
     */
    public String getChannel() {
        return channel;
    }

    /**
     * 获取信道流量
     *
     * @return 信道流量
     */
    public String getTraffic() {
        return traffic;
    }

    public void setApCount(int apCount) {
        this.apCount = apCount;
    }

    /**
     * 设置信道号
     *
     * @param channel 信道号
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * 设置信道流量
     *
     * @param traffic 信道流量
     */
    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(traffic);
        dest.writeInt(apCount);
    }

    public TrafficInfo(String channel, String traffic) {
        super();
        this.channel = channel;
        this.traffic = traffic;
    }


    public TrafficInfo(String channel, String traffic, int apCount) {
        // Delegates channel and traffic to the two-argument constructor and then sets the count.
        this(channel, traffic);
        this.apCount = apCount;
    }
}
