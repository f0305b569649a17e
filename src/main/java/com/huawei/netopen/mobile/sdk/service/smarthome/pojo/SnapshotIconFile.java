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
     * The bitmap is read only when the marker written by writeToParcel says that a bitmap
     * follows.
     */
    public static final Parcelable.Creator<SnapshotIconFile> CREATOR = new Parcelable.Creator<SnapshotIconFile>() {

        @Override
        public SnapshotIconFile createFromParcel(Parcel source) {
            SnapshotIconFile snapshotIconFile = new SnapshotIconFile();
            if (source.readInt() != 0) {
                snapshotIconFile.setBitmap(Bitmap.CREATOR.createFromParcel((source)));
            }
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
     * A marker is written first, so that the creator can tell whether a bitmap follows
     * when bitmap is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bitmap != null ? 1 : 0);
        if (this.bitmap != null) {
            this.bitmap.writeToParcel(dest, flags);
        }
    }
}
