/*
 * Holds three two-valued settings for the local network and login path, and parcels each one as a
 * single byte. writeToParcel emits localNetworkStatus, then loginGatewayStatus, then loginType,
 * and createFromParcel reads three bytes back in that order, so the two must stay in step.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本地网信息
 */
public class LocalNetworkInfo implements Parcelable {
    
    public enum LocalNetworkStatus { YES, NO }

    public enum NeedLoginGateway { YES, NO }
    
    public enum LoginType {GATEWAY, PLUGIN}
    
    private LocalNetworkStatus localNetworkStatus;

    private NeedLoginGateway loginGatewayStatus;
    
    private LoginType loginType;

    public LocalNetworkStatus getLocalNetworkStatus() {
        return localNetworkStatus;
    }
    
    public NeedLoginGateway getLoginGatewayStatus() {
        return loginGatewayStatus;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public void setLocalNetworkStatus(LocalNetworkStatus localNetworkStatus) {
        this.localNetworkStatus = localNetworkStatus;
    }

    public void setLoginGatewayStatus(NeedLoginGateway loginGatewayStatus) {
        this.loginGatewayStatus = loginGatewayStatus;
    }
    
    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

    public static final Parcelable.Creator<LocalNetworkInfo> CREATOR = new Parcelable.Creator<LocalNetworkInfo>() {
        public LocalNetworkInfo createFromParcel(Parcel in) {
            LocalNetworkInfo localNetworkInfo = new LocalNetworkInfo();
            // Only byte 1 means YES; any other byte, including 0, reads as NO.
            localNetworkInfo.setLocalNetworkStatus(in.readByte() == 1 ? LocalNetworkStatus.YES : LocalNetworkStatus.NO);
            localNetworkInfo.setLoginGatewayStatus(in.readByte() == 1 ? NeedLoginGateway.YES : NeedLoginGateway.NO);
            // Here byte 1 maps to the second constant, PLUGIN, while in the two lines above it
            // maps to the first constant, YES.
            localNetworkInfo.setLoginType(in.readByte() == 1 ? LoginType.PLUGIN : LoginType.GATEWAY);
            return localNetworkInfo;
        }

        public LocalNetworkInfo[] newArray(int size) {
            return new LocalNetworkInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as 0, so it reads back as NO, NO or GATEWAY rather than null;
        // for example, an unset loginType returns as GATEWAY.
        dest.writeByte((byte) (localNetworkStatus == LocalNetworkStatus.YES ? 1 : 0));
        dest.writeByte((byte) (loginGatewayStatus == NeedLoginGateway.YES ? 1 : 0));
        dest.writeByte((byte) (loginType == LoginType.PLUGIN ? 1 : 0));
    }
}
