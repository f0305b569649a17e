/*
 * Carries the three strings needed to hand admin rights to another account (a session id, a
 * verification code and the new admin's account id) and passes them between processes as a
 * Parcelable.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferAdminRightsParam implements Parcelable {
    /**
     * 会话id
     */
    private String sessionId;

    /**
     * 验证码
     */
    private String verifyCode;

    /**
     * 新管理员用户账号id
     */
    private String accountId;

    /**
     * Leaves all fields null; callers fill them through the setters.
     */
    public TransferAdminRightsParam() {

    }

    public static final Parcelable.Creator<TransferAdminRightsParam> CREATOR =
            new Parcelable.Creator<TransferAdminRightsParam>() {
                @Override
                public TransferAdminRightsParam createFromParcel(final Parcel source) {

                    // Delegates to the protected Parcel constructor, which reads the fields back.
                    return new TransferAdminRightsParam(source);
                }

                @Override
                public TransferAdminRightsParam[] newArray(final int size) {

                    return new TransferAdminRightsParam[size];
                }
            };

    public String getAccountId() {
        return accountId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setAccountId(final String accountId) {
        this.accountId = accountId;
    }

    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    public void setVerifyCode(final String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Written as sessionId, verifyCode, accountId; the Parcel constructor reads in this same
        // order, so a change to one side must be made to the other, since the strings carry no
        // names.
        dest.writeString(this.sessionId);
        dest.writeString(this.verifyCode);
        dest.writeString(this.accountId);
    }

    protected TransferAdminRightsParam(Parcel in) {
        this.sessionId = in.readString();
        this.verifyCode = in.readString();
        this.accountId = in.readString();
    }
}
