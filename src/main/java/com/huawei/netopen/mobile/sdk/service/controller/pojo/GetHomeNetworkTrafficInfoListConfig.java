/*
 * Holds the start and end of a time range for a home network traffic list request and carries it
 * across an Android Parcel. Dates are copied on every get and set, so callers never share the
 * stored Date objects. writeToParcel reads through the getters, so it always writes two non-null
 * dates, start first and end second.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 获取家庭网络流量统计列表参数
 */
public class GetHomeNetworkTrafficInfoListConfig implements Parcelable {
    private Date endTime;

    private Date startTime;

    /**
     * @return 返回 endTime
     */
    public Date getEndTime() {
        // An unset end time becomes the moment of this first call and then stays fixed, so later
        // calls return copies of that same instant, including the call made by writeToParcel.
        if (null == endTime) {
            endTime = new Date();
        }
        return new Date(endTime.getTime());
    }

    /**
     * @return 返回 startTime
     */
    public Date getStartTime() {
        if (null == startTime) {
            startTime = new Date();
        }
        return new Date(startTime.getTime());
    }

    /**
     * @param endTime 设置 endTime
     */
    public void setEndTime(Date endTime) {
        // Null is ignored rather than stored, so a date that has been set cannot be cleared back
        // to the lazy default.
        if (null != endTime) {
            this.endTime = (Date) endTime.clone();
        }
    }

    /**
     * @param startTime 设置 startTime
     */
    public void setStartTime(Date startTime) {
        if (null != startTime) {
            this.startTime = (Date) startTime.clone();
        }
    }

    public static final Parcelable.Creator<GetHomeNetworkTrafficInfoListConfig> CREATOR = new Creator<GetHomeNetworkTrafficInfoListConfig>() {
        @Override
        public GetHomeNetworkTrafficInfoListConfig createFromParcel(Parcel in) {
            GetHomeNetworkTrafficInfoListConfig getHomeNetworkTrafficInfoListConfig = new GetHomeNetworkTrafficInfoListConfig();
            getHomeNetworkTrafficInfoListConfig.setStartTime((Date) in.readValue(Date.class.getClassLoader()));
            getHomeNetworkTrafficInfoListConfig.setEndTime((Date) in.readValue(Date.class.getClassLoader()));
            return getHomeNetworkTrafficInfoListConfig;
        }

        @Override
        public GetHomeNetworkTrafficInfoListConfig[] newArray(int size) {
            return new GetHomeNetworkTrafficInfoListConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getStartTime());
        dest.writeValue(getEndTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
