/*
 * Carries one pair of upstream and downstream history traffic values and flattens it into an
 * Android Parcel as two ints, upstream first. CREATOR rebuilds it from a no-arg instance and
 * setters, reading the ints in that same order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * 终端统计历史流量
 */
@Getter
@Setter
public class GatewayHistoryTraffic implements Parcelable {
    /**
     * 上行历史流量
     */
    private int usHistoryTraffic;

    /**
     * 下行历史流量
     */
    private int dsHistoryTraffic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these two writes is the parcel layout. Swapping them would swap the values
        // that createFromParcel reads back.
        dest.writeInt(usHistoryTraffic);
        dest.writeInt(dsHistoryTraffic);
    }

    public static final Creator<GatewayHistoryTraffic> CREATOR = new Creator<GatewayHistoryTraffic>() {
    	@Override
        public GatewayHistoryTraffic createFromParcel(Parcel in) {
            GatewayHistoryTraffic info = new GatewayHistoryTraffic();
            info.setUsHistoryTraffic(in.readInt());
            info.setDsHistoryTraffic(in.readInt());
            return info;
        }

        @Override
        public GatewayHistoryTraffic[] newArray(int size) {
            return new GatewayHistoryTraffic[size];
        }
    };
}
