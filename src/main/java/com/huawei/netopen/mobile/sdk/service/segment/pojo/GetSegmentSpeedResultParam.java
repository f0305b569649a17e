/*
 * Wraps one string, taskId, and makes it Parcelable: writeToParcel writes the string, the Parcel
 * constructor reads it back, and CREATOR builds instances from a Parcel through that constructor.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSegmentSpeedResultParam implements Parcelable {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null taskId is written and read back as null, since writeString and readString handle
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
    }

    public GetSegmentSpeedResultParam() {}

    protected GetSegmentSpeedResultParam(Parcel in) {
        this.taskId = in.readString();
    }

    public static final Parcelable.Creator<GetSegmentSpeedResultParam> CREATOR =
        new Parcelable.Creator<GetSegmentSpeedResultParam>() {
            @Override
            public GetSegmentSpeedResultParam createFromParcel(Parcel source) {
                return new GetSegmentSpeedResultParam(source);
            }

            @Override
            public GetSegmentSpeedResultParam[] newArray(int size) {
                return new GetSegmentSpeedResultParam[size];
            }
        };
}
