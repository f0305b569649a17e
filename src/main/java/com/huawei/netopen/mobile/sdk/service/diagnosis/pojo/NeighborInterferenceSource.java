/*
 * Carries nine values about one Wi-Fi network and converts them among a fastjson JSONObject, a
 * hyphen-keyed cloud JSONObject and an Android Parcel. The values are SSID, BSSID, channel, RSSI,
 * an RSSI percentage, frequency, band, protocol version and a same-frequency flag. toJSONObject
 * writes all nine fields under the keys the JSONObject constructor reads, while toCloudJSONObject
 * writes only six. writeToParcel and CREATOR must keep one shared field order.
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
 @ClassName: NeighborInterferenceSource 
 @Description: 邻居干扰源信息
 
******************************************************************/
public class NeighborInterferenceSource implements Parcelable, IJSONObject, ICloudJSONObject
{
    /**
     * 干扰源信息
     */
    private String ssidName;
    
    /**
     * Exposed through getBssId and setBssId, whose spelling differs from the field. The JSON key
     * is "bssid" and the cloud key is "bss-id".
     */
    private String bssid;
    
    /**
     * 信道
     */
    private int channel;
    
    /**
     * 信号强度
     */
    private int rssi;
    
    /**
     * 信号强度百分比
     */
    private int rssiPercent;
    
    /**
     * 频率
     */
    private int frequency;
    
    /**
     * 频率信息
     */
    private RadioType wifiFrequencyBand;
    
    /**
     * 协议版本
     */
    private String wifiProtocolVersion;
    
    /**
     * 干扰源是否和当前设备信道相同
     */
    private boolean sameFrequency;
    
    /**
     * The band is parsed only when its name is non-empty, so a missing name leaves it null. An
     * unknown non-empty name makes valueOf throw IllegalArgumentException and the whole
     * construction fails. Missing ints read as 0, and a missing sameFrequency reads as false,
     * through fastjson's getIntValue and getBooleanValue.
     */
    public NeighborInterferenceSource(JSONObject jsonObject)
    {
        super();
        String value = JsonUtil.optString(jsonObject, "wifiFrequencyBand");
        if (StringUtils.isNotEmpty(value))
        {
            wifiFrequencyBand = RadioType.valueOf(value);
        }
        ssidName = JsonUtil.optString(jsonObject, "ssidName");
        bssid = JsonUtil.optString(jsonObject, "bssid");
        channel = jsonObject.getIntValue("channel");
        rssi = jsonObject.getIntValue("rssi");
        wifiProtocolVersion = JsonUtil.optString(jsonObject, "wifiProtocolVersion");
        sameFrequency = jsonObject.getBooleanValue("sameFrequency");
        frequency = jsonObject.getIntValue("frequency");
        rssiPercent = jsonObject.getIntValue("rssiPercent");
    }

    /**
     * Leaves every field at its default; createFromParcel fills the fields through setters.
     */
    public NeighborInterferenceSource()
    {
        super();
    }
    
    public String getBssId()
    {
        return bssid;
    }

    public int getChannel()
    {
        return channel;
    }

    public int getFrequency()
    {
        return frequency;
    }

    public int getRssi()
    {
        return rssi;
    }

    public int getRssiPercent()
    {
        return rssiPercent;
    }

    public String getSsidName()
    {
        return ssidName;
    }

    public RadioType getWifiFrequencyBand()
    {
        return wifiFrequencyBand;
    }

    public String getWifiProtocolVersion()
    {
        return wifiProtocolVersion;
    }

    public boolean isSameFrequency()
    {
        return sameFrequency;
    }

    public void setBssId(String bssId)
    {
        this.bssid = bssId;
    }

    public void setChannel(int channel)
    {
        this.channel = channel;
    }

    public void setFrequency(int frequency)
    {
        this.frequency = frequency;
    }

    public void setRssi(int rssi)
    {
        this.rssi = rssi;
    }

    public void setRssiPercent(int rssiPercent)
    {
        this.rssiPercent = rssiPercent;
    }

    public void setSameFrequency(boolean sameFrequency)
    {
        this.sameFrequency = sameFrequency;
    }

    public void setSsidName(String ssidName)
    {
        this.ssidName = ssidName;
    }

    public void setWifiFrequencyBand(RadioType wifiFrequencyBand)
    {
        this.wifiFrequencyBand = wifiFrequencyBand;
    }

    public void setWifiProtocolVersion(String wifiProtocolVersion)
    {
        this.wifiProtocolVersion = wifiProtocolVersion;
    }

    /**
     * Writes band, ssid-name, bss-id, channel, rssi and wifi-protocol-version. sameFrequency,
     * frequency and rssiPercent are left out, and the JSONObject constructor does not read these
     * hyphenated keys.
     */
    @Override
    public JSONObject toCloudJSONObject()
    {
        JSONObject object = new JSONObject();
        object.put("wifi-frequency-band", wifiFrequencyBand);
        object.put("ssid-name", ssidName);
        object.put("bss-id", bssid);
        object.put("channel", channel);
        object.put("rssi", rssi);
        object.put("wifi-protocol-version", wifiProtocolVersion);
        return object;
    }

    /**
     * Uses exactly the nine keys the JSONObject constructor reads, so renaming a key here needs
     * the same change there.
     */
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject object = new JSONObject();
        object.put("wifiFrequencyBand", wifiFrequencyBand);
        object.put("ssidName", ssidName);
        object.put("bssid", bssid);
        object.put("channel", channel);
        object.put("rssi", rssi);
        object.put("wifiProtocolVersion", wifiProtocolVersion);
        object.put("sameFrequency", sameFrequency);
        object.put("frequency", frequency);
        object.put("rssiPercent", rssiPercent);
        return object;
    }
    

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes band, ssidName, bssid, channel, rssi, rssiPercent, protocol version, sameFrequency
     * and frequency. createFromParcel reads in the same order, and moving one write without its
     * matching read shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeValue(wifiFrequencyBand);
        out.writeString(ssidName);
        out.writeString(bssid);
        out.writeInt(channel);
        out.writeInt(rssi);
        out.writeInt(rssiPercent);
        out.writeString(wifiProtocolVersion);
        // The primitive is boxed, so writeValue always writes a non-null Boolean. This lets the
        // reader cast readValue to Boolean and unbox it into setSameFrequency without meeting
        // null.
        out.writeValue(sameFrequency);
        out.writeInt(frequency);
    }

    /**
     * Each read casts readValue results back to their types; the band may come back null when null
     * was written.
     */
    public static final Creator<NeighborInterferenceSource> CREATOR = new Creator<NeighborInterferenceSource>()
    {
        public NeighborInterferenceSource createFromParcel(Parcel in)
        {
            NeighborInterferenceSource interferenceSource = new NeighborInterferenceSource();
            interferenceSource.setWifiFrequencyBand((RadioType)in.readValue(RadioType.class
                .getClassLoader()));
            interferenceSource.setSsidName(in.readString());
            interferenceSource.setBssId(in.readString());
            interferenceSource.setChannel(in.readInt());
            interferenceSource.setRssi(in.readInt());
            interferenceSource.setRssiPercent(in.readInt());
            interferenceSource.setWifiProtocolVersion(in.readString());
            interferenceSource.setSameFrequency((Boolean)in.readValue(Boolean.class.getClassLoader()));
            interferenceSource.setFrequency(in.readInt());
            return interferenceSource;
        }
        
        public NeighborInterferenceSource[] newArray(int size)
        {
            return new NeighborInterferenceSource[size];
        }
    };
}
