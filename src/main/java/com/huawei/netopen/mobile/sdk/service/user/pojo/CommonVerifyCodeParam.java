/*
 * Describes a request for a verification code: the target account, its AccountType, a MAC and a
 * language, and makes them Parcelable. The write and read sides must keep the order account, type,
 * MAC, language.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CommonVerifyCodeParam implements Parcelable {
    private String account;
    private AccountType accountType;
    private String mac;
    private String language;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        // The AccountType enum goes through writeValue, so a null type survives the round trip as
        // null, and the reader casts the value back.
        dest.writeValue(accountType);
        dest.writeString(mac);
        dest.writeString(language);
    }

    public static final Parcelable.Creator<CommonVerifyCodeParam> CREATOR = new Parcelable.Creator<CommonVerifyCodeParam>() {
        public CommonVerifyCodeParam createFromParcel(Parcel source) {
            CommonVerifyCodeParam commonVerifyCodeParam = new CommonVerifyCodeParam();
            commonVerifyCodeParam.setAccount(source.readString());
            // The enum is read between two strings, so changing how it is written would misalign
            // the MAC and language reads that follow.
            AccountType accountType = (AccountType) source.readValue(AccountType.class.getClassLoader());
            commonVerifyCodeParam.setAccountType(accountType);
            commonVerifyCodeParam.setMac(source.readString());
            commonVerifyCodeParam.setLanguage(source.readString());
            return commonVerifyCodeParam;
        }

        public CommonVerifyCodeParam[] newArray(int size) {
            return new CommonVerifyCodeParam[size];
        }
    };
}
