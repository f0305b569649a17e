/*
 * Carries a device MAC and a gateway admin account and password, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the three strings in declaration order, and
 * CREATOR reads them back in that same order into a fresh instance through its setters.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * 简易绑定网关参数
 */
@Getter
@Setter
public class SimpleBindGatewayParam implements Parcelable {
    private String deviceMac;
    private String gatewayAdminAccount;
    private String gatewayAdminPassword;

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout: MAC, account, password. createFromParcel must read
        // in this order, or the values land in the wrong fields.
        dest.writeString(deviceMac);
        dest.writeString(gatewayAdminAccount);
        dest.writeString(gatewayAdminPassword);
    }

    public static final Creator<SimpleBindGatewayParam> CREATOR = new Creator<SimpleBindGatewayParam>() {
        @Override
        public SimpleBindGatewayParam createFromParcel(Parcel source) {
            SimpleBindGatewayParam param = new SimpleBindGatewayParam();
            param.setDeviceMac(source.readString());
            param.setGatewayAdminAccount(source.readString());
            param.setGatewayAdminPassword(source.readString());
            return param;
        }

        @Override
        public SimpleBindGatewayParam[] newArray(int size) {
            return new SimpleBindGatewayParam[size];
        }
    };
}
