/*
 * Describes a device attached over Wi-Fi (MAC, IP, SSID, power level and up and down speeds). It
 * can be built from a space-separated line of key:value tokens or rebuilt from a Parcel. The
 * string constructor extracts each value through getWifiDeviceValue and falls back to 0 for
 * numbers it cannot use. writeToParcel and CREATOR move the six fields in the same fixed order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringSDKUtils;

public class WifiDevice implements Parcelable
{
    public static final Parcelable.Creator<WifiDevice> CREATOR = new Parcelable.Creator<WifiDevice>()
    {
        @Override
        public WifiDevice createFromParcel(Parcel source)
        {
            WifiDevice wifiDevice = new WifiDevice();
            wifiDevice.setMac(source.readString());
            wifiDevice.setIp(source.readString());
            // Double quotes in the parcelled SSID are replaced by spaces, while the string
            // constructor removes them; a null SSID stays null.
            String ssid = source.readString();
            wifiDevice.setSsid(ssid == null ? null : ssid.replaceAll("\"", " "));
            wifiDevice.setPowerLevel(source.readLong());
            wifiDevice.setUpSpeed(source.readInt());
            wifiDevice.setDownSpeed(source.readInt());
            return wifiDevice;
        }
        
        @Override
        public WifiDevice[] newArray(int size)
        {
            return new WifiDevice[size];
        }
    };
    
    private static final String TAG = WifiDevice.class.getName();
    
    private String mac;
    
    private String ip;
    
    private String ssid;
    
    private long powerLevel;
    
    private int upSpeed;
    
    private int downSpeed;
    
    public WifiDevice()
    {
    }
    
    /**
     * Parses space-separated "key:value" fields in the order
     * mac, ip, ssid, power level, up speed, down speed.
     */
    public WifiDevice(String device)
    {
        // Tokens are split on single spaces, so a value that contains a space, such as an SSID
        // with a blank, shifts every later token by one position.
        String deviceInfo[] = device.split(" ");
        // With fewer than four tokens nothing is set: mac, ip and ssid stay null and all numbers
        // stay 0.
        if (deviceInfo.length >= 4)
        {
            mac = getWifiDeviceValue(deviceInfo[0]);
            ip = getWifiDeviceValue(deviceInfo[1]);
            // Quotes are removed, so ssid:"home" yields home.
            ssid = getWifiDeviceValue(deviceInfo[2]).replaceAll("\"", "");
            try
            {
                powerLevel = Long.parseLong(getWifiDeviceValue(deviceInfo[3]));
            }
            catch (NumberFormatException e)
            {
                // An empty or non-numeric power value, for example from a token without a colon,
                // ends up here and leaves the power level at 0.
                powerLevel = 0;
                Logger.error(TAG, "ld.setPowerLevel(Long.parseLong(deviceInfo[5]))", e);
            }
        }
        
        // Speeds are read only when there are at least six tokens. A line with four or five tokens
        // keeps both speeds at 0.
        if (deviceInfo.length >= 6)
        {
            String up = getWifiDeviceValue(deviceInfo[4]);
            // Only text the shared numeric check accepts is parsed. Anything it rejects gives a
            // speed of 0.
            if (StringSDKUtils.isNumeric(up))
            {
                upSpeed = Integer.parseInt(up);
            }
            else
            {
                upSpeed = 0;
            }
            
            String down = getWifiDeviceValue(deviceInfo[5]);
            if (StringSDKUtils.isNumeric(down))
            {
                downSpeed = Integer.parseInt(down);
            }
            else
            {
                downSpeed = 0;
            }
            
        }
        
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    private String getWifiDeviceValue(String value)
    {
        String[] paramValue = value.split(":");
        if (paramValue.length < 2)
        {
            return "";
        }
        else
        {
            return paramValue[1];
        }
    }
    
    public int getDownSpeed()
    {
        return downSpeed;
    }
    
    public String getIp()
    {
        return ip;
    }
    
    public String getMac()
    {
        return mac;
    }
    
    public long getPowerLevel()
    {
        return powerLevel;
    }
    
    public String getSsid()
    {
        return ssid;
    }
    
    public int getUpSpeed()
    {
        return upSpeed;
    }
    
    public void setDownSpeed(int downSpeed)
    {
        this.downSpeed = downSpeed;
    }
    
    public void setIp(String ip)
    {
        this.ip = ip;
    }
    
    public void setMac(String mac)
    {
        this.mac = mac;
    }
    
    public void setPowerLevel(long powerLevel)
    {
        this.powerLevel = powerLevel;
    }
    
    public void setSsid(String ssid)
    {
        this.ssid = ssid;
    }
    
    public void setUpSpeed(int upSpeed)
    {
        this.upSpeed = upSpeed;
    }
    
    /** {@inheritDoc} */
    
    @Override
    public String toString()
    {
        // Shows only the IP address, which is null for a device made with the no-argument
        // constructor or from a line of fewer than four tokens.
        return ip;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order must match createFromParcel, which reads mac, ip, ssid, power level, up speed
        // and down speed in this sequence.
        dest.writeString(this.mac);
        dest.writeString(this.ip);
        dest.writeString(this.ssid);
        dest.writeLong(this.powerLevel);
        dest.writeInt(this.upSpeed);
        dest.writeInt(this.downSpeed);
    }
    
}
