/*
 * Holds an account and a comment for a gateway share entry, with the same shape and Parcel layout
 * as SetUserCommentParam: two strings, account first and then comment.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareGatewayAccount implements Parcelable {
    
    private String account;
    
    private String comment;
    
    public String getAccount() {
        return account;
    }
    
    public String getComment() {
        return comment;
    }
    
    public void setAccount(String account) {
        this.account = account;
    }
    
    public void setComment(String comment) {
        this.comment = comment;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads account first and comment second, so this write order must not
        // change unless both sides change together.
        dest.writeString(this.account);
        dest.writeString(this.comment);
    }
    
    public static final Creator<ShareGatewayAccount> CREATOR = new Creator<ShareGatewayAccount>() {
        @Override
        public ShareGatewayAccount createFromParcel(Parcel in) {
            // The local variable is the new instance being filled by the setters and returned
            // after both reads, because the class has no Parcel constructor.
            ShareGatewayAccount account = new ShareGatewayAccount();
            account.setAccount(in.readString());
            account.setComment(in.readString());

            return account;
        }
        
        @Override
        public ShareGatewayAccount[] newArray(int size) {
            return new ShareGatewayAccount[size];
        }
    };
}
