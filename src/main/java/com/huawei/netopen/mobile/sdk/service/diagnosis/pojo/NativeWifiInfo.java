/*
 * Holds a snapshot of a Wi-Fi connection and converts it among four forms. The snapshot covers
 * SSID, BSSID, the security and protocol strings, channel, signal strength and its quality grade,
 * band, link speed, IP, gateway, subnet mask and two DNS addresses. toJSONObject and the
 * JSONObject constructor share camelCase keys. toCloudJSONObject writes the same fourteen values
 * under hyphenated keys that the constructor does not read. writeToParcel and CREATOR exchange the
 * fields over an Android Parcel in their own fixed order. The nested SignalStrengthQuality enum
 * grades a reading against the four private thresholds declared first.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.apache.commons.lang3.StringUtils;

/******************************************************************** 
 @ClassName: NativeWifiInfo 
 @Description: 当前WiFi连接信息
 
******************************************************************/
public class NativeWifiInfo implements Parcelable, IJSONObject, ICloudJSONObject
{
    /**
     * Inclusive lower bounds for getWifiQuality. A reading of -67 and above is GOOD, and -70, -80
     * and -90 are the floors of NORMAL, POOR and VERY_POOR.
     */
    private static final int RSSI_67 = -67;
    
    private static final int RSSI_70 = -70;
    
    private static final int RSSI_80 = -80;
    
    private static final int RSSI_90 = -90;
    
    /**
     * SSID名
     */
    private String ssid;
    
    /**
     * BSSID（默认为AP的mac地址）
     */
    private String bssid;
    
    /**
     * WIFI安全加密方式
     */
    private String wifiSecurityMethod;
    
    /**
     * WIFI协议版本
     */
    private String wifiProtocolVersion;
    
    private int channel;
    
    /**
     * Stored as given. Setting it does not update signalStrengthQuality, which is a separate field
     * that getWifiQuality can derive from this value.
     */
    private int signalStrength;
    
    /**
     * 信号强度等级
     */
    private SignalStrengthQuality signalStrengthQuality;
    
    /**
     * WiFi频率
     */
    private RadioType wifiFrequencyBand;
    
    /**
     * WiFi LinkedSpeed
     */
    private int linkedSpeed;
    
    private String ip;
    
    private String gateway;
    
    private String subnetMask;
    
    private String dns1;
    
    private String dns2;
    
    /**
     * Leaves every string null and every int 0; createFromParcel starts from this and fills all
     * fields through setters.
     */
    public NativeWifiInfo()
    {
        
    }
    
    public String getBssid()
    {
        return bssid;
    }
    
    public int getChannel()
    {
        return channel;
    }
    
    public String getDns1()
    {
        return dns1;
    }
    
    public String getDns2()
    {
        return dns2;
    }
    
    public String getGateway()
    {
        return gateway;
    }
    
    public String getIp()
    {
        return ip;
    }
    
    public int getLinkedSpeed()
    {
        return linkedSpeed;
    }
    
    public int getSignalStrength()
    {
        return signalStrength;
    }
    
    public SignalStrengthQuality getSignalStrengthQuality()
    {
        return signalStrengthQuality;
    }
    
    public String getSsid()
    {
        return ssid;
    }
    
    public String getSubnetMask()
    {
        return subnetMask;
    }
    
    public RadioType getWifiFrequencyBand()
    {
        return wifiFrequencyBand;
    }
    
    public String getWifiProtocolVersion()
    {
        return wifiProtocolVersion;
    }
    
    public String getWifiSecurityMethod()
    {
        return wifiSecurityMethod;
    }
    
    public void setBssid(String bssid)
    {
        this.bssid = bssid;
    }
    
    public void setChannel(int channel)
    {
        this.channel = channel;
    }
    
    public void setDns1(String dns1)
    {
        this.dns1 = dns1;
    }
    
    public void setDns2(String dns2)
    {
        this.dns2 = dns2;
    }
    
    public void setGateway(String gateway)
    {
        this.gateway = gateway;
    }
    
    public void setIp(String ip)
    {
        this.ip = ip;
    }
    
    public void setLinkedSpeed(int linkedSpeed)
    {
        this.linkedSpeed = linkedSpeed;
    }
    
    public void setSignalStrength(int signalStrength)
    {
        this.signalStrength = signalStrength;
    }
    
    public void setSignalStrengthQuality(SignalStrengthQuality signalStrengthQuality)
    {
        this.signalStrengthQuality = signalStrengthQuality;
    }
    
    public void setSsid(String ssid)
    {
        this.ssid = ssid;
    }
    
    public void setSubnetMask(String subnetMask)
    {
        this.subnetMask = subnetMask;
    }
    
    public void setWifiFrequencyBand(RadioType wifiFrequencyBand)
    {
        this.wifiFrequencyBand = wifiFrequencyBand;
    }
    
    public void setWifiProtocolVersion(String wifiProtocolVersion)
    {
        this.wifiProtocolVersion = wifiProtocolVersion;
    }
    
    public void setWifiSecurityMethod(String wifiSecurityMethod)
    {
        this.wifiSecurityMethod = wifiSecurityMethod;
    }
    
    /**
     * Uses hyphenated keys, such as "ssid-name" for ssid and "bss-id" for bssid, and puts both
     * enums as objects. The JSONObject constructor reads only the camelCase keys, so an object
     * made here cannot be passed back to it.
     */
    @Override
    public JSONObject toCloudJSONObject()
    {
        JSONObject object = new JSONObject();
        object.put("wifi-security-method", wifiSecurityMethod);
        object.put("bss-id", bssid);
        object.put("linked-speed", linkedSpeed);
        object.put("gateway", gateway);
        object.put("signal-strength", signalStrength);
        object.put("wifi-protocol-version", wifiProtocolVersion);
        object.put("ssid-name", ssid);
        object.put("ip", ip);
        object.put("signal-strength-quality", signalStrengthQuality);
        object.put("dns1", dns1);
        object.put("dns2", dns2);
        object.put("wifi-frequency-band", wifiFrequencyBand);
        object.put("channel", channel);
        object.put("subnet-mask", subnetMask);
        return object;
    }
    
    /**
     * These fourteen keys must stay in step with the JSONObject constructor, which reads exactly
     * these names. Enums are put as objects and are parsed back by their names.
     */
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject object = new JSONObject();
        object.put("wifiSecurityMethod", wifiSecurityMethod);
        object.put("ssid", ssid);
        object.put("bssid", bssid);
        object.put("wifiProtocolVersion", wifiProtocolVersion);
        object.put("channel", channel);
        object.put("signalStrength", signalStrength);
        object.put("signalStrengthQuality", signalStrengthQuality);
        object.put("linkedSpeed", linkedSpeed);
        object.put("wifiFrequencyBand", wifiFrequencyBand);
        object.put("ip", ip);
        object.put("gateway", gateway);
        object.put("subnetMask", subnetMask);
        object.put("dns1", dns1);
        object.put("dns2", dns2);
        return object;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Writes the four strings (security method, ssid, bssid, protocol version), then channel,
     * signal strength, quality, link speed, band, and finally the five network strings.
     * createFromParcel must read in this same order, because a Parcel keeps no field names and one
     * shifted write misreads every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(wifiSecurityMethod);
        dest.writeString(ssid);
        dest.writeString(bssid);
        dest.writeString(wifiProtocolVersion);
        dest.writeInt(channel);
        dest.writeInt(signalStrength);
        // writeValue accepts a null enum, and readValue returns null for it, so an unset quality
        // round-trips as null.
        dest.writeValue(signalStrengthQuality);
        dest.writeInt(linkedSpeed);
        dest.writeValue(wifiFrequencyBand);
        dest.writeString(ip);
        dest.writeString(gateway);
        dest.writeString(subnetMask);
        dest.writeString(dns1);
        dest.writeString(dns2);
    }
    
    /**
     * Mirrors writeToParcel step by step; each enum is read with its own class loader and cast
     * back to its type.
     */
    public static final Creator<NativeWifiInfo> CREATOR = new Creator<NativeWifiInfo>()
    {
        public NativeWifiInfo createFromParcel(Parcel in)
        {
            NativeWifiInfo nativeWifiInfo = new NativeWifiInfo();
            nativeWifiInfo.setWifiSecurityMethod(in.readString());
            nativeWifiInfo.setSsid(in.readString());
            nativeWifiInfo.setBssid(in.readString());
            nativeWifiInfo.setWifiProtocolVersion(in.readString());
            nativeWifiInfo.setChannel(in.readInt());
            nativeWifiInfo.setSignalStrength(in.readInt());
            nativeWifiInfo.setSignalStrengthQuality((SignalStrengthQuality)in.readValue(SignalStrengthQuality.class
                .getClassLoader()));
            nativeWifiInfo.setLinkedSpeed(in.readInt());
            nativeWifiInfo.setWifiFrequencyBand((RadioType)in.readValue(RadioType.class
                .getClassLoader()));
            nativeWifiInfo.setIp(in.readString());
            nativeWifiInfo.setGateway(in.readString());
            nativeWifiInfo.setSubnetMask(in.readString());
            nativeWifiInfo.setDns1(in.readString());
            nativeWifiInfo.setDns2(in.readString());
            return nativeWifiInfo;
        }
        
        public NativeWifiInfo[] newArray(int size)
        {
            return new NativeWifiInfo[size];
        }
    };
    
    /**
     * Strings come from JsonUtil.optString, and ints come from getIntValue, which gives 0 for a
     * missing key. Each enum name is parsed only when non-empty; otherwise the field stays null. A
     * non-empty name that is not a constant makes valueOf throw IllegalArgumentException, so
     * construction fails.
     */
    public NativeWifiInfo(JSONObject jsonObject)
    {
        wifiSecurityMethod = JsonUtil.optString(jsonObject, "wifiSecurityMethod");
        ssid = JsonUtil.optString(jsonObject, "ssid");
        bssid = JsonUtil.optString(jsonObject, "bssid");
        wifiProtocolVersion = JsonUtil.optString(jsonObject, "wifiProtocolVersion");
        channel = jsonObject.getIntValue("channel");
        signalStrength = jsonObject.getIntValue("signalStrength");
        String value = JsonUtil.optString(jsonObject, "signalStrengthQuality");
        if (StringUtils.isNotEmpty(value))
        {
            signalStrengthQuality = SignalStrengthQuality.valueOf(value);
        }
        linkedSpeed = jsonObject.getIntValue("linkedSpeed");
        value = JsonUtil.optString(jsonObject, "wifiFrequencyBand");
        if (StringUtils.isNotEmpty(value))
        {
            wifiFrequencyBand = RadioType.valueOf(value);
        }
        ip = JsonUtil.optString(jsonObject, "ip");
        gateway = JsonUtil.optString(jsonObject, "gateway");
        subnetMask = JsonUtil.optString(jsonObject, "subnetMask");
        dns1 = JsonUtil.optString(jsonObject, "dns1");
        dns2 = JsonUtil.optString(jsonObject, "dns2");
    }
    
    /******************************************************************** 
     @EnumName: SignalStrengthQuality 
     @Description: 信号强度
    ******************************************************************/
    public enum SignalStrengthQuality
    {
        /**
         * The constants run from worst to best grade. getWifiQuality picks one by threshold, not
         * by ordinal.
         */
        UNUSABLE,
        
        VERY_POOR,
        
        POOR,
        
        NORMAL,
        
        GOOD;
        
        /**
         * Tests from the strongest bound down, and every comparison is inclusive. -60 and -67 give
         * GOOD, -68 and -70 give NORMAL, -75 and -80 give POOR, -85 and -90 give VERY_POOR, and
         * -91 or lower gives UNUSABLE. Any positive input also lands in GOOD.
         */
        public static SignalStrengthQuality getWifiQuality(int rssi)
        {
            if (rssi >= RSSI_67)
            {
                return GOOD;
            }
            else if (rssi >= RSSI_70)
            {
                return NORMAL;
            }
            else if (rssi >= RSSI_80)
            {
                return POOR;
            }
            else if (rssi >= RSSI_90)
            {
                return VERY_POOR;
            }
            return UNUSABLE;
        }
    }
}
