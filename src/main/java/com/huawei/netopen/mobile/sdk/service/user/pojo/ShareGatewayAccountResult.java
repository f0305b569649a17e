/*
 * Carries the outcome for one account in a gateway share request (the account, a failure reason
 * and additional info, all strings) and lets the object cross process boundaries through Android's
 * Parcel. writeToParcel and the CREATOR must keep the same field order, account, failedReason,
 * addtionalInfo, because a Parcel stores no field names.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareGatewayAccountResult implements Parcelable {
    public static final Creator<ShareGatewayAccountResult> CREATOR =
            new Creator<ShareGatewayAccountResult>() {
                @Override
                public ShareGatewayAccountResult createFromParcel(final Parcel source) {
                    // Rebuilds the object through its setters, reading strings in exactly the
                    // order writeToParcel wrote them; swapping two reads would silently put the
                    // reason into the account field.
                    ShareGatewayAccountResult shareGatewayAccountResult = new ShareGatewayAccountResult();
                    shareGatewayAccountResult.setAccount(source.readString());
                    shareGatewayAccountResult.setFailedReason(source.readString());
                    shareGatewayAccountResult.setAddtionalInfo(source.readString());
                    return shareGatewayAccountResult;
                }

                @Override
                public ShareGatewayAccountResult[] newArray(final int size) {
                    // Required by the Parcelable contract so Parcel can allocate typed arrays;
                    // every entry starts as null.
                    return new ShareGatewayAccountResult[size];
                }
            };

    private String account;

    private String failedReason;

    private String addtionalInfo;

    public String getAccount() {
        return account;
    }

    public String getAddtionalInfo() {
        return addtionalInfo;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setAccount(final String account) {
        this.account = account;
    }

    public void setAddtionalInfo(final String addtionalInfo) {
        this.addtionalInfo = addtionalInfo;
    }

    public void setFailedReason(final String failedReason) {
        this.failedReason = failedReason;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.account);
        parcel.writeString(this.failedReason);
        parcel.writeString(this.addtionalInfo);
    }
}
