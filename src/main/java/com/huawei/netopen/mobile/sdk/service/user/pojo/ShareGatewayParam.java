/*
 * Holds the input for sharing a gateway with other accounts: an account type, a list of
 * ShareGatewayAccount entries, a send type and a language string. It moves across processes as a
 * Parcelable. The enums go through writeValue/readValue, the list through writeList/readArrayList
 * and the language as a plain string, in a fixed order that both sides must keep.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShareGatewayParam implements Parcelable {

    public static final Creator<ShareGatewayParam> CREATOR = new Creator<ShareGatewayParam>() {
        @Override
        public ShareGatewayParam createFromParcel(final Parcel parcel) {
            ShareGatewayParam param = new ShareGatewayParam();
            // Each read passes the class loader of the type it is cast to, so the enum and list
            // element classes resolve when the Parcel is unpacked; reading out of order would make
            // these casts throw ClassCastException.
            param.setAccountType((AccountType) parcel.readValue(AccountType.class.getClassLoader()));
            param.setAccountInfoList(parcel.readArrayList(ShareGatewayAccount.class.getClassLoader()));
            param.setSendType((SendType) parcel.readValue(SendType.class.getClassLoader()));
            param.setLanguage(parcel.readString());
            return param;
        }

        @Override
        public ShareGatewayParam[] newArray(final int size) {
            return new ShareGatewayParam[size];
        }
    };

    private AccountType accountType;

    private List<ShareGatewayAccount> accountInfoList;

    private SendType sendType;

    private String language;

    public List<ShareGatewayAccount> getAccountInfoList() {
        return accountInfoList;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public String getLanguage() {
        return language;
    }

    public SendType getSendType() {
        return sendType;
    }

    public void setAccountInfoList(final List<ShareGatewayAccount> accountInfoList) {
        this.accountInfoList = accountInfoList;
    }

    public void setAccountType(final AccountType accountType) {

        this.accountType = accountType;
    }

    /**
     * Sets language.
     *
     * @param language the language
     */
    public void setLanguage(final String language) {
        this.language = language;
    }

    public void setSendType(final SendType sendType) {
        this.sendType = sendType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeValue(this.accountType);
        // A null list is written as a marker and read back as null, so an unset list round-trips
        // as null rather than as an empty list.
        parcel.writeList(this.accountInfoList);
        parcel.writeValue(this.sendType);
        parcel.writeString(this.language);
    }

}
