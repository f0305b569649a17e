/*
 * Describes a city as three strings (province, city id, city name) and sends them to a Parcel or
 * to JSON. The Parcel order is province, cityId, cityName, both in writeToParcel and in the
 * protected Parcel constructor that CREATOR calls. A public no-arg constructor plus setters builds
 * instances in code, and JSON goes out only through toJSONObject. WiFiTestProvince writes lists of
 * these with writeTypedList and reads them back through this CREATOR.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

/**
 * 测试地点设置  -省份，城市
 *
 */
public class WiFiTestCitySetting implements Parcelable, IJSONObject
{
    /**
     * 主体内容
     */
    public static final Creator<WiFiTestCitySetting> CREATOR = new Creator<WiFiTestCitySetting>()
    {
        @Override
        public WiFiTestCitySetting createFromParcel(Parcel in)
        {
            return new WiFiTestCitySetting(in);
        }
        
        @Override
        public WiFiTestCitySetting[] newArray(int size)
        {
            return new WiFiTestCitySetting[size];
        }
    };
    
    /**
     * 所属省份
     */
    private String province;
    
    /**
     * 城市ID
     */
    private String cityId;
    
    /**
     * 城市名
     */
    private String cityName;
    
    public WiFiTestCitySetting()
    {
    }
    
    public String getCityId()
    {
        return cityId;
    }
    
    public String getCityName()
    {
        return cityName;
    }
    
    public String getProvince()
    {
        return province;
    }
    
    /**
     * 设置城市ID
     *
     * @param cityId
     *         城市ID
     */
    public void setCityId(String cityId)
    {
        this.cityId = cityId;
    }
    
    /**
     * 设置城市名
     *
     * @param cityName
     *         城市名
     */
    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }
    
    /**
     * 设置省份
     *
     * @param province
     *         省份
     */
    public void setProvince(String province)
    {
        this.province = province;
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("province", province);
        jsonObject.put("cityId", cityId);
        jsonObject.put("cityName", cityName);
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
        dest.writeString(province);
        dest.writeString(cityId);
        dest.writeString(cityName);
    }
    
    protected WiFiTestCitySetting(Parcel in)
    {
        // Reads in writeToParcel's order. All three fields are strings, so a mismatch would shift
        // values into the wrong fields without failing.
        province = in.readString();
        cityId = in.readString();
        cityName = in.readString();
    }
}
