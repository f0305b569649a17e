/*
 * Describes one home gateway whitelist entry and parcels it as four strings in the order mac, sn,
 * standard, alias. writeToParcel and the protected Parcel constructor share that order. CREATOR
 * delegates to the constructor. The public no-arg constructor is there for code that fills the
 * fields through setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * 家庭网关白名单信息
 */
@Getter
@Setter
public class HomegatewayWhiteListInfo implements Parcelable {

    /**
     * 家庭网关mac地址
     */
    private String mac;

    /**
     * SN
     */
    private String sn;
    /**
     * 设备型号
     */
    private String standard;

    /**
     * 设备别名
     */
    private String alias;

    public HomegatewayWhiteListInfo() {
    }

    /**
     * Reads the strings in the same order that writeToParcel writes them. A null field round-trips
     * as null, because writeString accepts null.
     */
    protected HomegatewayWhiteListInfo(Parcel in) {
        mac = in.readString();
        sn = in.readString();
        standard = in.readString();
        alias = in.readString();
    }

    public static final Creator<HomegatewayWhiteListInfo> CREATOR = new Creator<HomegatewayWhiteListInfo>() {
        @Override
        public HomegatewayWhiteListInfo createFromParcel(Parcel in) {
            return new HomegatewayWhiteListInfo(in);
        }

        @Override
        public HomegatewayWhiteListInfo[] newArray(int size) {
            return new HomegatewayWhiteListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(sn);
        dest.writeString(standard);
        dest.writeString(alias);
    }
}
