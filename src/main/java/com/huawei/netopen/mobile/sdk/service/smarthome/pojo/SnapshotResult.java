/*
 * Carries the outcome of a snapshot request: the success flag inherited from BaseResult plus a
 * local file path. Only these two values go into the Parcel, success as one byte followed by
 * localPath, and CREATOR reads them back in that order.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * SnapshotResult
 *
 */
public class SnapshotResult extends BaseResult implements Parcelable {
    public static final Parcelable.Creator<SnapshotResult> CREATOR = new Parcelable.Creator<SnapshotResult>() {
        @Override
        public SnapshotResult createFromParcel(Parcel source) {
            SnapshotResult snapshotResult = new SnapshotResult();
            // Any non-zero byte is taken as success; the byte must be read before the path to
            // match writeToParcel.
            snapshotResult.setSuccess(source.readByte() != 0);
            snapshotResult.setLocalPath(source.readString());
            return snapshotResult;
        }

        @Override
        public SnapshotResult[] newArray(int size) {
            return new SnapshotResult[size];
        }
    };
    private String localPath;


    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.isSuccess() ? 1 : 0));
        dest.writeString(this.localPath);
    }
}
