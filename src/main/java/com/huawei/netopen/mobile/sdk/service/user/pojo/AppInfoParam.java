/*
 * Describes the calling app's version and type for transport in a Parcel; appType defaults to
 * "android" and has no setter, so only the Parcel constructor can change it.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;

@Getter
public class AppInfoParam implements Parcelable {
    private String appVersion;

    private String appType = "android";

    /**
     * Reads the fields in the same order writeToParcel writes them, version first and then type;
     * reordering either side would swap the two values.
     */
    protected AppInfoParam(Parcel in) {
        appVersion = in.readString();
        appType = in.readString();
    }

    /**
     * A new instance keeps the "android" default for appType.
     */
    public AppInfoParam() {
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appVersion);
        dest.writeString(appType);
    }

    public static final Creator<AppInfoParam> CREATOR = new Creator<AppInfoParam>() {
        @Override
        public AppInfoParam createFromParcel(Parcel in) {
            return new AppInfoParam(in);
        }

        @Override
        public AppInfoParam[] newArray(int size) {
            return new AppInfoParam[size];
        }
    };
}
