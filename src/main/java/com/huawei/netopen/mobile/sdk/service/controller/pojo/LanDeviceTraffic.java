/*
 * Holds four traffic counters for one terminal as longs and carries them across Android processes
 * through Parcelable. writeToParcel and CREATOR.createFromParcel form a pair: the writer emits
 * upSpeed, downSpeed, recvKBytes and sendKBytes as four longs, and the reader takes them back in
 * that same order. The two methods must therefore change together.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 终端流量
 */
public class LanDeviceTraffic implements Parcelable {

    /**
     * 上传速率
     */
    private long upSpeed;

    /**
     * 下载速率
     */
    private long downSpeed;

    /**
     * 接收数据(KB)
     */
    private long recvKBytes;

    /**
     * 发送数据(KB)
     */
    private long sendKBytes;

    public long getDownSpeed() {
        return downSpeed;
    }

    public long getRecvKBytes() {
        return recvKBytes;
    }

    public long getSendKBytes() {
        return sendKBytes;
    }

    public long getUpSpeed() {
        return upSpeed;
    }

    public void setDownSpeed(long downSpeed) {
        this.downSpeed = downSpeed;
    }

    public void setRecvKBytes(long recvKBytes) {
        this.recvKBytes = recvKBytes;
    }

    public void setSendKBytes(long sendKBytes) {
        this.sendKBytes = sendKBytes;
    }

    public void setUpSpeed(long upSpeed) {
        this.upSpeed = upSpeed;
    }

    public static final Parcelable.Creator<LanDeviceTraffic> CREATOR = new Parcelable.Creator<LanDeviceTraffic>() {
        // Rebuilds the object through the setters, reading longs by position only, so a reordered
        // line here would swap values without error; for example, upSpeed would receive the down
        // speed.
        public LanDeviceTraffic createFromParcel(Parcel in) {
            LanDeviceTraffic traffic = new LanDeviceTraffic();
            traffic.setUpSpeed(in.readLong());
            traffic.setDownSpeed(in.readLong());
            traffic.setRecvKBytes(in.readLong());
            traffic.setSendKBytes(in.readLong());
            return traffic;
        }

        public LanDeviceTraffic[] newArray(int size) {
            return new LanDeviceTraffic[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(upSpeed);
        dest.writeLong(downSpeed);
        dest.writeLong(recvKBytes);
        dest.writeLong(sendKBytes);
    }
}
