/*
 * Parcelable result that carries the LED status from LedInfo. Only the value of getLedStatus is
 * written, and createFromParcel reads that single slot back into a fresh instance through
 * setLedStatus.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GetLedStatusResult extends LedInfo implements Parcelable {

    public static final Creator<GetLedStatusResult> CREATOR = new Creator<GetLedStatusResult>() {
        @Override
        public GetLedStatusResult createFromParcel(Parcel in) {
            GetLedStatusResult getLedStatusResult = new GetLedStatusResult();
            getLedStatusResult.setLedStatus((LedStatus) in.readValue(LedStatus.class.getClassLoader()));
            return getLedStatusResult;
        }

        @Override
        public GetLedStatusResult[] newArray(int size) {
            return new GetLedStatusResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue also accepts null, so an unset status is written and then restored as null.
        dest.writeValue(getLedStatus());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
