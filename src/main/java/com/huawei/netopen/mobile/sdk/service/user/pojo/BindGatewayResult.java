/*
 * Carries the outcome of a gateway bind, a success flag plus the device id, and round-trips both
 * through a Parcel in the order flag, then id.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.Getter;
import lombok.Setter;

public class BindGatewayResult extends BaseResult implements Parcelable {
    @Getter
    @Setter
    private String deviceId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Success is packed as a byte, 1 or 0, because the reader compares the byte to 1.
        dest.writeByte((byte) (isSuccess() ? 1 : 0));
        dest.writeString(deviceId);
    }

    public static final Parcelable.Creator<BindGatewayResult> CREATOR = new Parcelable.Creator<BindGatewayResult>() {
        public BindGatewayResult createFromParcel(Parcel source) {
            // The instance comes from the implicit no-argument constructor; only a byte of 1
            // restores success, and a null device id stays null.
            BindGatewayResult bindGatewayResult = new BindGatewayResult();
            bindGatewayResult.setSuccess(1 == source.readByte());
            bindGatewayResult.setDeviceId(source.readString());
            return bindGatewayResult;
        }

        public BindGatewayResult[] newArray(int size) {
            return new BindGatewayResult[size];
        }
    };
}
