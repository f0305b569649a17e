/*
 * Describes a statistics time window, made of a start date, an end date and a sampling cycle, and
 * can be written to a Parcel. Dates are cloned both when set and when read, so callers never share
 * a Date instance with the filter.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class StatFilter implements Parcelable {

    private Date endTime;

    private Date startTime;

    private CYCLE cycle;

    public enum CYCLE {
        /**
         * Each cycle carries its interval text; for example, DAY gives "1day".
         */
        MIN("5min"), HOUR("1hour"), DAY("1day");

        CYCLE(String cycle) {
            this.value = cycle;
        }

        public String getValue() {
            return value;
        }

        private String value;
    }

    public CYCLE getCycle() {
        return cycle;
    }

    public Date getEndTime() {
        return endTime == null ? null : (Date) endTime.clone();
    }

    public Date getStartTime() {
        return startTime == null ? null : (Date) startTime.clone();
    }

    public void setCycle(CYCLE cycle) {
        this.cycle = cycle;
    }

    /**
     * A null argument is ignored, so once a date is set it cannot be cleared through the setter.
     */
    public void setEndTime(Date endTime) {
        if (endTime != null) {
            this.endTime = (Date) endTime.clone();
        }
    }

    public void setStartTime(Date startTime) {
        if (startTime != null) {
            this.startTime = (Date) startTime.clone();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The values are written with writeValue as cycle, start, end. createFromParcel reads the
        // same three in that order, and its setters clone the dates again.
        dest.writeValue(cycle);
        dest.writeValue(getStartTime());
        dest.writeValue(getEndTime());
    }

    public static final Parcelable.Creator<StatFilter> CREATOR = new Parcelable.Creator<StatFilter>() {
        @Override
        public StatFilter createFromParcel(Parcel source) {
            StatFilter statFilter = new StatFilter();
            statFilter.setCycle((CYCLE) source.readValue(CYCLE.class.getClassLoader()));
            statFilter.setStartTime((Date) source.readValue(Date.class.getClassLoader()));
            statFilter.setEndTime((Date) source.readValue(Date.class.getClassLoader()));
            return statFilter;
        }

        @Override
        public StatFilter[] newArray(int size) {
            return new StatFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
