/*
 * Carries an account, its AccountType, a MAC and a language, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the four fields in declaration order, and
 * CREATOR's createFromParcel reads them back in that order into a fresh instance through its
 * setters.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * 获取验证码参数
 */
@Getter
@Setter
public class GetVerifyCodeParam implements Parcelable {
    private String account;
    private AccountType accountType;
    private String mac;
    private String language;

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        // writeValue stores a type tag ahead of the value and writes a null tag for null, so a
        // missing account type round-trips as null.
        dest.writeValue(accountType);
        dest.writeString(mac);
        dest.writeString(language);
    }

    public static final Creator<GetVerifyCodeParam> CREATOR = new Creator<GetVerifyCodeParam>() {
        @Override
        public GetVerifyCodeParam createFromParcel(Parcel source) {
            GetVerifyCodeParam param = new GetVerifyCodeParam();
            param.setAccount(source.readString());
            // readValue needs a class loader that can find AccountType. It returns Object, hence
            // the cast, which throws ClassCastException if this slot holds another type.
            param.setAccountType((AccountType) source.readValue(AccountType.class.getClassLoader()));
            param.setMac(source.readString());
            param.setLanguage(source.readString());
            return param;
        }

        @Override
        public GetVerifyCodeParam[] newArray(int size) {
            return new GetVerifyCodeParam[size];
        }
    };
}
