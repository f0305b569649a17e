/*
 * Carries one app's id, name, title, image string and four status flags, and can be passed between
 * components as an Android Parcelable. writeToParcel and CREATOR.createFromParcel form a matched
 * pair that moves four strings and then four flag bytes in the same order. Any change to the
 * fields must be made on both sides in the same position.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppInfo implements Parcelable {
    private String appId;
    private String name;
    private String title;
    private String image;
    private boolean installStatus;
    private boolean needUpgrade;
    private boolean buyStatus;
    private boolean free;

    /**
     * Reads must mirror writeToParcel exactly; adding a field on one side only shifts every later
     * value onto the wrong setter.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(final Parcel parcel) {
            AppInfo appInfo = new AppInfo();
            appInfo.setAppId(parcel.readString());
            appInfo.setName(parcel.readString());
            appInfo.setTitle(parcel.readString());
            appInfo.setImage(parcel.readString());
            // Each boolean travels as one byte; any non-zero byte reads back as true, so 1 gives
            // true and 0 gives false.
            appInfo.setInstallStatus(parcel.readByte() != 0);
            appInfo.setNeedUpgrade(parcel.readByte() != 0);
            appInfo.setBuyStatus(parcel.readByte() != 0);
            appInfo.setFree(parcel.readByte() != 0);

            return appInfo;
        }

        @Override
        public AppInfo[] newArray(final int size) {
            return new AppInfo[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(appId);
        parcel.writeString(name);
        parcel.writeString(title);
        parcel.writeString(image);
        parcel.writeByte(installStatus ? (byte) 1 : (byte) 0);
        parcel.writeByte(needUpgrade ? (byte) 1 : (byte) 0);
        parcel.writeByte(buyStatus ? (byte) 1 : (byte) 0);
        parcel.writeByte(free ? (byte) 1 : (byte) 0);
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
