/*
 * Carries an old and a new password and can be passed between Android components as a Parcelable.
 * writeToParcel writes the two strings, and CREATOR reads them back in the same order into a fresh
 * instance through its setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * 修改网关管理密码参数
 */
@Getter
@Setter
public class ModifyGatewayPasswordParam implements Parcelable {
    private String oldPassword;
    private String newPassword;

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout: old password first, then new. createFromParcel
        // must read in this same order, or the two fields swap.
        dest.writeString(oldPassword);
        dest.writeString(newPassword);
    }

    /**
     * Android finds this static CREATOR by name when it unparcels the class, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<ModifyGatewayPasswordParam> CREATOR = new Creator<ModifyGatewayPasswordParam>() {
        @Override
        public ModifyGatewayPasswordParam createFromParcel(Parcel source) {
            ModifyGatewayPasswordParam param = new ModifyGatewayPasswordParam();
            param.setOldPassword(source.readString());
            param.setNewPassword(source.readString());
            return param;
        }

        @Override
        public ModifyGatewayPasswordParam[] newArray(int size) {
            return new ModifyGatewayPasswordParam[size];
        }
    };
}
