/*
 * Holds a register account, its password and a bind type, and lets the object pass between Android
 * components as a Parcelable. Callers fill it through the setters, writeToParcel flattens the
 * three fields, and CREATOR rebuilds them through the protected Parcel constructor.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyPasswordParam implements Parcelable {
    /**
     * 注册账号
     */
    private String registerAccount;

    /**
     * 账号密码
     */
    private String password;

    /**
     * 绑定类型
     */
    private BindType bindType;

    public VerifyPasswordParam() {
    }

    public BindType getBindType() {
        return bindType;
    }

    public String getPassword() {
        return password;
    }

    public String getRegisterAccount() {
        return registerAccount;
    }

    public void setBindType(BindType bindType) {
        this.bindType = bindType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegisterAccount(String registerAccount) {
        this.registerAccount = registerAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, because a Parcel is
        // read back by position; swapping two lines here would load the password into
        // registerAccount.
        dest.writeString(this.registerAccount);
        dest.writeString(this.password);
        dest.writeValue(this.bindType);
    }

    protected VerifyPasswordParam(Parcel in) {
        this.registerAccount = in.readString();
        this.password = in.readString();
        // readValue returns Object and needs a class loader that can resolve BindType, hence the
        // loader argument and the cast.
        this.bindType = (BindType) in.readValue(BindType.class.getClassLoader());
    }

    public static final Parcelable.Creator<VerifyPasswordParam> CREATOR = new Parcelable.Creator<VerifyPasswordParam>() {
        @Override
        public VerifyPasswordParam createFromParcel(Parcel source) {
            return new VerifyPasswordParam(source);
        }

        @Override
        public VerifyPasswordParam[] newArray(int size) {
            return new VerifyPasswordParam[size];
        }
    };
}
