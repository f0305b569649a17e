/*
 * Carries the request values for a verification code sent when admin rights are transferred: the
 * current and new account, the phone and email that receive the code, the account role and the
 * language. Unlike the other parameter classes here, unparceling goes through a protected
 * constructor that reads the fields directly.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class VerifyCodeForTransferAdminParam implements Parcelable {

    public static final Creator<VerifyCodeForTransferAdminParam> CREATOR = new Creator<VerifyCodeForTransferAdminParam>() {
        @Override
        public VerifyCodeForTransferAdminParam createFromParcel(Parcel source) {
            return new VerifyCodeForTransferAdminParam(source);
        }

        @Override
        public VerifyCodeForTransferAdminParam[] newArray(int size) {
            return new VerifyCodeForTransferAdminParam[size];
        }
    };

    /**
     * 账号
     */
    private String account;

    /**
     * 新管理员的账号
     */
    private String newAccount;

    /**
     * 接收验证码的手机号
     */
    private String receivePhone;

    /**
     * 接收验证码邮箱
     */
    private String receiveEmail;

    /**
     * 账号类型
     */
    private AcctRole acctRole;

    /**
     * 语言
     */
    private String language;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account);
        dest.writeString(this.newAccount);
        dest.writeString(this.receivePhone);
        dest.writeString(this.receiveEmail);
        // Language is written before the account role, not in field declaration order. The parcel
        // constructor reads in this same order.
        dest.writeString(this.language);
        dest.writeValue(this.acctRole);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stays alongside the parcel constructor so the object can still be created empty and filled
     * through the Lombok setters.
     */
    public VerifyCodeForTransferAdminParam() {
    }

    protected VerifyCodeForTransferAdminParam(Parcel in) {
        this.account = in.readString();
        this.newAccount = in.readString();
        this.receivePhone = in.readString();
        this.receiveEmail = in.readString();
        this.language = in.readString();
        this.acctRole = (AcctRole) in.readValue(AcctRole.class.getClassLoader());
    }
}
