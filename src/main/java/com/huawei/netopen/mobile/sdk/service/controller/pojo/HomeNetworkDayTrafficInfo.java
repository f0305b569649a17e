/*
 * Traffic for one day: a date plus a list of per-device traffic entries, made Parcelable. The date
 * is copied on every set and get. The list is stored and returned by reference, so changes a
 * caller makes to it show up in this object. The parcel holds the date first, then the list.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * 用户设备日流量返回参数
 */
public class HomeNetworkDayTrafficInfo implements Parcelable {
    private Date date;

    List<HomeNetworkTrafficInfo> trafficInfoList;

    public static final Parcelable.Creator<HomeNetworkDayTrafficInfo> CREATOR = new Creator<HomeNetworkDayTrafficInfo>() {
        @Override
        public HomeNetworkDayTrafficInfo createFromParcel(Parcel source) {
            HomeNetworkDayTrafficInfo homeNetworkDayTrafficInfo = new HomeNetworkDayTrafficInfo();
            homeNetworkDayTrafficInfo.setDate((Date) source.readValue(Date.class.getClassLoader()));
            homeNetworkDayTrafficInfo.setTrafficInfoList(
                    source.readArrayList(ControlSegment.class.getClassLoader()));
            return homeNetworkDayTrafficInfo;
        }

        @Override
        public HomeNetworkDayTrafficInfo[] newArray(int size) {
            return new HomeNetworkDayTrafficInfo[size];
        }
    };

    public Date getDate() {
        // Returns a copy, or null when no date was set. writeToParcel uses this getter, so a
        // missing date is written as a null value.
        return date == null ? null : (Date) date.clone();
    }

    public List<HomeNetworkTrafficInfo> getTrafficInfoList() {
        return trafficInfoList;
    }

    public void setDate(Date date) {
        // A null argument leaves the current date unchanged instead of clearing it.
        if (null != date) {
            this.date = (Date) date.clone();
        }
    }

    public void setTrafficInfoList(List<HomeNetworkTrafficInfo> trafficInfoList) {
        this.trafficInfoList = trafficInfoList;
    }

    @Override
    public String toString() {
        return "HomeNetworkDayTrafficInfo{" + "date=" + date + ", trafficInfoList=" + trafficInfoList + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getDate());
        dest.writeList(this.trafficInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
