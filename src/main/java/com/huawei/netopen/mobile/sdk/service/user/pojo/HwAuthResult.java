/*
 * Authentication result that carries only the success flag inherited from BaseResult across
 * Android components.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.NoArgsConstructor;

/**
 * <p>
 * 华为身份认证结果
 * </p>
 * 
 */
@NoArgsConstructor
public class HwAuthResult extends BaseResult implements Parcelable {
    
    public static final Creator<HwAuthResult> CREATOR = new Creator<HwAuthResult>() {
        @Override
        public HwAuthResult createFromParcel(Parcel in) {
            return new HwAuthResult(in);
        }
        
        @Override
        public HwAuthResult[] newArray(int size) {
            return new HwAuthResult[size];
        }
    };
    
    /**
     * Reads the flag with readValue, the counterpart of writeValue in writeToParcel, so the value
     * travels as a boxed Boolean. For example, true is written as Boolean.TRUE and restored
     * through setSuccess.
     */
    public HwAuthResult(Parcel in) {
        setSuccess((Boolean)in.readValue(Boolean.class.getClassLoader()));
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(isSuccess());
    }
}
