/*
 * Holds the list of account strings with which a gateway should stop being shared, and carries it
 * between processes as a Parcelable.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UnshareGatewayParam implements Parcelable {

    public static final Creator<UnshareGatewayParam> CREATOR = new Creator<UnshareGatewayParam>() {
        @Override
        public UnshareGatewayParam createFromParcel(final Parcel parcel) {
            UnshareGatewayParam params = new UnshareGatewayParam();
            // readArrayList uses the String class loader to match writeList in writeToParcel; a
            // null list is written as a marker and comes back null, while an empty list comes back
            // as an empty ArrayList.
            params.setAccountList(parcel.readArrayList(String.class.getClassLoader()));
            return params;
        }

        @Override
        public UnshareGatewayParam[] newArray(final int size) {
            return new UnshareGatewayParam[size];
        }
    };

    private List<String> accountList;

    public List<String> getAccountList() {
        return accountList;
    }

    public void setAccountList(final List<String> accountList) {
        this.accountList = accountList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeList(this.accountList);
    }

}
