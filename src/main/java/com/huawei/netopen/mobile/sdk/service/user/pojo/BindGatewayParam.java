/*
 * Extends the gateway replacement parameters with a nickname, a service account and a bind-once
 * flag, and flattens inherited and own fields into a Parcel. writeToParcel and CREATOR must list
 * the six values in the same order: admin account, admin password, device MAC, nickname, service
 * account, then the flag.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BindGatewayParam extends ReplaceGatewayParam
        implements Parcelable {
    private String gatewayNickName;
    private String serviceAccount;
    private boolean onlyBindOnce;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getGatewayAdminAccount());
        dest.writeString(getGatewayAdminPassword());
        dest.writeString(getDeviceMac());
        dest.writeString(gatewayNickName);
        dest.writeString(serviceAccount);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isOnlyBindOnce() ? 1 : 0));
    }

    public static final Parcelable.Creator<BindGatewayParam> CREATOR = new Parcelable.Creator<BindGatewayParam>() {
        // Reads the inherited fields first, matching writeToParcel; any superclass field not
        // written there comes back at its default.
        public BindGatewayParam createFromParcel(Parcel source) {
            BindGatewayParam bindGatewayParam = new BindGatewayParam();
            bindGatewayParam.setGatewayAdminAccount(source.readString());
            bindGatewayParam.setGatewayAdminPassword(source.readString());
            bindGatewayParam.setDeviceMac(source.readString());
            bindGatewayParam.setGatewayNickName(source.readString());
            bindGatewayParam.setServiceAccount(source.readString());
            // Only a byte equal to 1 restores true, so any other value, including 0, yields false.
            bindGatewayParam.setOnlyBindOnce(1 == source.readByte());
            return bindGatewayParam;
        }

        public BindGatewayParam[] newArray(int size) {
            return new BindGatewayParam[size];
        }
    };
}
