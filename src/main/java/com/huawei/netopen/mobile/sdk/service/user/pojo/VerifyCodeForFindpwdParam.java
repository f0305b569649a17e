/*
 * Carries the request values for sending a password-recovery verification code: how the code is
 * sent, what the recovery goes by, the account, its role and the language. Lombok @Data supplies
 * the accessors, equals and hashCode, and CREATOR with writeToParcel lets it pass between Android
 * components.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class VerifyCodeForFindpwdParam implements Parcelable {

    public static final Creator<VerifyCodeForFindpwdParam> CREATOR = new Creator<VerifyCodeForFindpwdParam>() {
        @Override
        public VerifyCodeForFindpwdParam createFromParcel(Parcel source) {
            VerifyCodeForFindpwdParam verifyCodeForFindpwdParam = new VerifyCodeForFindpwdParam();
            // Reads the five values in the order writeToParcel writes them: send type, find type,
            // account, role and language.
            verifyCodeForFindpwdParam.setSendType((SendType) source.readValue(SendType.class.getClassLoader()));
            verifyCodeForFindpwdParam.setFindType((FindType) source.readValue(FindType.class.getClassLoader()));
            verifyCodeForFindpwdParam.setAccount(source.readString());
            verifyCodeForFindpwdParam.setAcctRole((AcctRole) source.readValue(AcctRole.class.getClassLoader()));
            verifyCodeForFindpwdParam.setLanguage(source.readString());
            return verifyCodeForFindpwdParam;
        }

        @Override
        public VerifyCodeForFindpwdParam[] newArray(int size) {
            return new VerifyCodeForFindpwdParam[size];
        }
    };

    /**
     * 发送类型
     */
    private SendType sendType;

    /**
     * 寻回类型
     */
    private FindType findType;

    /**
     * 账号
     */
    private String account;

    /**
     * 账号类型
     */
    private AcctRole acctRole;

    /**
     * 语言
     */
    private String language;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three enum fields go through writeValue, which also accepts null, while the strings
        // use writeString. Changing this order without changing CREATOR would put every later
        // field in the wrong place.
        dest.writeValue(this.sendType);
        dest.writeValue(this.findType);
        dest.writeString(this.account);
        dest.writeValue(this.acctRole);
        dest.writeString(this.language);
    }
}
