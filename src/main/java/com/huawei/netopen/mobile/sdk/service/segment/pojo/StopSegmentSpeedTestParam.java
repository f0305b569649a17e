/*
 * Identifies the speed test to stop by task ID plus an index list, and copies both through a
 * Parcel with writeToParcel and the matching constructor, taskId first.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class StopSegmentSpeedTestParam implements Parcelable {

    private String taskId;

    /**
     * A single string rather than a list, so any separators it contains are passed through
     * unparsed.
     */
    private String indexList;

    public StopSegmentSpeedTestParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(taskId);
        parcel.writeString(indexList);
    }

    public static final Parcelable.Creator<StopSegmentSpeedTestParam> CREATOR = new Parcelable.Creator<StopSegmentSpeedTestParam>() {

        @Override
        public StopSegmentSpeedTestParam createFromParcel(Parcel in) {
            return new StopSegmentSpeedTestParam(in);
        }

        @Override
        public StopSegmentSpeedTestParam[] newArray(int size) {
            return new StopSegmentSpeedTestParam[size];
        }
    };

    /**
     * Reads the two strings in the order writeToParcel wrote them; swapping either side would
     * exchange taskId and indexList.
     */
    protected StopSegmentSpeedTestParam(Parcel in) {
        taskId = in.readString();
        indexList = in.readString();

    }

    public String getTaskId() {
        return taskId;
    }

    public String getIndexList() {
        return indexList;
    }

    public void setIndexList(String indexList) {
        this.indexList = indexList;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}
