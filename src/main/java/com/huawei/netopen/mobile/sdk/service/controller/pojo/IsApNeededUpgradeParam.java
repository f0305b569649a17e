/*
 * Holds a list of AP MAC address strings and passes it between Android components as a Parcelable.
 * writeToParcel writes the list as one string list. CREATOR rebuilds the object through the
 * protected Parcel constructor, which reads that single field back.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 查询目标AP列表是否需要升级入参
 *
 */
public class IsApNeededUpgradeParam implements Parcelable {
    /**
     * 待查询的AP的MAC列表
     */
    private List<String> apMacList;

    public List<String> getApMacList() {
        return apMacList;
    }

    public void setApMacList(List<String> apMacList) {
        this.apMacList = apMacList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.apMacList);
    }

    public IsApNeededUpgradeParam() {
    }

    protected IsApNeededUpgradeParam(Parcel in) {
        // createStringArrayList builds a new ArrayList from the parcel, so the rebuilt object does
        // not share the caller's list. A null list written by writeStringList comes back as null.
        this.apMacList = in.createStringArrayList();
    }

    public static final Creator<IsApNeededUpgradeParam> CREATOR = new Creator<IsApNeededUpgradeParam>() {
        @Override
        public IsApNeededUpgradeParam createFromParcel(Parcel source) {
            return new IsApNeededUpgradeParam(source);
        }

        @Override
        public IsApNeededUpgradeParam[] newArray(int size) {
            return new IsApNeededUpgradeParam[size];
        }
    };
}
