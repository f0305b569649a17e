/*
 * Carries six values about one Wi-Fi channel as a mutable bean and moves them between three forms:
 * getters and setters, a fastjson JSONObject, and an Android Parcel. The JSON path covers five of
 * the fields. interfere is left out of both toJSONObject and the JSONObject constructor, so it
 * survives only a Parcel round trip. Enum fields go out as enum objects and come back by name
 * through valueOf. The nested TrafficCongestion enum maps a numeric reading onto a congestion
 * level.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.apache.commons.lang3.StringUtils;

/******************************************************************** 
 @ClassName: NativeWiFiChannel 
 @Description: 信道拥塞信息
 
******************************************************************/
public class NativeWiFiChannel implements Parcelable, IJSONObject
{
    /**
     * 频率信息
     */
    private RadioType wifiFrequencyBand;
    
    /**
     * 频率
     */
    private int frequency;
    
    /**
     * 信道号
     */
    private int channel;
    
    /**
     * Plain count with no range check; the JSON constructor reads it with getIntValue, so a
     * missing key gives 0.
     */
    private int usedWifiCount;
    
    /**
     * 拥塞程度
     */
    private TrafficCongestion trafficCongestion;

    /**
     * 干扰强度
     */
    private int interfere;

    /**
     * Leaves every field at its default of 0 or null; createFromParcel starts from this and fills
     * the fields through setters.
     */
    public NativeWiFiChannel()
    {
        super();
    }

    public int getChannel()
    {
        return channel;
    }

    public int getFrequency()
    {
        return frequency;
    }
    
    public int getInterfere()
    {
        return interfere;
    }

    public TrafficCongestion getTrafficCongestion()
    {
        return trafficCongestion;
    }

    public int getUsedWifiCount()
    {
        return usedWifiCount;
    }

    public RadioType getWifiFrequencyBand()
    {
        return wifiFrequencyBand;
    }

    public void setChannel(int channel)
    {
        this.channel = channel;
    }

    public void setFrequency(int frequency)
    {
        this.frequency = frequency;
    }
    
    public void setInterfere(int interfere)
    {
        this.interfere = interfere;
    }

    public void setTrafficCongestion(TrafficCongestion trafficCongestion)
    {
        this.trafficCongestion = trafficCongestion;
    }

    public void setUsedWifiCount(int usedWifiCount)
    {
        this.usedWifiCount = usedWifiCount;
    }

    public void setWifiFrequencyBand(RadioType wifiFrequencyBand)
    {
        this.wifiFrequencyBand = wifiFrequencyBand;
    }

    /**
     * Puts five fields under the same keys the JSONObject constructor reads; a null enum is stored
     * as a null value.
     */
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject object = new JSONObject();
        object.put("channel", channel);
        object.put("wifiFrequencyBand", wifiFrequencyBand);
        object.put("frequency", frequency);
        object.put("trafficCongestion", trafficCongestion);
        object.put("usedWifiCount", usedWifiCount);
        return object;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The write order is channel, band, frequency, congestion, count, interfere. It must match
     * createFromParcel exactly, or later fields are read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(channel);
        out.writeValue(wifiFrequencyBand);
        out.writeInt(frequency);
        out.writeValue(trafficCongestion);
        out.writeInt(usedWifiCount);
        out.writeInt(interfere);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Each
     * enum is read with readValue and its own class loader, then cast, and comes back null when
     * null was written.
     */
    public static final Creator<NativeWiFiChannel> CREATOR = new Creator<NativeWiFiChannel>()
    {
        public NativeWiFiChannel createFromParcel(Parcel in)
        {
            NativeWiFiChannel nativeWiFiChannel = new NativeWiFiChannel();
            nativeWiFiChannel.setChannel(in.readInt());
            nativeWiFiChannel.setWifiFrequencyBand((RadioType)in.readValue(RadioType.class
                .getClassLoader()));
            nativeWiFiChannel.setFrequency(in.readInt());
            nativeWiFiChannel.setTrafficCongestion((TrafficCongestion)in.readValue(TrafficCongestion.class
                .getClassLoader()));
            nativeWiFiChannel.setUsedWifiCount(in.readInt());
            nativeWiFiChannel.setInterfere(in.readInt());
            return nativeWiFiChannel;
        }

        public NativeWiFiChannel[] newArray(int size)
        {
            return new NativeWiFiChannel[size];
        }
    };
    
    /**
     * Missing int keys become 0 through getIntValue. An enum name that is null or empty is skipped
     * and leaves the field null. A non-empty name that matches no constant makes valueOf throw
     * IllegalArgumentException, so construction fails. interfere is not read and stays 0.
     */
    public NativeWiFiChannel(JSONObject jsonObject)
    {
        channel = jsonObject.getIntValue("channel");
        String value = JsonUtil.optString(jsonObject, "wifiFrequencyBand");
        if (StringUtils.isNotEmpty(value))
        {
            wifiFrequencyBand = RadioType.valueOf(value);
        }
        frequency = jsonObject.getIntValue("frequency");
        value = JsonUtil.optString(jsonObject, "trafficCongestion");
        if (StringUtils.isNotEmpty(value))
        {
            trafficCongestion = TrafficCongestion.valueOf(value);
        }
        usedWifiCount = jsonObject.getIntValue("usedWifiCount");
    }
    
    /******************************************************************** 
     @EnumName: TrafficCongestion 
     @Description: 拥塞程度 
    ******************************************************************/
    public enum TrafficCongestion
    {
        /**
         * calculateTrafficCongestion never returns RECOMMEND, so this constant appears only when
         * it is set directly or parsed from its name.
         */
        RECOMMEND,
    
        /**
         * 优
         */
        UNHINDERED,
        
        GOOD,
        
        NORMAL,
        
        /**
         * 差
         */
        CONGESTION;
        
        /**
         * Tests thresholds from highest to lowest. 15 or more gives CONGESTION, 6 to 14 gives
         * NORMAL, 4 or 5 gives GOOD, and 3 or below, including negatives, gives UNHINDERED. For
         * example, 5 fails rssi > 5 but passes rssi > 3, so it maps to GOOD.
         */
        public static TrafficCongestion calculateTrafficCongestion(int rssi)
        {
            if (rssi >= 15)
            {
                return CONGESTION;
            }
            else if (rssi > 5)
            {
                return NORMAL;
            }
            else if (rssi > 3)
            {
                return GOOD;
            }
            return UNHINDERED;
        }
    }
    
}
