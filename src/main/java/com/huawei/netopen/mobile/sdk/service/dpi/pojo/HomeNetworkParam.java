/*
 * Carries the request options for a gateway network-quality query: a time filter, the chosen
 * HomeNetWorkShowOption columns, and extra column names as free strings. It can cross process
 * boundaries as a Parcel, with the write and read sides keeping the same field order.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HomeNetworkParam implements Parcelable {
    private StatFilter statFilter;
    private List<HomeNetWorkShowOption> homeNetWorkShowOptions;
    /**
     * Starts as an empty list so a caller can add names without setting one. The setter may still
     * replace it with null, which the parcel round trip keeps as null.
     */
    private List<String> moreShowOptions = new ArrayList<>();


    public HomeNetworkParam() {
    }

    public List<HomeNetWorkShowOption> getHomeNetWorkShowOptions() {
        return homeNetWorkShowOptions;
    }

    public List<String> getMoreShowOptions() {
        return moreShowOptions;
    }

    public StatFilter getStatFilter() {
        return statFilter;
    }

    public void setHomeNetWorkShowOptions(List<HomeNetWorkShowOption> homeNetWorkShowOptions) {
        this.homeNetWorkShowOptions = homeNetWorkShowOptions;
    }

    public void setMoreShowOptions(List<String> moreShowOptions) {
        this.moreShowOptions = moreShowOptions;
    }

    public void setStatFilter(StatFilter statFilter) {
        this.statFilter = statFilter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null filter is written as a null entry, and readParcelable returns null for it.
        // StatFilter's class loader is used to find its creator on the read side.
        dest.writeParcelable(statFilter,flags);
        // The show options are written with writeList and the extra names with writeStringList. On
        // the read side the show options come back through readArrayList and the extra names
        // through createStringArrayList.
        dest.writeList(homeNetWorkShowOptions);
        dest.writeStringList(moreShowOptions);
    }

    public static final Parcelable.Creator<HomeNetworkParam> CREATOR = new Parcelable.Creator<HomeNetworkParam>() {
        @Override
        public HomeNetworkParam createFromParcel(Parcel in) {
            return new HomeNetworkParam(in);
        }

        @Override
        public HomeNetworkParam[] newArray(int size) {
            return new HomeNetworkParam[size];
        }
    };

    protected HomeNetworkParam(Parcel in) {
        statFilter = in.readParcelable(StatFilter.class.getClassLoader());
        homeNetWorkShowOptions =  in.readArrayList(HomeNetWorkShowOption.class.getClassLoader());
        moreShowOptions = in.createStringArrayList();
    }
}
