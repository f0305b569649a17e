/*
 * Holds up and down bandwidth values as ints and converts them to a Parcel or a JSON object. The
 * protected Parcel constructor is the only constructor, so code outside the package and its
 * subclasses obtains instances through CREATOR. Both ints are written and read with up first, then
 * down. No constructor reads JSON, so conversion to JSON goes one way only.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

/**
 * 测速评估
 *
 */
public class WiFiTestBandwidthSetting implements Parcelable, IJSONObject
{
    /**
     * 主体内容
     */
    public static final Creator<WiFiTestBandwidthSetting> CREATOR = new Creator<WiFiTestBandwidthSetting>()
    {
        @Override
        public WiFiTestBandwidthSetting createFromParcel(Parcel in)
        {
            // Builds through the protected Parcel constructor, which is the only way this class is
            // constructed.
            return new WiFiTestBandwidthSetting(in);
        }
        
        @Override
        public WiFiTestBandwidthSetting[] newArray(int size)
        {
            return new WiFiTestBandwidthSetting[size];
        }
    };
    
    /**
     * 上行带宽
     */
    private int bandwidthUp;
    
    /**
     * 下行带宽
     */
    private int bandwidthDown;
    
    protected WiFiTestBandwidthSetting(Parcel in)
    {
        // Must match writeToParcel, reading bandwidthUp first and then bandwidthDown. Both are
        // ints, so reading them in the wrong order would exchange the values without any error.
        bandwidthUp = in.readInt();
        bandwidthDown = in.readInt();
    }
    
    public int getBandwidthDown()
    {
        return bandwidthDown;
    }
    
    public int getBandwidthUp()
    {
        return bandwidthUp;
    }
    
    /**
     * 设置下行带宽
     *
     * @param bandwidthDown
     *         下行带宽
     */
    public void setBandwidthDown(int bandwidthDown)
    {
        this.bandwidthDown = bandwidthDown;
    }
    
    /**
     * 设置上行带宽
     *
     * @param bandwidthUp
     *         上行带宽
     */
    public void setBandwidthUp(int bandwidthUp)
    {
        this.bandwidthUp = bandwidthUp;
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bandwidthUp", bandwidthUp);
        jsonObject.put("bandwidthDown", bandwidthDown);
        return jsonObject;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(bandwidthUp);
        dest.writeInt(bandwidthDown);
    }
    
}
