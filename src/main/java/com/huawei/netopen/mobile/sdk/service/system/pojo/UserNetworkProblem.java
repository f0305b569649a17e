/*
 * Parcelable record of a user-submitted problem, holding an int require flag and a description
 * string, with Lombok generating the getters and setters. writeToParcel writes the int and then
 * the string, and CREATOR rebuilds the object through the protected Parcel constructor.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * 用户提交的问题
 * 
 */

@Getter
@Setter
public class UserNetworkProblem implements Parcelable {

    /*
     * 是否必选字段
     */
    private int require;

    /**
     * 需要传给后台的数据
     */
    private String troubleDesc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(require);
        dest.writeString(troubleDesc);
    }

    public static final Parcelable.Creator<UserNetworkProblem> CREATOR = new Parcelable.Creator<UserNetworkProblem>() {
        @Override
        public UserNetworkProblem createFromParcel(Parcel source) {
            return new UserNetworkProblem(source);
        }

        @Override
        public UserNetworkProblem[] newArray(int size) {
            return new UserNetworkProblem[size];
        }
    };

    /**
     * Reads must follow writeToParcel's order, int before string; swapping them would misread the
     * parcel.
     */
    protected UserNetworkProblem(Parcel in) {
        this.require = in.readInt();
        this.troubleDesc = in.readString();
    }

    public UserNetworkProblem() {
    }
}
