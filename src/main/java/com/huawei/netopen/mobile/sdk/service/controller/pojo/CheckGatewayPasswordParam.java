/*
 * Carries a gateway admin account and password and parcels both strings so the pair can be passed
 * between Android components.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Check gateway password parameter
 */
public class CheckGatewayPasswordParam implements Parcelable {
    private String gatewayAdminAccount;
    
    private String gatewayAdminPassword;
    
    public String getGatewayAdminAccount() {
        return gatewayAdminAccount;
    }
    
    public void setGatewayAdminAccount(String gatewayAdminAccount) {
        this.gatewayAdminAccount = gatewayAdminAccount;
    }
    
    public String getGatewayAdminPassword() {
        return gatewayAdminPassword;
    }
    
    public void setGatewayAdminPassword(String gatewayAdminPassword) {
        this.gatewayAdminPassword = gatewayAdminPassword;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The account is written before the password, and the protected constructor reads them in
        // this same order.
        dest.writeString(this.gatewayAdminAccount);
        dest.writeString(this.gatewayAdminPassword);
    }
    
    /**
     * CREATOR uses this constructor to rebuild the object; a null string written for either field
     * reads back as null.
     */
    protected CheckGatewayPasswordParam(Parcel in) {
        this.gatewayAdminAccount = in.readString();
        this.gatewayAdminPassword = in.readString();
    }
    
    public CheckGatewayPasswordParam() {
    }
    
    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
     * static and keep that name.
     */
    public static final Parcelable.Creator<CheckGatewayPasswordParam> CREATOR = new Parcelable.Creator<CheckGatewayPasswordParam>() {
        @Override
        public CheckGatewayPasswordParam createFromParcel(Parcel source) {
            return new CheckGatewayPasswordParam(source);
        }
        
        @Override
        public CheckGatewayPasswordParam[] newArray(int size) {
            return new CheckGatewayPasswordParam[size];
        }
    };
}
