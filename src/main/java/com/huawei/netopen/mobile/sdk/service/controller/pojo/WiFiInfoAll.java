/*
 * Carries the full Wi-Fi picture for one device (two hardware switch strings, lists of Wi-Fi
 * entries and timers, and two dual-band flags) and passes it between Android components as a
 * Parcelable. writeToParcel writes the six values in a fixed order. CREATOR reads them back in the
 * same order into a fresh instance through the setters, so the two must always be changed
 * together.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WiFiInfoAll implements Parcelable
{
    /**
     * Rebuilds an instance field by field. Each read must match the type and position of its write
     * in writeToParcel, or every later value is taken from the wrong bytes.
     */
    public static final Parcelable.Creator<WiFiInfoAll> CREATOR = new Parcelable.Creator<WiFiInfoAll>()
    {
        @Override
        public WiFiInfoAll createFromParcel(Parcel source)
        {
            WiFiInfoAll wiFiInfoAll = new WiFiInfoAll();
            wiFiInfoAll.setGet2P4GHardwareSwitch(source.readString());
            wiFiInfoAll.setGet5GHardwareSwitch(source.readString());
            // The lists are read with the element classes' loaders so their entries can be
            // recreated as WifiInfo and WifiTimer objects.
            wiFiInfoAll.setWifiInfoList(source.readArrayList(WifiInfo.class.getClassLoader()));
            wiFiInfoAll.setWifiTimerList(source.readArrayList(WifiTimer.class.getClassLoader()));
            // Booleans travel as single bytes: 1 becomes true and any other byte, normally 0,
            // becomes false.
            wiFiInfoAll.setSetDualbandCombine(source.readByte() == 1 ? true : false);
            wiFiInfoAll.setSupportDualbandCombine(source.readByte() == 1 ? true : false);
            
            return wiFiInfoAll;
        }
        
        @Override
        public WiFiInfoAll[] newArray(int size)
        {
            return new WiFiInfoAll[size];
        }
    };
    
    private String get2P4GHardwareSwitch;
    
    private String get5GHardwareSwitch;
    
    private List<WifiInfo> wifiInfoList;
    
    private boolean setDualbandCombine;
    
    private boolean supportDualbandCombine;
    
    private List<WifiTimer> wifiTimerList;
    
    public String getGet2P4GHardwareSwitch()
    {
        return get2P4GHardwareSwitch;
    }
    
    public String getGet5GHardwareSwitch()
    {
        return get5GHardwareSwitch;
    }
    
    public List<WifiInfo> getWifiInfoList()
    {
        return wifiInfoList;
    }
    
    public List<WifiTimer> getWifiTimerList()
    {
        return wifiTimerList;
    }
    
    public boolean isSetDualbandCombine()
    {
        return setDualbandCombine;
    }
    
    public boolean isSupportDualbandCombine()
    {
        return supportDualbandCombine;
    }
    
    public void setGet2P4GHardwareSwitch(String get2p4gHardwareSwitch)
    {
        get2P4GHardwareSwitch = get2p4gHardwareSwitch;
    }
    
    public void setGet5GHardwareSwitch(String get5gHardwareSwitch)
    {
        get5GHardwareSwitch = get5gHardwareSwitch;
    }
    
    public void setSetDualbandCombine(boolean setDualbandCombine)
    {
        this.setDualbandCombine = setDualbandCombine;
    }
    
    public void setSupportDualbandCombine(boolean supportDualbandCombine)
    {
        this.supportDualbandCombine = supportDualbandCombine;
    }
    
    public void setWifiInfoList(List<WifiInfo> wifiInfoList)
    {
        this.wifiInfoList = wifiInfoList;
    }
    
    public void setWifiTimerList(List<WifiTimer> wifiTimerList)
    {
        this.wifiTimerList = wifiTimerList;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.get2P4GHardwareSwitch);
        dest.writeString(this.get5GHardwareSwitch);
        dest.writeList(this.wifiInfoList);
        dest.writeList(this.wifiTimerList);
        // Each flag is encoded as byte 1 for true and 0 for false, matching the equals-1 test on
        // the reading side.
        dest.writeByte((byte)(this.setDualbandCombine ? 1 : 0));
        dest.writeByte((byte)(this.supportDualbandCombine ? 1 : 0));
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
}
