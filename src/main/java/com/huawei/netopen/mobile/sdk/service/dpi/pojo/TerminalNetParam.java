/*
 * Carries request options for an access point or station quality query: the target MAC, a time
 * filter, the chosen TerminalNetShowOption columns and extra column names. Both the single and the
 * all-AP quality queries take it. It is Parcelable, and writeToParcel and the Parcel constructor
 * handle the four fields in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TerminalNetParam implements Parcelable {
    private String apOrSTAMac;

    private StatFilter statFilter;

    private List<TerminalNetShowOption> terminalNetShowOptions;

    /**
     * Defaults to an empty list. Setting null is allowed and survives the parcel round trip, since
     * writeStringList and createStringArrayList both carry null.
     */
    private List<String> moreShowOptions = new ArrayList<>();

    public TerminalNetParam() {
    }

    public String getApOrSTAMac() {
        return apOrSTAMac;
    }

    public List<String> getMoreShowOptions() {
        return moreShowOptions;
    }

    public StatFilter getStatFilter() {
        return statFilter;
    }

    public List<TerminalNetShowOption> getTerminalNetShowOptions() {
        return terminalNetShowOptions;
    }

    public void setApOrSTAMac(String apOrSTAMac) {
        this.apOrSTAMac = apOrSTAMac;
    }

    public void setMoreShowOptions(List<String> moreShowOptions) {
        this.moreShowOptions = moreShowOptions;
    }

    public void setStatFilter(StatFilter statFilter) {
        this.statFilter = statFilter;
    }

    public void setTerminalNetShowOptions(List<TerminalNetShowOption> terminalNetShowOptions) {
        this.terminalNetShowOptions = terminalNetShowOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apOrSTAMac);
        dest.writeParcelable(statFilter,flags);
        // The enum constants go through writeList as serialized values. They come back through
        // readArrayList with the enum's class loader as a raw ArrayList.
        dest.writeList(terminalNetShowOptions);
        dest.writeStringList(moreShowOptions);
    }

    public static final Parcelable.Creator<TerminalNetParam> CREATOR = new Parcelable.Creator<TerminalNetParam>() {
        @Override
        public TerminalNetParam createFromParcel(Parcel in) {
            return new TerminalNetParam(in);
        }

        @Override
        public TerminalNetParam[] newArray(int size) {
            return new TerminalNetParam[size];
        }
    };

    protected TerminalNetParam(Parcel in) {
        apOrSTAMac = in.readString();
        statFilter = in.readParcelable(StatFilter.class.getClassLoader());
        terminalNetShowOptions = in.readArrayList(TerminalNetShowOption.class.getClassLoader());
        moreShowOptions = in.createStringArrayList();
    }
}
