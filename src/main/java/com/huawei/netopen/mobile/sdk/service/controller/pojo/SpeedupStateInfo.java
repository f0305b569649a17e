/*
 * Wraps a single SpeedupState so it can cross Android components as a Parcelable, sent as one
 * type-tagged value.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeedupStateInfo implements Parcelable {
    private SpeedupState speedupState;

    public SpeedupState getSpeedupState() {
        return speedupState;
    }

    public void setSpeedupState(SpeedupState speedupState) {
        this.speedupState = speedupState;
    }

    public static final Creator<SpeedupStateInfo> CREATOR = new Creator<SpeedupStateInfo>() {
        @Override
        public SpeedupStateInfo createFromParcel(Parcel source) {
            SpeedupStateInfo info = new SpeedupStateInfo();
            // The SpeedupState class loader lets readValue rebuild the object, and a null written
            // value comes back null.
            info.setSpeedupState((SpeedupState) source.readValue(SpeedupState.class.getClassLoader()));
            return info;
        }

        @Override
        public SpeedupStateInfo[] newArray(int size) {
            return new SpeedupStateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, so createFromParcel must read exactly one value and
        // nothing more.
        dest.writeValue(speedupState);
    }
}
