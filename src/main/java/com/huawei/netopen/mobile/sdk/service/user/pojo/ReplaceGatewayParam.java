/*
 * Holds a device MAC plus a gateway administrator account and password for replacing a gateway,
 * and passes them across Android Parcels as three strings. Writer and reader both use the order
 * password, MAC, account; that shared order is the only thing tying each written string to its
 * field.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplaceGatewayParam implements Parcelable {
    
    private String deviceMac;
    
    private String gatewayAdminAccount;
    
    private String gatewayAdminPassword;
    
    public String getDeviceMac() {
        return deviceMac;
    }
    
    public String getGatewayAdminAccount() {
        return gatewayAdminAccount;
    }
    
    public String getGatewayAdminPassword() {
        return gatewayAdminPassword;
    }
    
    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
    
    public void setGatewayAdminAccount(String gatewayAdminAccount) {
        this.gatewayAdminAccount = gatewayAdminAccount;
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
        // createFromParcel reads in exactly this order, so any change must be made on both sides
        // together.
        dest.writeString(this.gatewayAdminPassword);
        dest.writeString(this.deviceMac);
        dest.writeString(this.gatewayAdminAccount);
    }
    
    public static final Creator<ReplaceGatewayParam> CREATOR = new Creator<ReplaceGatewayParam>() {
        
        @Override
        public ReplaceGatewayParam createFromParcel(Parcel in) {
            // Built through the default constructor and filled with setters, because the class has
            // no Parcel constructor.
            ReplaceGatewayParam param = new ReplaceGatewayParam();
            param.setGatewayAdminPassword(in.readString());
            param.setDeviceMac(in.readString());
            param.setGatewayAdminAccount(in.readString());

            return param;
        }
        
        @Override
        public ReplaceGatewayParam[] newArray(int size) {
            return new ReplaceGatewayParam[size];
        }
    };
}
