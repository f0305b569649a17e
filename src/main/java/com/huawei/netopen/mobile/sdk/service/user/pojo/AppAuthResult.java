/*
 * Wraps the success flag of an app authentication result so it can travel in an Android Parcel;
 * the flag is the only value written, so writeToParcel and the Parcel constructor must stay in
 * step.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class AppAuthResult extends BaseResult implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores the boolean boxed with a type tag, which readValue in the constructor
        // relies on to rebuild it.
        dest.writeValue(isSuccess());
    }

    public AppAuthResult(Parcel in) {
        setSuccess((Boolean) in.readValue(Boolean.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<AppAuthResult> CREATOR = new Parcelable.Creator<AppAuthResult>() {

        @Override
        public AppAuthResult createFromParcel(Parcel source) {
            return new AppAuthResult(source);
        }

        @Override
        public AppAuthResult[] newArray(int size) {
            return new AppAuthResult[size];
        }

    };
}
