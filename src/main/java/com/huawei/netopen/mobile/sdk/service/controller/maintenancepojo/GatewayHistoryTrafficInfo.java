/*
 * Groups the current upstream and downstream traffic with a list of GatewayHistoryTraffic entries
 * and moves them through an Android Parcel as two ints followed by the list. createFromParcel
 * reads the fields back in exactly that order, so the writer and the reader must be changed
 * together.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 终端统计历史流量集合
 */
@Getter
@Setter
public class GatewayHistoryTrafficInfo implements Parcelable {
    /**
     * 当前上行历史流量
     */
    private int usTraffic;

    /**
     * 当前下行历史流量
     */
    private int dsTraffic;

    /**
     * 历史流量列表
     */
    private List<GatewayHistoryTraffic> gatewayHistoryTrafficList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(usTraffic);
        dest.writeInt(dsTraffic);
        // writeList writes each element through writeValue. A Parcelable element is stored with
        // its class name before its own writeToParcel data.
        dest.writeList(gatewayHistoryTrafficList);
    }

    public static final Creator<GatewayHistoryTrafficInfo> CREATOR = new Creator<GatewayHistoryTrafficInfo>() {
    	@Override
        public GatewayHistoryTrafficInfo createFromParcel(Parcel in) {
            GatewayHistoryTrafficInfo info = new GatewayHistoryTrafficInfo();
            info.setUsTraffic(in.readInt());
            info.setDsTraffic(in.readInt());
            // The GatewayHistoryTraffic class loader lets readArrayList resolve that stored class
            // name when it rebuilds each element.
            info.setGatewayHistoryTrafficList(in.readArrayList(GatewayHistoryTraffic.class.getClassLoader()));
            return info;
        }

        @Override
        public GatewayHistoryTrafficInfo[] newArray(int size) {
            return new GatewayHistoryTrafficInfo[size];
        }
    };
}
