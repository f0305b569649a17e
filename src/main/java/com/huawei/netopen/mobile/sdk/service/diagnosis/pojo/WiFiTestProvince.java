/*
 * Groups a province name with its list of WiFiTestCitySetting entries and converts the group to a
 * Parcel or to JSON. The list is written to the Parcel with writeTypedList and rebuilt by the
 * protected Parcel constructor through the city CREATOR. toJSONObject nests each city's own JSON
 * under the cities key.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.util.List;

/**
 * 所属省份
 *
 */
public class WiFiTestProvince implements Parcelable, IJSONObject
{
    /**
     * 主体内容
     */
    public static final Creator<WiFiTestProvince> CREATOR = new Creator<WiFiTestProvince>()
    {
        @Override
        public WiFiTestProvince createFromParcel(Parcel in)
        {
            return new WiFiTestProvince(in);
        }
        
        @Override
        public WiFiTestProvince[] newArray(int size)
        {
            return new WiFiTestProvince[size];
        }
    };
    
    /**
     * 省份名
     */
    private String name;
    
    /**
     * 城市列表
     */
    private List<WiFiTestCitySetting> cities;
    
    public WiFiTestProvince()
    {
    }
    
    public List<WiFiTestCitySetting> getCities()
    {
        // Returns the stored list itself, so changes the caller makes show up in later
        // toJSONObject and writeToParcel calls.
        return cities;
    }
    
    public String getName()
    {
        return name;
    }
    
    /**
     * 设置城市列表
     *
     * @param cities
     *         城市列表
     */
    public void setCities(List<WiFiTestCitySetting> cities)
    {
        this.cities = cities;
    }
    
    /**
     * 设置省份名
     *
     * @param name
     *         省份名
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        JSONArray citiesJa = new JSONArray();
        // A null or empty list leaves out the cities key instead of writing an empty array. For
        // example, a province with zero cities yields an object that holds only name.
        if (cities != null && !cities.isEmpty())
        {
            for (WiFiTestCitySetting city : cities)
            {
                citiesJa.add(city.toJSONObject());
            }
            jsonObject.put("cities", citiesJa);
        }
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
        dest.writeString(name);
        // writeTypedList also records a null list, which createTypedArrayList reads back as null,
        // so a list that was never set stays null.
        dest.writeTypedList(cities);
    }
    
    /**
     * createTypedArrayList with WiFiTestCitySetting.CREATOR must mirror writeTypedList. The name is read
     * first, matching the write order.
     */
    protected WiFiTestProvince(Parcel in)
    {
        name = in.readString();
        cities = in.createTypedArrayList(WiFiTestCitySetting.CREATOR);
    }
}
