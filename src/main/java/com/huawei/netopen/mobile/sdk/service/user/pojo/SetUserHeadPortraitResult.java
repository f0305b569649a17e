/*
 * Extends BaseResult with an MD5 string for the user's head portrait, and parcels the inherited
 * success flag followed by that string. createFromParcel builds a fresh instance and restores both
 * values through setters.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class SetUserHeadPortraitResult extends BaseResult implements Parcelable {
    private String userHeadPortraitMd5;
    
    public String getUserHeadPortraitMd5() {
        return this.userHeadPortraitMd5;
    }
    
    public void setUserHeadPortraitMd5(String userHeadPortraitMd5) {
        this.userHeadPortraitMd5 = userHeadPortraitMd5;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Success goes out as the byte 1 or 0.
        parcel.writeByte((byte) (this.isSuccess() ? 1 : 0));
        parcel.writeString(this.userHeadPortraitMd5);
    }
    
    public static final Parcelable.Creator<SetUserHeadPortraitResult> CREATOR =
        new Parcelable.Creator<SetUserHeadPortraitResult>() {
        
            @Override
            public SetUserHeadPortraitResult createFromParcel(Parcel in) {
                SetUserHeadPortraitResult headPortraitResult = new SetUserHeadPortraitResult();
                // Any nonzero byte reads as true here, while ReplaceGatewayResult accepts only 1;
                // the two agree for the 1 and 0 that this class writes.
                headPortraitResult.setSuccess(in.readByte() != 0);
                headPortraitResult.setUserHeadPortraitMd5(in.readString());

                return headPortraitResult;
            }
            
            @Override
            public SetUserHeadPortraitResult[] newArray(int size) {
                return new SetUserHeadPortraitResult[size];
            }
        };
}
