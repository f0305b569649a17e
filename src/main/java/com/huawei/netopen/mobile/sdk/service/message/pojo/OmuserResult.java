/*
 * Holds one Omuser query result with account, phone number and nickname, prints them in toString
 * and passes them through an Android Parcel.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Omuser查询结果实体类
 *
 */
public class OmuserResult implements Parcelable {

    /**
     * 账号
     */
    private String account;

    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * 昵称
     */
    private String nickName;

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return "OmuserResult{" +
                "account='" + account + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel order is nickName, account, phoneNumber, not the declaration order, and
     * createFromParcel reads in this same order. Because all three are strings, a mismatch would
     * silently put values in the wrong fields rather than fail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickName);
        dest.writeString(this.account);
        dest.writeString(this.phoneNumber);
    }

    public static final Creator<OmuserResult> CREATOR = new Creator<OmuserResult>() {
        // Reads the three strings in writeToParcel's order and sets them on a fresh instance; null
        // strings written by writeString read back as null.
        public OmuserResult createFromParcel(Parcel source) {
            OmuserResult omuserResult = new OmuserResult();
            omuserResult.setNickName(source.readString());
            omuserResult.setAccount(source.readString());
            omuserResult.setPhoneNumber(source.readString());
            return omuserResult;
        }

        public OmuserResult[] newArray(int size) {
            return new OmuserResult[size];
        }
    };
}
