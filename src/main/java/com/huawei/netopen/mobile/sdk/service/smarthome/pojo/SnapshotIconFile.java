package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * SnapshotIconFile
 *
 */
public class SnapshotIconFile implements Parcelable {
    /**
     * The bitmap is read unconditionally, which only matches a parcel where writeToParcel actually
     * wrote a bitmap.
     */
    public static final Parcelable.Creator<SnapshotIconFile> CREATOR = new Parcelable.Creator<SnapshotIconFile>() {

        @Override
        public SnapshotIconFile createFromParcel(Parcel source) {
            SnapshotIconFile snapshotIconFile = new SnapshotIconFile();
            snapshotIconFile.setBitmap(Bitmap.CREATOR.createFromParcel((source)));
            return snapshotIconFile;
        }

        @Override
        public SnapshotIconFile[] newArray(int size) {
            return new SnapshotIconFile[size];
        }
    };
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * When bitmap is null nothing is written at all, so the parcel carries no marker of absence
     * for the creator to check.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.bitmap != null) {
            this.bitmap.writeToParcel(dest, flags);
        }
    }
}
