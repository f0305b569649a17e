/*
 * A time window from TimeModel, plus the days it applies to, an on/off flag and a repeat mode,
 * packed into an Android Parcel. writeToParcel and the CREATOR must keep the same field order:
 * start, end, day count, day ordinals, enable as an int, then repeat mode.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.service.speedtest.pojo.TimeModel;

import java.util.HashSet;
import java.util.Set;

public class ControlSegment extends TimeModel implements Parcelable {
    /**
     * Held as a set, so a day appears at most once, and the field may be null until it is set.
     */
    private Set<DAY_OF_WEEK> dayOfWeeks;

    private boolean enable = true;

    private RepeatMode repeatMode = RepeatMode.WEEKLY;

    public Set<DAY_OF_WEEK> getDayOfWeeks() {
        return dayOfWeeks;
    }

    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    public static final Creator<ControlSegment> CREATOR = new Creator<ControlSegment>() {
        @Override
        public ControlSegment createFromParcel(Parcel source) {
            ControlSegment controlSegment = new ControlSegment();
            controlSegment.setStartTime(source.readString());
            controlSegment.setEndTime(source.readString());
            // This is the count that writeToParcel wrote. It is zero when the set was null, so a
            // null set comes back as an empty set, not null.
            int daySize = source.readInt();
            Set<DAY_OF_WEEK> dayOfWeeks = new HashSet<>();
            for (int i = 0; i < daySize; i++) {
                // Days travel as ordinals, so reordering the enum constants changes what stored
                // parcels mean. An ordinal past 6 throws ArrayIndexOutOfBoundsException.
                dayOfWeeks.add(DAY_OF_WEEK.values()[source.readInt()]);
            }
            controlSegment.setDayOfWeeks(dayOfWeeks);
            controlSegment.setEnable(source.readInt() != 0);
            controlSegment.setRepeatMode((RepeatMode)source.readValue(RepeatMode.class.getClassLoader()));
            return controlSegment;
        }

        @Override
        public ControlSegment[] newArray(int size) {
            return new ControlSegment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDayOfWeeks(Set<DAY_OF_WEEK> dayOfWeeks) {
        this.dayOfWeeks = dayOfWeeks;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getStartTime());
        dest.writeString(getEndTime());
        if (null != dayOfWeeks) {
            dest.writeInt(dayOfWeeks.size());
            for (DAY_OF_WEEK dayOfWeek : dayOfWeeks) {
                // Example: the set {DAY_OF_WEEK_1, DAY_OF_WEEK_3} writes 2, then 1 and 3 in the
                // set's iteration order.
                dest.writeInt(dayOfWeek.ordinal());
            }
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(enable ? 1 : 0);
        dest.writeValue(repeatMode);
    }

    public enum DAY_OF_WEEK {
        DAY_OF_WEEK_0,
        DAY_OF_WEEK_1,
        DAY_OF_WEEK_2,
        DAY_OF_WEEK_3,
        DAY_OF_WEEK_4,
        DAY_OF_WEEK_5,
        DAY_OF_WEEK_6
    }
}
