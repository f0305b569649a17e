/*
 * Login response data layered on UserInfo and made Parcelable so it can be passed between Android
 * components. writeToParcel writes this class's own fields first and then the inherited UserInfo
 * fields, and CREATOR rebuilds the object by reading every value back in exactly that sequence
 * through the setters. Booleans are encoded two ways: defaultPassword and the overdue flag as the
 * ints 1 or 0, and the default-account flag as the string "1" or "0". Adding a field means
 * inserting a write and a read at the same position.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.entity.MultiFactorAuthentication;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LoginInfo extends UserInfo implements Parcelable {
    private boolean defaultPassword;

    private boolean pwdOverDueFlag;

    private int pwdRemainValidDays;

    private String domain;

    private List<GatewayInfo> gatewayInfoList;

    private String warnBeforePwdInvalidDays;

    private String accountExpiredTime;

    private String accountRemainTime;

    private String backupServerIp;

    private MultiFactorAuthentication multiFactorAuthentication;

    /**
     * 头像Url
     */
    private String headImgUrl;

    /**
     * 登录方式
     */
    private String loginType;


    /**
     * Hand-written accessor pair for pwdOverDueFlag under a different name; CREATOR uses
     * setPwdOverdue when it restores the flag.
     */
    public void setPwdOverdue(boolean pwdOverDueFlag) {
        this.pwdOverDueFlag = pwdOverDueFlag;
    }

    public boolean isPwdOverdue() {
        return pwdOverDueFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as 1 or 0, and restored by comparing the int read back with 1.
        dest.writeInt(this.defaultPassword ? 1 : 0);
        dest.writeInt(this.pwdOverDueFlag ? 1 : 0);
        dest.writeInt(this.pwdRemainValidDays);
        dest.writeString(this.domain);
        // writeList pairs with readArrayList in CREATOR, which loads elements with GatewayInfo's
        // class loader.
        dest.writeList(this.gatewayInfoList);
        dest.writeString(this.warnBeforePwdInvalidDays);
        dest.writeString(this.accountExpiredTime);
        dest.writeString(this.accountRemainTime);
        dest.writeString(this.backupServerIp);
        // writeValue tags the value with its type or a null marker, so readValue in CREATOR can
        // return the object or null before the cast.
        dest.writeValue(this.multiFactorAuthentication);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.loginType);
        // Inherited UserInfo fields start here. They are read through getters because they are not
        // declared in this class.
        dest.writeString(this.getUserAccount());
        dest.writeString(this.getNickname());
        dest.writeString(this.getPhone());
        dest.writeString(this.getEmail());
        // Stored as the string "1" or "0"; CREATOR maps only "1" back to true.
        dest.writeString(this.isDefaultAccount() ? "1" : "0");
        dest.writeString(this.getAccountId());
        dest.writeValue(this.getAccountType());
        // Written with writeList and read back with readArrayList, so both ends must be kept in
        // step if this changes.
        dest.writeList(this.getAccountBindInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LoginInfo> CREATOR = new Parcelable.Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel source) {
            // Each read below takes the next value in writeToParcel's order. The first int
            // restores defaultPassword and the second restores the overdue flag.
            LoginInfo userInfo = new LoginInfo();
            userInfo.setDefaultPassword(source.readInt() == 1);
            userInfo.setPwdOverdue(source.readInt() == 1);
            userInfo.setPwdRemainValidDays(source.readInt());
            userInfo.setDomain(source.readString());
            userInfo.setGatewayInfoList(source.readArrayList(GatewayInfo.class.getClassLoader()));
            userInfo.setWarnBeforePwdInvalidDays(source.readString());
            userInfo.setAccountExpiredTime(source.readString());
            userInfo.setAccountRemainTime(source.readString());
            userInfo.setBackupServerIp(source.readString());
            userInfo.setMultiFactorAuthentication(
                (MultiFactorAuthentication) source.readValue(MultiFactorAuthentication.class.getClassLoader()));
            userInfo.setHeadImgUrl(source.readString());
            userInfo.setLoginType(source.readString());
            userInfo.setUserAccount(source.readString());
            userInfo.setNickname(source.readString());
            userInfo.setPhone(source.readString());
            userInfo.setEmail(source.readString());
            userInfo.setDefaultAccount("1".equals(source.readString()));
            userInfo.setAccountId(source.readString());
            userInfo.setAccountType((AccountType) source.readValue((AccountType.class.getClassLoader())));
            userInfo.setAccountBindInfo(source.readArrayList(AccountBindInfo.class.getClassLoader()));
            return userInfo;
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };
}
