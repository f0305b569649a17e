/*
 * Wraps a list of feedback ids to delete and lets Android pass the list between components through
 * a Parcel.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * DeleteFeedbackParam
 */
public class DeleteFeedbackParam implements Parcelable {
    private List<String> feedbackIds;

    public List<String> getFeedbackIds() {
        return feedbackIds;
    }

    public void setFeedbackIds(List<String> feedbackIds) {
        this.feedbackIds = feedbackIds;
    }

    public DeleteFeedbackParam() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This list is the only value written, and the Parcel constructor must read it back in the
        // same order.
        dest.writeStringList(this.feedbackIds);
    }

    protected DeleteFeedbackParam(Parcel in) {
        // Rebuilds the list from the parcel as a new ArrayList of strings.
        this.feedbackIds = in.createStringArrayList();
    }

    /**
     * Android uses this creator to build instances and arrays when the object is read from a
     * Parcel.
     */
    public static final Parcelable.Creator<DeleteFeedbackParam> CREATOR = new Parcelable.Creator<DeleteFeedbackParam>() {
        @Override
        public DeleteFeedbackParam createFromParcel(Parcel source) {
            return new DeleteFeedbackParam(source);
        }

        @Override
        public DeleteFeedbackParam[] newArray(int size) {
            return new DeleteFeedbackParam[size];
        }
    };
}
