/*
 * Holds the address string to ping, carries it through Parcels and writes it out to JSON under the
 * key address. writeToParcel and CREATOR's read each move just that one string. Any new field must
 * be written and read at the same position in both.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

/**
 * ping测试设置
 *
 */
public class WiFiTestPingSetting implements Parcelable, IJSONObject
{
    public static final Creator<WiFiTestPingSetting> CREATOR = new Creator<WiFiTestPingSetting>()
    {
        @Override
        public WiFiTestPingSetting createFromParcel(Parcel source)
        {
            // Built with the implicit no-arg constructor and then filled through the setter.
            WiFiTestPingSetting setting = new WiFiTestPingSetting();
            setting.setAddress(source.readString());
            return setting;
        }
        
        @Override
        public WiFiTestPingSetting[] newArray(int size)
        {
            return new WiFiTestPingSetting[size];
        }
    };
    
    /**
     * ping 网址
     */
    private String address;
    
    public String getAddress()
    {
        return address;
    }
    
    public void setAddress(String address)
    {
        this.address = address;
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("address", address);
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
        dest.writeString(address);
    }
}
