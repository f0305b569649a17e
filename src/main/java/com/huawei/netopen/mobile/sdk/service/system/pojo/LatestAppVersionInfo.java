/*
 * Describes the newest available app version as five strings (name, code, download URL,
 * description, minimum supported version name) and carries them across Android Parcel boundaries.
 * writeToParcel and CREATOR must list the fields in the same order, because a parcel holds values
 * by position, not by name.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 应用最新版本
 * 
 */
public class LatestAppVersionInfo implements Parcelable {
    private String appVersionName;

    /**
     * The version code is kept as a String, so any numeric comparison needs the caller to parse it
     * first.
     */
    private String appVersionCode;

    private String appVersionUrl;

    private String appVersionDescription;

    //最低支持的版本名称
    private String minSupportVerName;

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionDescription() {
        return appVersionDescription;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppVersionUrl() {
        return appVersionUrl;
    }

    public String getMinSupportVerName() {
        return minSupportVerName;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionDescription(String appVersionDescription) {
        this.appVersionDescription = appVersionDescription;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setAppVersionUrl(String appVersionUrl) {
        this.appVersionUrl = appVersionUrl;
    }

    public void setMinSupportVerName(String minSupportVerName) {
        this.minSupportVerName = minSupportVerName;
    }

    /**
     * Writes all five fields in a fixed order. A null field is written as null and read back as
     * null by readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appVersionName);
        dest.writeString(appVersionCode);
        dest.writeString(appVersionUrl);
        dest.writeString(appVersionDescription);
        dest.writeString(minSupportVerName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Parcelable.Creator<LatestAppVersionInfo> CREATOR = new Parcelable.Creator<LatestAppVersionInfo>() {
        @Override
        public LatestAppVersionInfo createFromParcel(Parcel in) {
            // Rebuilds the object through the no-arg constructor and the setters. The read order
            // below mirrors writeToParcel exactly; reordering either side would swap values, for
            // example putting the URL into the description.
            LatestAppVersionInfo app = new LatestAppVersionInfo();
            app.setAppVersionName(in.readString());
            app.setAppVersionCode(in.readString());
            app.setAppVersionUrl(in.readString());
            app.setAppVersionDescription(in.readString());
            app.setMinSupportVerName(in.readString());
            return app;
        }

        @Override
        public LatestAppVersionInfo[] newArray(int size) {
            return new LatestAppVersionInfo[size];
        }
    };
}
