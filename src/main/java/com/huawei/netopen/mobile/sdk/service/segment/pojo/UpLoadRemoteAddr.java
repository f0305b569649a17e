/*
 * Describes one remote endpoint for the upload test as an address, a port and an address type, all
 * kept as strings. It can be built from a fastjson object, from a Parcel, or empty through the
 * setters. JSONField names on the getters set the outgoing keys, which are the same three keys the
 * JSON constructor reads.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

import com.alibaba.fastjson.annotation.JSONField;

public class UpLoadRemoteAddr implements Parcelable {

    private String remoteAddr;

    /**
     * The port is a string, so it is neither range-checked nor converted.
     */
    private String remotePort;

    private String remoteAddrType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Address, port and type are written in this order, which the Parcel constructor must
        // follow.
        parcel.writeString(remoteAddr);
        parcel.writeString(remotePort);
        parcel.writeString(remoteAddrType);
    }

    public static final Parcelable.Creator<UpLoadRemoteAddr> CREATOR = new Parcelable.Creator<UpLoadRemoteAddr>() {

        @Override
        public UpLoadRemoteAddr createFromParcel(Parcel in) {
            return new UpLoadRemoteAddr(in);
        }

        @Override
        public UpLoadRemoteAddr[] newArray(int size) {
            return new UpLoadRemoteAddr[size];
        }
    };

    /**
     * This constructor is public, unlike the other Parcel constructors here, so code outside
     * CREATOR can call it with a positioned Parcel.
     */
    public UpLoadRemoteAddr(Parcel in) {
        remoteAddr = in.readString();
        remotePort = in.readString();
        remoteAddrType = in.readString();
    }

    /**
     * Reads "RemoteAddr", "RemotePort" and "RemoteAddrType", the same keys the getters emit. An
     * object serialized by fastjson therefore maps back onto these fields.
     */
    public UpLoadRemoteAddr(JSONObject obj) {
        remoteAddr = JsonUtil.optString(obj, "RemoteAddr");
        remotePort = JsonUtil.optString(obj, "RemotePort");
        remoteAddrType = JsonUtil.optString(obj, "RemoteAddrType");
    }

    /**
     * Leaves all three fields null for callers that fill them through the setters.
     */
    public UpLoadRemoteAddr() {
    }

    @JSONField(name = "RemoteAddr")
    public String getRemoteAddr() {
        return remoteAddr;
    }

    @JSONField(name = "RemotePort")
    public String getRemotePort() {
        return remotePort;
    }

    @JSONField(name = "RemoteAddrType")
    public String getRemoteAddrType() {
        return remoteAddrType;
    }

    public void setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
    }

    public void setRemotePort(String remotePort) {
        this.remotePort = remotePort;
    }

    public void setRemoteAddrType(String remoteAddrType) {
        this.remoteAddrType = remoteAddrType;
    }

}
