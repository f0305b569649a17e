/*
 * Parcelable form of MemberInfo with its own wire layout. writeToParcel writes account, admin
 * flag, nickname, comment, phone, email, default flag, account ID and last login date, and CREATOR
 * reads them back in that same order into a fresh object. MemberInfo puts the date before the
 * account ID, so the two layouts are not interchangeable.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class MemberFullInfo extends MemberInfo implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getUserAccount());
        // Booleans travel as the strings "1" or "0", and only "1" reads back as true.
        dest.writeString(this.isAdminAccount() ? "1" : "0");
        dest.writeString(this.getNickname());
        dest.writeString(this.getComment());
        dest.writeString(this.getPhone());
        dest.writeString(this.getEmail());
        dest.writeString(this.isDefaultAccount() ? "1" : "0");
        dest.writeString(this.getAccountId());
        dest.writeValue(this.getLastLoginDate());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MemberFullInfo> CREATOR = new Parcelable.Creator<MemberFullInfo>() {
        @Override
        public MemberFullInfo createFromParcel(Parcel source) {
            MemberFullInfo memberFullInfoVo = new MemberFullInfo();
            memberFullInfoVo.setUserAccount(source.readString());
            memberFullInfoVo.setIfAdmin("1".equals(source.readString()));
            memberFullInfoVo.setNickname(source.readString());
            memberFullInfoVo.setComment(source.readString());
            memberFullInfoVo.setPhone(source.readString());
            memberFullInfoVo.setEmail(source.readString());
            memberFullInfoVo.setDefaultAccount("1".equals(source.readString()));
            memberFullInfoVo.setAccountId(source.readString());
            memberFullInfoVo.setLastLoginDate((Date) source.readValue(Date.class.getClassLoader()));
            return memberFullInfoVo;
        }

        @Override
        public MemberFullInfo[] newArray(int size) {
            return new MemberFullInfo[size];
        }
    };
}
