/*
 * Describes a recurring time slot: a set of weekdays plus start and stop times kept as strings.
 * Weekdays enter as comma-separated day numbers through setWeekDays, which maps each one to a
 * DAY_OF_WEEK constant. They can be read back as the set itself, or through getWeekDays as the
 * constants' ordinals joined by commas. Over a parcel the days travel as a count followed by one
 * ordinal each.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment.DAY_OF_WEEK;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 时间段
 */
public class PeriodTime implements Parcelable
{
    
    public static final Parcelable.Creator<PeriodTime> CREATOR = new Creator<PeriodTime>() {
        
        @Override
        public PeriodTime createFromParcel(final Parcel in) {
            return new PeriodTime(in);
        }
        
        @Override
        public PeriodTime[] newArray(final int size) {
            return new PeriodTime[size];
        }
    };
    
    /**
     * 周数
     */
    private Set<DAY_OF_WEEK> weekDays;
    
    private String startTime;
    
    private String stopTime;
    
    /**
     * @return 开始时间
     */
    public String getStartTime()
    {
        return startTime;
    }
    
    /**
     * @return 结束时间
     */
    public String getStopTime()
    {
        return stopTime;
    }
    
    /**
     * @return 周数
     */
    public Set<DAY_OF_WEEK> getWeekDayList()
    {
        return weekDays;
    }
    
    /**
     * @return 周数
     */
    public String getWeekDays()
    {
        // Expects weekDays to have been filled by setWeekDays or the parcel constructor. Each
        // ordinal is followed by a comma and the last comma is cut off: ordinals 1 and 3 give
        // "1,3", in HashSet order, and an empty set gives "".
        StringBuffer sb = new StringBuffer();
        
        for(DAY_OF_WEEK d : weekDays){
            sb.append(d.ordinal());
            sb.append(',');
        }
        return StringUtils.isEmpty(sb.toString()) ? sb.toString() : sb.toString().substring(0, sb.length() - 1);
        
    }
    
    /**
     * @param startTime 开始时间
     */
    public void setStartTime(final String startTime)
    {
        this.startTime = startTime;
    }
    
    /**
     * @param stopTime 结束时间
     */
    public void setStopTime(final String stopTime)
    {
        this.stopTime = stopTime;
    }
    
    /**
     * @param weekDays 周数
     */
    public void setWeekDays(final String weekDays)
    {
        // Each piece is prefixed with "DAY_OF_WEEK_" and looked up by name, so "1,3" yields
        // DAY_OF_WEEK_1 and DAY_OF_WEEK_3. A piece with no matching constant makes valueOf throw
        // IllegalArgumentException, repeats collapse in the set, and null or "" gives an empty
        // set.
        Set<DAY_OF_WEEK> days = new HashSet<>();
        if (StringUtils.isNotEmpty(weekDays)){
            for(String day: weekDays.split(",")){
                days.add(DAY_OF_WEEK.valueOf("DAY_OF_WEEK_"+day));
            }
        }

        this.weekDays = days;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(startTime);
        out.writeString(stopTime);
        
        // A null set is written as count 0, so it comes back from the parcel as an empty set
        // rather than null.
        if (null != weekDays) {
            out.writeInt(weekDays.size());
            for (DAY_OF_WEEK val : weekDays) {
                out.writeInt(val.ordinal());
            }
        }
        else {
            out.writeInt(0);
        }
    }
    
    protected PeriodTime(final Parcel in) {
        this.startTime = in.readString();
        this.stopTime = in.readString();
        
        int size = in.readInt();
        Set<DAY_OF_WEEK> weekDays = new HashSet<>();
        for (int i = 0; i < size; i++) {
            // Ordinals index straight into values(), so the enum's constant order must be the same
            // on both sides of the parcel.
            weekDays.add(DAY_OF_WEEK.values()[in.readInt()]);
        }
        this.weekDays = weekDays;
    }

    public PeriodTime() {

    }
}
