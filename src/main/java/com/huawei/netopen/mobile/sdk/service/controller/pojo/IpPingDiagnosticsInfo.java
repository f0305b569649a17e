/*
 * Parameters for an IP ping diagnostic, carried across an Android Parcel: WAN name, target host,
 * repetition count, timeout, data block size and DSCP. The setters store values as given, with no
 * range check, and every int starts at 0. writeToParcel writes wanName, host, numberOfRepetitions,
 * timeout, dataBlockSize and dscp, an order that differs from the field declarations.
 * createFromParcel must read them in exactly that order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IP PING诊断信息
 */
public class IpPingDiagnosticsInfo implements Parcelable {
    private int dataBlockSize;

    private int dscp;

    private String host;

    private int numberOfRepetitions;

    private int timeout;

    private String wanName;

    /**
     * @return 返回 dataBlockSize
     */
    public int getDataBlockSize() {
        return dataBlockSize;
    }

    /**
     * @return 返回 dscp
     */
    public int getDscp() {
        return dscp;
    }

    /**
     * @return 返回 host
     */
    public String getHost() {
        return host;
    }

    /**
     * @return 返回 numberOfRepetitions
     */
    public int getNumberOfRepetitions() {
        return numberOfRepetitions;
    }

    /**
     * @return 返回 timeout
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * @return 返回 wanName
     */
    public String getWanName() {
        return wanName;
    }

    /**
     * @param dataBlockSize 设置 dataBlockSize
     */
    public void setDataBlockSize(int dataBlockSize) {
        this.dataBlockSize = dataBlockSize;
    }

    /**
     * @param dscp 设置 dscp
     */
    public void setDscp(int dscp) {
        this.dscp = dscp;
    }

    /**
     * @param host 设置 host
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * @param numberOfRepetitions 设置 numberOfRepetitions
     */
    public void setNumberOfRepetitions(int numberOfRepetitions) {
        this.numberOfRepetitions = numberOfRepetitions;
    }

    /**
     * @param timeout 设置 timeout
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * @param wanName 设置 wanName
     */
    public void setWanName(String wanName) {
        this.wanName = wanName;
    }

    /**
     * Reads the two strings and then the four ints in write order. The ints look alike in the
     * parcel, so swapping two reads, such as timeout and dataBlockSize, would silently exchange
     * their values rather than fail.
     */
    public static final Parcelable.Creator<IpPingDiagnosticsInfo> CREATOR = new Creator<IpPingDiagnosticsInfo>() {
        @Override
        public IpPingDiagnosticsInfo createFromParcel(Parcel in) {
            IpPingDiagnosticsInfo ipPingDiagnosticsInfo = new IpPingDiagnosticsInfo();
            ipPingDiagnosticsInfo.setWanName(in.readString());
            ipPingDiagnosticsInfo.setHost(in.readString());
            ipPingDiagnosticsInfo.setNumberOfRepetitions(in.readInt());
            ipPingDiagnosticsInfo.setTimeout(in.readInt());
            ipPingDiagnosticsInfo.setDataBlockSize(in.readInt());
            ipPingDiagnosticsInfo.setDscp(in.readInt());
            return ipPingDiagnosticsInfo;
        }

        @Override
        public IpPingDiagnosticsInfo[] newArray(int size) {
            return new IpPingDiagnosticsInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go first. writeString accepts null, so an unset wanName or host is restored
        // as null.
        dest.writeString(this.wanName);
        dest.writeString(this.host);
        dest.writeInt(this.numberOfRepetitions);
        dest.writeInt(this.timeout);
        dest.writeInt(this.dataBlockSize);
        dest.writeInt(this.dscp);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
