/*
 * Extends BaseResult with the ID of the new device after a gateway replacement. writeToParcel
 * carries only the inherited success flag followed by that ID, and createFromParcel restores both
 * into a fresh instance.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class ReplaceGatewayResult extends BaseResult implements Parcelable {
    private String newDeviceId;

    public String getNewDeviceId() {
        return newDeviceId;
    }

    public void setNewDeviceId(String newDeviceId) {
        this.newDeviceId = newDeviceId;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The success flag travels as one byte, 1 for true and 0 for false; the reader treats only
        // 1 as true, so any other byte reads back as false.
        dest.writeByte((byte) (this.isSuccess() ? 1 : 0));
        dest.writeString(this.newDeviceId);
    }
    
    public static final Creator<ReplaceGatewayResult> CREATOR = new Creator<ReplaceGatewayResult>() {
        @Override
        public ReplaceGatewayResult createFromParcel(Parcel in) {
            ReplaceGatewayResult result = new ReplaceGatewayResult();
            result.setSuccess(1 == in.readByte());
            result.setNewDeviceId(in.readString());

            return result;
        }
        
        @Override
        public ReplaceGatewayResult[] newArray(int size) {
            return new ReplaceGatewayResult[size];
        }
    };
}
