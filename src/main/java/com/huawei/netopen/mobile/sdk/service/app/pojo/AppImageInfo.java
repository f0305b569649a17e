package com.huawei.netopen.mobile.sdk.service.app.pojo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppImageInfo implements Parcelable {

    private String appId;

    private String imageString;

    private Bitmap image;

    public static final Creator<AppImageInfo> CREATOR = new Creator<AppImageInfo>() {
        @Override
        public AppImageInfo createFromParcel(final Parcel parcel) {
            AppImageInfo appImageInfo = new AppImageInfo();
            appImageInfo.setAppId(parcel.readString());
            appImageInfo.setImageString(parcel.readString());
            // Reads a presence flag after the two strings and then, if set, a Bitmap, in the
            // same position where writeToParcel writes image.
            if (parcel.readInt() != 0) {
                appImageInfo.setImage(Bitmap.CREATOR.createFromParcel(parcel));
            }
            return appImageInfo;
        }

        @Override
        public AppImageInfo[] newArray(final int size) {
            return new AppImageInfo[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(appId);
        parcel.writeString(imageString);

        // Writes a presence flag, then the bitmap only when image is non-null.
        if (image != null) {
            parcel.writeInt(1);
            image.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
