/*
 * Bundles the account, security code, session id and bind type for binding a phone or email to a
 * user, and round-trips them through a Parcel in that order.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BindUserInfoParam implements Parcelable {
    private String account;
    private String securityCode;
    private String sessionId;
    private BindType bindType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(securityCode);
        dest.writeString(sessionId);
        // writeValue stores the enum through Parcel's generic path as a Serializable value, so a
        // null bind type is written and read back as null.
        dest.writeValue(bindType);
    }

    public static final Parcelable.Creator<BindUserInfoParam> CREATOR = new Parcelable.Creator<BindUserInfoParam>() {
        public BindUserInfoParam createFromParcel(Parcel source) {
            BindUserInfoParam bindUserInfoParam = new BindUserInfoParam();
            bindUserInfoParam.setAccount(source.readString());
            bindUserInfoParam.setSecurityCode(source.readString());
            bindUserInfoParam.setSessionId(source.readString());
            // The class loader passed to readValue lets the BindType class be resolved while the
            // value is deserialized, and the cast restores the enum type.
            BindType bindType = (BindType) source.readValue(BindType.class.getClassLoader());
            bindUserInfoParam.setBindType(bindType);
            return bindUserInfoParam;
        }

        public BindUserInfoParam[] newArray(int size) {
            return new BindUserInfoParam[size];
        }
    };
}
