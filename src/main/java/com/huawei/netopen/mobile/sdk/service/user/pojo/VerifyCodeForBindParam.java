/*
 * Carries the request values for sending a bind verification code: account, bind type, account
 * role and language. Lombok @Data supplies the accessors, equals and hashCode, and Parcel support
 * lets the object pass between Android components.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 发送验证码绑定参数
 */
@Data
public class VerifyCodeForBindParam implements Parcelable{

    public static final Creator<VerifyCodeForBindParam> CREATOR = new Creator<VerifyCodeForBindParam>() {
        @Override
        public VerifyCodeForBindParam createFromParcel(Parcel source) {
            VerifyCodeForBindParam verifyCodeForBindParam = new VerifyCodeForBindParam();
            verifyCodeForBindParam.setAccount(source.readString());
            // Enum values go through readValue and writeValue, which tag each value with its type,
            // so a null bind type or role comes back as null.
            verifyCodeForBindParam.setBindType((BindType) source.readValue(BindType.class.getClassLoader()));
            verifyCodeForBindParam.setAcctRole((AcctRole) source.readValue(AcctRole.class.getClassLoader()));
            verifyCodeForBindParam.setLanguage(source.readString());
            return verifyCodeForBindParam;
        }

        @Override
        public VerifyCodeForBindParam[] newArray(int size) {
            return new VerifyCodeForBindParam[size];
        }
    };

    /**
     * 账号
     */
    private String account;

    /**
     * 类型
     */
    private BindType bindType;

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
        // The write order of account, bind type, role and language must match the read order in
        // CREATOR.
        dest.writeString(this.account);
        dest.writeValue(this.bindType);
        dest.writeValue(this.acctRole);
        dest.writeString(this.language);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
