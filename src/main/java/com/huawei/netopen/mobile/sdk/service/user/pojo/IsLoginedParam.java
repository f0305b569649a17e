/*
 * Parcelable request for checking whether a user is already logged in, carrying the app version
 * and the locally saved account role.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

/**
 * <p>
 *查询是否已经登录
 * </p>
 * 
 */
@Getter
@Setter
@NoArgsConstructor
public class IsLoginedParam implements Parcelable {
    
    public static final Creator<IsLoginedParam> CREATOR = new Creator<IsLoginedParam>() {
        @Override
        public IsLoginedParam createFromParcel(Parcel in) {
            return new IsLoginedParam(in);
        }
        
        @Override
        public IsLoginedParam[] newArray(int size) {
            return new IsLoginedParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * app版本
     */
    private String appVersion;
    
    /**
     * 本地保存的角色(admin和user)
     */
    private AcctRole acctRole;


    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.appVersion);
        // The role is written as its string value rather than as the enum itself. The protected
        // constructor rebuilds it with AcctRole.createAcctRole, so that method must accept
        // whatever getValue produces.
        dest.writeString(this.acctRole.getValue());
    }
    
    /**
     * Reads in the same order as writeToParcel: the version first, then the role text.
     */
    protected IsLoginedParam(@NonNull Parcel in) {
        this.appVersion = in.readString();
        this.acctRole = AcctRole.createAcctRole(in.readString());
    }


}
