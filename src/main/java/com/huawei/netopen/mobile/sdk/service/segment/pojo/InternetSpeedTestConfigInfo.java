/*
 * Groups a configuration state, a protocol and a list of URL entries, and parcels them in that
 * order. The two objects go through writeValue and readValue with their class loaders, and the
 * list goes through the typed-list calls that use InternetTestUrlInfo's CREATOR.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter and a setter for each of the three fields.
 */
@Getter
@Setter
public class InternetSpeedTestConfigInfo implements Parcelable {
    private SegmentTestConfigState segmentTestConfigState;
    private SegmentTestConfigProtocol segmentTestConfigProtocol;
    private List<InternetTestUrlInfo> internetTestUrlInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.segmentTestConfigState);
        dest.writeValue(this.segmentTestConfigProtocol);
        // writeTypedList requires the read side to use createTypedArrayList with the element
        // CREATOR. A null list is read back as null, and a null element is read back as a null
        // entry.
        dest.writeTypedList(this.internetTestUrlInfos);
    }

    public InternetSpeedTestConfigInfo() {}

    protected InternetSpeedTestConfigInfo(Parcel in) {
        this.segmentTestConfigState =
            (SegmentTestConfigState) in.readValue(SegmentTestConfigState.class.getClassLoader());
        this.segmentTestConfigProtocol =
            (SegmentTestConfigProtocol) in.readValue(SegmentTestConfigProtocol.class.getClassLoader());
        this.internetTestUrlInfos = in.createTypedArrayList(InternetTestUrlInfo.CREATOR);
    }

    public static final Parcelable.Creator<InternetSpeedTestConfigInfo> CREATOR =
        new Parcelable.Creator<InternetSpeedTestConfigInfo>() {
            @Override
            public InternetSpeedTestConfigInfo createFromParcel(Parcel source) {
                return new InternetSpeedTestConfigInfo(source);
            }

            @Override
            public InternetSpeedTestConfigInfo[] newArray(int size) {
                return new InternetSpeedTestConfigInfo[size];
            }
        };
}
