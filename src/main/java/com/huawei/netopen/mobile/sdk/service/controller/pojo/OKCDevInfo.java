/*
 * Holds one device entry with band, type, signal level, MAC address and kind, filled either from a
 * fastjson JSONObject or from a Parcel. The JSON constructor reads the keys Band, Type, RSSI,
 * MacAddr and Kind through JsonUtil.optString, and the band value lands in the field named bind.
 * writeToParcel and CREATOR both use a fixed order (bind, kind, macAddr, rssi, type) that differs
 * from the JSON key order, and they must keep matching each other.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

public class OKCDevInfo implements Parcelable {
    /**
     * 2.4G/5G
     */
    private String bind;

    /**
     * 1:已缓存  2:已连接 3:已关联
     */
    private String type;

    /**
     * rssi信号等级
     */
    private String rssi;

    /**
     * 主机设备mac
     */
    private String macAddr;

    /**
     * 当前主机类型
     */
    private String kind;

    /**
     * Every value is kept as a string, RSSI included, with no parsing or range check here.
     */
    public OKCDevInfo(JSONObject jsonObject) {
        this.bind = JsonUtil.optString(jsonObject, "Band");
        this.type = JsonUtil.optString(jsonObject, "Type");
        this.rssi = JsonUtil.optString(jsonObject, "RSSI");
        this.macAddr = JsonUtil.optString(jsonObject, "MacAddr");
        this.kind = JsonUtil.optString(jsonObject, "Kind");
    }

    public String getBind() {
        return bind;
    }

    public String getKind() {
        return kind;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getRssi() {
        return rssi;
    }

    public String getType() {
        return type;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * CREATOR calls this and then fills each field through the setters.
     */
    public OKCDevInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bind);
        dest.writeString(kind);
        dest.writeString(macAddr);
        dest.writeString(rssi);
        // Type is written last, so it is also the last value read in createFromParcel.
        dest.writeString(type);
    }

    public static final Parcelable.Creator<OKCDevInfo> CREATOR = new Parcelable.Creator<OKCDevInfo>() {

        @Override
        public OKCDevInfo[] newArray(int size) {
            return new OKCDevInfo[size];
        }

        @Override
        public OKCDevInfo createFromParcel(Parcel source) {
            // Reads follow the exact order writeToParcel writes. A new field needs the same
            // position on both sides, or the later values shift into the wrong fields.
            OKCDevInfo info = new OKCDevInfo();
            info.setBind(source.readString());
            info.setKind(source.readString());
            info.setMacAddr(source.readString());
            info.setRssi(source.readString());
            info.setType(source.readString());

            return info;
        }
    };
}
