/*
 * Bundles the outcome of starting a segment speed test: a list of per-segment results, two
 * start-up status strings and the ONT task ID. It implements Parcelable with hand-written
 * accessors. writeToParcel and the parcel constructor have to keep the same four-step order, with
 * the list first and then staInternetStartUpStatus, ontStartUpStatus and ontTaskId.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SegmentSpeedResult implements Parcelable {

    private List<GetSegmentSpeedResult> segmentSpeedResultList;

    private String staInternetStartUpStatus;

    private String ontStartUpStatus;

    private String ontTaskId;


    public String getOntStartUpStatus() {
        return ontStartUpStatus;
    }

    public String getOntTaskId() {
        return ontTaskId;
    }

    public List<GetSegmentSpeedResult> getSegmentSpeedResultList() {
        return segmentSpeedResultList;
    }

    public String getStaInternetStartUpStatus() {
        return staInternetStartUpStatus;
    }

    public void setOntStartUpStatus(String ontStartUpStatus) {
        this.ontStartUpStatus = ontStartUpStatus;
    }

    public void setOntTaskId(String ontTaskId) {
        this.ontTaskId = ontTaskId;
    }

    public void setSegmentSpeedResultList(List<GetSegmentSpeedResult> segmentSpeedResultList) {
        this.segmentSpeedResultList = segmentSpeedResultList;
    }

    public void setStaInternetStartUpStatus(String staInternetStartUpStatus) {
        this.staInternetStartUpStatus = staInternetStartUpStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores elements without their class names, so
        // GetSegmentSpeedResult.CREATOR rebuilds every element as that exact type. A null list is
        // written as a marker and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.segmentSpeedResultList);
        // All three values are strings, so swapping two writes, or two reads, gives no error. The
        // values are simply exchanged, for example ontStartUpStatus would come back holding the
        // task ID.
        dest.writeString(this.staInternetStartUpStatus);
        dest.writeString(this.ontStartUpStatus);
        dest.writeString(this.ontTaskId);
    }

    /**
     * This constructor is kept explicitly because declaring the parcel constructor removes the
     * implicit no-argument one.
     */
    public SegmentSpeedResult() {
    }

    protected SegmentSpeedResult(Parcel in) {
        this.segmentSpeedResultList = in.createTypedArrayList(GetSegmentSpeedResult.CREATOR);
        this.staInternetStartUpStatus = in.readString();
        this.ontStartUpStatus = in.readString();
        this.ontTaskId = in.readString();
    }

    /**
     * Android finds this CREATOR by name. createFromParcel runs the parcel constructor, and
     * newArray only allocates.
     */
    public static final Parcelable.Creator<SegmentSpeedResult> CREATOR = new Parcelable.Creator<SegmentSpeedResult>() {
        @Override
        public SegmentSpeedResult createFromParcel(Parcel source) {
            return new SegmentSpeedResult(source);
        }

        @Override
        public SegmentSpeedResult[] newArray(int size) {
            return new SegmentSpeedResult[size];
        }
    };
}
