/*
 * Holds one ping outcome: a nullable Long latency, a float packet-loss value and a TTL. It sends
 * them through Parcels and writes them as JSON in two key styles. toJSONObject uses camelCase keys
 * and toCloudJSONObject uses hyphenated ones, and both carry the same three values. Nothing in
 * this class parses JSON back.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

public class WiFiTestPingResult implements Parcelable, IJSONObject, ICloudJSONObject
{
    public static final Parcelable.Creator<WiFiTestPingResult> CREATOR = new Parcelable.Creator<WiFiTestPingResult>()
    {
        @Override
        public WiFiTestPingResult createFromParcel(Parcel source)
        {
            WiFiTestPingResult pingResult = new WiFiTestPingResult();
            // readValue pairs with writeValue and can return null, which the Long field accepts.
            // Casting to Long rather than unboxing to long means a missing latency does not throw
            // a NullPointerException.
            pingResult.setNetworkTimeout((Long) source.readValue(Long.class.getClassLoader()));
            pingResult.setPacketLossProbability(source.readFloat());
            pingResult.setTtl(source.readInt());
            return pingResult;
        }
        
        @Override
        public WiFiTestPingResult[] newArray(int size)
        {
            return new WiFiTestPingResult[size];
        }
    };
    
    /**
     * 网络延时
     */
    private Long networkTimeout;
    
    /**
     * 丢包率
     */
    private float packetLossProbability;
    
    /**
     * ttl字段
     */
    private int ttl;
    
    /**
     * May return null when no latency was set, so callers that unbox it to long must check first.
     */
    public Long getNetworkTimeout()
    {
        return networkTimeout;
    }
    
    public float getPacketLossProbability()
    {
        return packetLossProbability;
    }
    
    public int getTtl()
    {
        return ttl;
    }
    
    public void setNetworkTimeout(Long networkTimeout)
    {
        this.networkTimeout = networkTimeout;
    }
    
    public void setPacketLossProbability(float packetLossProbability)
    {
        this.packetLossProbability = packetLossProbability;
    }
    
    public void setTtl(int ttl)
    {
        this.ttl = ttl;
    }
    
    @Override
    public JSONObject toCloudJSONObject()
    {
        JSONObject jsonObject = new JSONObject();
        // A null networkTimeout is put as a null value, and put boxes the float and the int.
        jsonObject.put("network-timeout", networkTimeout);
        jsonObject.put("packet-loss-probability", packetLossProbability);
        jsonObject.put("ttl", ttl);
        return jsonObject;
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("networkTimeout", networkTimeout);
        jsonObject.put("packetLossProbability", packetLossProbability);
        jsonObject.put("ttl", ttl);
        return jsonObject;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Order long, float, int must match createFromParcel. writeValue keeps a null Long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(networkTimeout);
        dest.writeFloat(packetLossProbability);
        dest.writeInt(ttl);
    }
}
