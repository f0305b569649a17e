/*
 * Carries the gateway admin account and password for a gateway login request, and makes them
 * Parcelable so they can be passed between Android components. writeToParcel writes the account
 * and then the password, and CREATOR reads them back in that same order through the setters, so
 * the two sides must be changed together.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
  * 登录 公共网关请求体
  *
 */
public class LoginGatewayParam implements Parcelable
{
    /**
     * Android uses this to rebuild instances when unparcelling, and newArray to size typed arrays.
     */
    public static final Parcelable.Creator<LoginGatewayParam> CREATOR = new Parcelable.Creator<LoginGatewayParam>()
    {
        
        @Override
        public LoginGatewayParam[] newArray(int size)
        {
            return new LoginGatewayParam[size];
        }
        
        @Override
        public LoginGatewayParam createFromParcel(Parcel in)
        {
            // Reads must follow the write order in writeToParcel: account first, then password.
            // Swapping either side would put each value into the other field.
            LoginGatewayParam info = new LoginGatewayParam();
            info.setGatewayAdminAccount(in.readString());
            info.setGatewayAdminPassword(in.readString());
            return info;
        }
    };
    
    /**
     * 网关用户名
     */
    private String gatewayAdminAccount;
    
    /**
     * 网关密码
     */
    private String gatewayAdminPassword;
    
    public String getGatewayAdminAccount()
    {
        return gatewayAdminAccount;
    }
    
    public String getGatewayAdminPassword()
    {
        return gatewayAdminPassword;
    }
    
    public void setGatewayAdminAccount(String gatewayAdminAccount)
    {
        this.gatewayAdminAccount = gatewayAdminAccount;
    }
    
    public void setGatewayAdminPassword(String gatewayAdminPassword)
    {
        this.gatewayAdminPassword = gatewayAdminPassword;
    }
    
    
    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(gatewayAdminAccount);
        dest.writeString(gatewayAdminPassword);
    }
    
}
