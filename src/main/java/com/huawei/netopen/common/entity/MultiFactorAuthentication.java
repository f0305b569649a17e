/*
 * Carries five string fields across Android Parcel boundaries. writeToParcel writes them in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.huawei.netopen.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MultiFactorAuthentication implements Parcelable {
    private String enable;
    private String type;
    private String value;
    private String tempToken;
    private String tempClientId;

    public MultiFactorAuthentication() {
    }


    /**
     * Required by the Parcelable contract. createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<MultiFactorAuthentication> CREATOR = new Creator<MultiFactorAuthentication>() {
        @Override
        public MultiFactorAuthentication createFromParcel(Parcel in) {
            return new MultiFactorAuthentication(in);
        }

        @Override
        public MultiFactorAuthentication[] newArray(int size) {
            return new MultiFactorAuthentication[size];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(enable);
        parcel.writeString(type);
        parcel.writeString(value);
        parcel.writeString(tempToken);
        parcel.writeString(tempClientId);
    }

    /**
     * The read order must match writeToParcel exactly, because a Parcel holds values by position.
     * Swapping any two reads shifts the values into the wrong fields.
     */
    protected MultiFactorAuthentication(Parcel in) {
        enable = in.readString();
        type = in.readString();
        value = in.readString();
        tempToken = in.readString();
        tempClientId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
