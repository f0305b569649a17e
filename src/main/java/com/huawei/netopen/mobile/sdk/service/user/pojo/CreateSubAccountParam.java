/*
 * Carries an account, a password, a phone number and an email, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the four strings in declaration order, and
 * CREATOR's createFromParcel reads them back in that order into a fresh instance through its
 * setters.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * 创建子账号参数
 */
@Getter
@Setter
public class CreateSubAccountParam implements Parcelable {
    private String account;
    private String password;
    private String phone;
    private String email;

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout: account, password, phone, email. Adding a field
        // means writing it here and reading it at the same position in createFromParcel. Otherwise
        // every later field shifts.
        dest.writeString(account);
        dest.writeString(password);
        dest.writeString(phone);
        dest.writeString(email);
    }

    /**
     * Android finds this static CREATOR by name when it unparcels the class; newArray only sizes
     * an empty array.
     */
    public static final Creator<CreateSubAccountParam> CREATOR = new Creator<CreateSubAccountParam>() {
        @Override
        public CreateSubAccountParam createFromParcel(Parcel source) {
            CreateSubAccountParam param = new CreateSubAccountParam();
            param.setAccount(source.readString());
            param.setPassword(source.readString());
            param.setPhone(source.readString());
            param.setEmail(source.readString());
            return param;
        }

        @Override
        public CreateSubAccountParam[] newArray(int size) {
            return new CreateSubAccountParam[size];
        }
    };
}
