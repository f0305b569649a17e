/*
 * Holds a radio type and a frequency width for Wi-Fi advanced settings and passes them between
 * Android components as a Parcelable. Both fields are written as generic values. CREATOR reads
 * them back in the same order and casts each to its type, and a null field comes back as null.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WiFi高级设置
 * 
 */
public class WifiAdvancedInfo implements Parcelable
{
    
    public static final Parcelable.Creator<WifiAdvancedInfo> CREATOR = new Parcelable.Creator<WifiAdvancedInfo>()
    {
        @Override
        public WifiAdvancedInfo createFromParcel(Parcel source)
        {
            WifiAdvancedInfo wifiAdvancedInfo = new WifiAdvancedInfo();
            wifiAdvancedInfo.setRadioType((RadioType)source.readValue(RadioType.class.getClassLoader()));
            wifiAdvancedInfo.setFrequencyWidth((FrequencyWidth)source.readValue(FrequencyWidth.class.getClassLoader()));
            
            return wifiAdvancedInfo;
        }
        
        @Override
        public WifiAdvancedInfo[] newArray(int size)
        {
            return new WifiAdvancedInfo[size];
        }
    };
    
    private RadioType radioType;
    
    private FrequencyWidth frequencyWidth;
    
    public FrequencyWidth getFrequencyWidth()
    {
        return frequencyWidth;
    }
    
    public RadioType getRadioType()
    {
        return radioType;
    }
    
    public void setFrequencyWidth(FrequencyWidth frequencyWidth)
    {
        this.frequencyWidth = frequencyWidth;
    }
    
    public void setRadioType(RadioType radioType)
    {
        this.radioType = radioType;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The radio type must stay first, because createFromParcel reads the first value as
        // RadioType and the second as FrequencyWidth. Swapping the writes breaks those casts on
        // read.
        dest.writeValue(this.radioType);
        dest.writeValue(this.frequencyWidth);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
}
