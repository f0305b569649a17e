/*
 * Login check result that adds the stored login details to the success flag from BaseResult and
 * parcels both for Android.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.Getter;
import lombok.Setter;

/**
 * <p>
 * 是否已经登录结果
 * </p>
 * 
 */
@Getter
@Setter
public class IsLoginedResult extends BaseResult implements Parcelable {
    
    public static final Creator<IsLoginedResult> CREATOR = new Creator<IsLoginedResult>() {
        @Override
        public IsLoginedResult createFromParcel(Parcel in) {
            IsLoginedResult result = new IsLoginedResult();
            // The success flag travels as one byte: writeToParcel stores 1 for true and 0 for
            // false, and any nonzero byte reads back as true.
            result.setSuccess(in.readByte() != 0);
            // Login info is read second, mirroring its writeValue after the flag byte.
            result.setLoginInfo((LoginInfo)in.readValue(LoginInfo.class.getClassLoader()));
            return result;
        }

        @Override
        public IsLoginedResult[] newArray(int size) {
            return new IsLoginedResult[size];
        }
    };


    private LoginInfo loginInfo;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSuccess() ? 1 : 0));
        dest.writeValue(loginInfo);
    }
}
