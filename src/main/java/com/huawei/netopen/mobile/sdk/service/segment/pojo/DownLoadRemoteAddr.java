/*
 * Carries the remote address, port and address type used by a download test. It can be filled from
 * a JSON object, serialized back to JSON through the annotated getters, or passed through a
 * Parcel. The JSON keys RemoteAddr, RemotePort and RemoteAddrType are the same in the reading
 * constructor and on the getters, so a JSON round trip keeps every field. All three values stay
 * strings, including the port.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

import com.alibaba.fastjson.annotation.JSONField;

public class DownLoadRemoteAddr implements Parcelable {

    /**
     * IP Address for client connection and data send.
     */
    private String remoteAddr;
    /**
     * Port for client connection and data send.
     */
    private String remotePort;
    /**
     * IP Address Type,IPv4 or IPv6 .
     */
    private String remoteAddrType;

    public DownLoadRemoteAddr() {

    }

    /**
     * fastjson writes this key name instead of the property name, which matches the key the
     * JSONObject constructor reads.
     */
    @JSONField(name = "RemoteAddr")
    public String getRemoteAddr() {
        return remoteAddr;
    }

    @JSONField(name = "RemoteAddrType")
    public String getRemoteAddrType() {
        return remoteAddrType;
    }

    @JSONField(name = "RemotePort")
    public String getRemotePort() {
        return remotePort;
    }

    public void setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
    }

    public void setRemoteAddrType(String remoteAddrType) {
        this.remoteAddrType = remoteAddrType;
    }

    public void setRemotePort(String remotePort) {
        this.remotePort = remotePort;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is address, port, type. The Parcel constructor must read in exactly this
        // order, or the fields swap.
        dest.writeString(remoteAddr);
        dest.writeString(remotePort);
        dest.writeString(remoteAddrType);
    }

    public DownLoadRemoteAddr(JSONObject resultMap) {
        this.remoteAddr = JsonUtil.optString(resultMap, "RemoteAddr");
        this.remotePort = JsonUtil.optString(resultMap, "RemotePort");
        this.remoteAddrType = JsonUtil.optString(resultMap, "RemoteAddrType");

    }

    public DownLoadRemoteAddr(Parcel source) {

        this.remoteAddr = source.readString();
        this.remotePort = source.readString();
        this.remoteAddrType = source.readString();

    }

    public int describeContents() {
        return 0;
    }

    /**
     * 实例化接口对象
     */
    public static final Parcelable.Creator<DownLoadRemoteAddr> CREATOR = new Creator<DownLoadRemoteAddr>() {
        // The receiving side rebuilds the object by passing the parcel to the Parcel constructor.
        public DownLoadRemoteAddr createFromParcel(Parcel source) {
            return new DownLoadRemoteAddr(source);
        }

        public DownLoadRemoteAddr[] newArray(int size) {
            return new DownLoadRemoteAddr[size];
        }
    };

}
