/*
 * Password-change request carrying the account, the new password and the old password, made
 * Parcelable so it can be passed between Android components. writeToParcel writes the three
 * strings in that order, and CREATOR reads them back in the same order through the setters.
 * Swapping two lines on one side would silently exchange the new and old passwords on the other.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyPasswordParam implements Parcelable {
    private String account;

    private String password;

    private String oldPassword;

    public ModifyPasswordParam() {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account);
        dest.writeString(this.password);
        dest.writeString(this.oldPassword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ModifyPasswordParam> CREATOR =
        new Parcelable.Creator<ModifyPasswordParam>() {
            @Override
            public ModifyPasswordParam createFromParcel(Parcel source) {
                // Built with the no-argument constructor and filled through setters, so each
                // readString maps to the setter on its own line.
                ModifyPasswordParam modifyPasswordParam = new ModifyPasswordParam();
                modifyPasswordParam.setAccount(source.readString());
                modifyPasswordParam.setPassword(source.readString());
                modifyPasswordParam.setOldPassword(source.readString());
                return modifyPasswordParam;
            }

            @Override
            public ModifyPasswordParam[] newArray(int size) {
                return new ModifyPasswordParam[size];
            }
        };
}
