/*
 * Pairs an SSID index with a hide-or-show status for that Wi-Fi network and passes the pair
 * between Android components as a Parcelable. writeToParcel writes the index first and then the
 * status. CREATOR reads them back in that order into a new instance.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 无线设置 wifi隐藏/显示实体
 * 
 */
public class WifiHideInfo implements Parcelable
{
    
    public static final Parcelable.Creator<WifiHideInfo> CREATOR = new Parcelable.Creator<WifiHideInfo>()
    {
        
        @Override
        public WifiHideInfo createFromParcel(Parcel source)
        {
            WifiHideInfo hideInfo = new WifiHideInfo();
            hideInfo.setSsidIndex(source.readInt());
            // The status comes back through readValue and is cast to WifiHideStatus. A null status
            // that was written is read back as null.
            hideInfo.setWifiHideStatus((WifiHideStatus)source.readValue(WifiHideStatus.class.getClassLoader()));
            return hideInfo;
        }
        
        @Override
        public WifiHideInfo[] newArray(int size)
        {
            return new WifiHideInfo[size];
        }
    };
    
    /**
     * WiFi隐藏状态
     * 
     */
    public enum WifiHideStatus
    {
        ON,
        
        OFF;
    }
    
    private int ssidIndex;
    
    private WifiHideStatus wifiHideStatus;
    
    public int getSsidIndex()
    {
        return ssidIndex;
    }
    
    public WifiHideStatus getWifiHideStatus()
    {
        return wifiHideStatus;
    }
    
    public void setSsidIndex(int ssidIndex)
    {
        this.ssidIndex = ssidIndex;
    }
    
    public void setWifiHideStatus(WifiHideStatus wifiHideStatus)
    {
        this.wifiHideStatus = wifiHideStatus;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.ssidIndex);
        // Enums are Serializable, so writeValue stores the status as a serialized value rather
        // than as an ordinal int.
        dest.writeValue(this.wifiHideStatus);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
}
