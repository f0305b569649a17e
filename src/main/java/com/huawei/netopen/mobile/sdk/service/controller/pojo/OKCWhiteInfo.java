/*
 * Holds one list entry with band, list type, MAC address, host kind and status, built from a
 * fastjson JSONObject or restored from a Parcel. The JSON constructor reads Band, Type, MacAddr,
 * Kind and Status via JsonUtil.optString, storing Band in the field named bind. The parcel order
 * is bind, kind, macAddr, type, status in both writeToParcel and CREATOR, which is not the JSON
 * order, and the two must stay aligned.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

public class OKCWhiteInfo implements Parcelable {
    /**
     * 2.4G/5G
     */
    private String bind;

    /**
     * 1:黑名单  2:白名单
     */
    private String type;

    /**
     * 主机设备mac
     */
    private String macAddr;

    /**
     * 当前主机类型
     */
    private String kind;

    /**
     * Read from the JSON key Status and carried last through the parcel. Its values are not
     * interpreted anywhere in this class.
     */
    private String status;

    public OKCWhiteInfo(JSONObject jsonObject) {
        this.bind = JsonUtil.optString(jsonObject, "Band");
        this.type = JsonUtil.optString(jsonObject, "Type");
        this.macAddr = JsonUtil.optString(jsonObject, "MacAddr");
        this.kind = JsonUtil.optString(jsonObject, "Kind");
        this.status = JsonUtil.optString(jsonObject, "Status");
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

    public String getStatus() {
        return status;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This empty instance is used by CREATOR, which sets every field right after construction.
     */
    public OKCWhiteInfo() {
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
        dest.writeString(type);
        // Status goes after type here. Keeping this order on both sides is what lets each string
        // return to its own field.
        dest.writeString(status);
    }

    public static final Parcelable.Creator<OKCWhiteInfo> CREATOR = new Parcelable.Creator<OKCWhiteInfo>() {

        @Override
        public OKCWhiteInfo[] newArray(int size) {
            return new OKCWhiteInfo[size];
        }

        @Override
        public OKCWhiteInfo createFromParcel(Parcel source) {
            // Reads mirror writeToParcel, with type fourth and status fifth. Reordering only one
            // side would swap those two strings silently, since both are plain strings.
            OKCWhiteInfo info = new OKCWhiteInfo();
            info.setBind(source.readString());
            info.setKind(source.readString());
            info.setMacAddr(source.readString());
            info.setType(source.readString());
            info.setStatus(source.readString());

            return info;
        }
    };
}
