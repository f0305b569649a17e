/*
 * Parcelable wrapper around a single authorised flag, written as one byte. CREATOR hands the
 * parcel to the protected constructor, which reads that byte back.
 */
package com.huawei.netopen.mobile.sdk.service.user.maintenancepojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class TenantStatus implements Parcelable {
    private boolean authorised;

    public static final Parcelable.Creator<TenantStatus> CREATOR = new Parcelable.Creator<TenantStatus>() {
        @Override
        public TenantStatus createFromParcel(Parcel source) {
            return new TenantStatus(source);
        }

        @Override
        public TenantStatus[] newArray(int size) {
            return new TenantStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.authorised ? (byte) 1 : (byte) 0);
    }

    protected TenantStatus(Parcel in) {
        // Any non-zero byte counts as authorised, although writeToParcel only emits 0 or 1.
        this.authorised = in.readByte() != 0;
    }
}
