/*
 * Login request input holding account, password, app version, security code, session ID, role and
 * a gesture-login flag, made Parcelable so it can cross component boundaries. writeToParcel and
 * CREATOR handle the seven values in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LoginParam implements Parcelable {
    private String account;

    private String password;

    private String appVersion;

    private String securityCode;

    private String sessionId;

    private AcctRole acctRole;

    private boolean gestureLogin;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(password);
        dest.writeString(appVersion);
        dest.writeString(securityCode);
        dest.writeString(sessionId);
        // The role travels as its string value, or as a null string when unset; CREATOR turns it
        // back into an AcctRole with createAcctRole.
        dest.writeString(acctRole == null ? null : acctRole.getValue());
        // Sent as a single byte, 1 or 0; CREATOR treats only 1 as true.
        dest.writeByte((byte) (gestureLogin ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LoginParam> CREATOR = new Parcelable.Creator<LoginParam>() {
        @Override
        public LoginParam createFromParcel(Parcel source) {
            LoginParam loginParam = new LoginParam();
            loginParam.setAccount(source.readString());
            loginParam.setPassword(source.readString());
            loginParam.setAppVersion(source.readString());
            loginParam.setSecurityCode(source.readString());
            loginParam.setSessionId(source.readString());
            loginParam.setAcctRole(AcctRole.createAcctRole(source.readString()));
            loginParam.setGestureLogin(source.readByte() == 1);
            return loginParam;
        }

        @Override
        public LoginParam[] newArray(int size) {
            return new LoginParam[size];
        }
    };
}
