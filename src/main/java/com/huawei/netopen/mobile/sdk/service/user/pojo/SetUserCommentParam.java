/*
 * Pairs an account string with a comment string for setting a user's comment. Both cross Android
 * Parcels as two strings, account first, and createFromParcel reads them back in that order into a
 * new instance through setters.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SetUserCommentParam implements Parcelable {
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
        // Account must be written before comment to match the read order in createFromParcel;
        // either may be null, since writeString and readString carry null.
        dest.writeString(this.account);
        dest.writeString(this.comment);
    }
    
    public static final Creator<SetUserCommentParam> CREATOR = new Creator<SetUserCommentParam>() {
        
        @Override
        public SetUserCommentParam createFromParcel(Parcel in) {
            SetUserCommentParam param = new SetUserCommentParam();
            param.setAccount(in.readString());
            param.setComment(in.readString());

            return param;
        }
        
        @Override
        public SetUserCommentParam[] newArray(int size) {
            return new SetUserCommentParam[size];
        }
    };
}
