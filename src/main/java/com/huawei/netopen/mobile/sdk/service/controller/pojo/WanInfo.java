/*
 * Holds one WAN entry's index and its IPv4 and IPv6 addresses, filled either from a fastjson
 * JSONObject or from a Parcel. The JSON constructor reads the keys Index, IPv4 and IPv6;
 * writeToParcel writes index, then IPv4, then IPv6, and the Parcel constructor reads in that
 * order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

/**
 * 广域网信息
 */
public class WanInfo implements Parcelable {
    /**
     * IPv4 地址
     */
    private String iPv4;

    /**
     * IPv6 地址
     */
    private String iPv6;

    /**
     * 索引
     */
    private int index;

    /**
     * Protected, so outside code builds instances through CREATOR or the JSON constructor; read
     * order must match writeToParcel.
     */
    protected WanInfo(final Parcel in) {
        index = in.readInt();
        iPv4 = in.readString();
        iPv6 = in.readString();
    }

    public static final Creator<WanInfo> CREATOR = new Creator<WanInfo>() {
        @Override
        public WanInfo createFromParcel(final Parcel in) {
            return new WanInfo(in);
        }

        @Override
        public WanInfo[] newArray(final int size) {
            return new WanInfo[size];
        }
    };

    public String getIPv4() {
        return iPv4;
    }

    public String getIPv6() {
        return iPv6;
    }

    public int getIndex() {
        return index;
    }

    public void setIPv4(final String iPv4) {
        this.iPv4 = iPv4;
    }

    public void setIPv6(final String iPv6) {
        this.iPv6 = iPv6;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(index);
        dest.writeString(iPv4);
        dest.writeString(iPv6);
    }

    /**
     * constructor
     * @param jsonObject jsonObject
     */
    public WanInfo(final JSONObject jsonObject) {
        // fastjson getIntValue gives 0 when Index is missing or null, so an absent index becomes
        // 0.
        this.index = jsonObject.getIntValue("Index");
        this.iPv4 = JsonUtil.optString(jsonObject, "IPv4");
        this.iPv6 = JsonUtil.optString(jsonObject, "IPv6");
    }
}
