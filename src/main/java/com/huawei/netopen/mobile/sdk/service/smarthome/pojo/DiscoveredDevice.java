/*
 * Holds one newly scanned smart-home device: its room, serial number, name, maker details, whether
 * pairing needs a password, and the serial of a parent device. An instance is filled in one of two
 * ways: from a JSON string by the string constructor, or field by field through the setters. It
 * crosses process boundaries as a Parcelable. The CREATOR reads the parcel in exactly the order
 * writeToParcel writes it, so the two must change together.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;

/**
 * 扫描到的新设备
 */
public class DiscoveredDevice implements Parcelable
{
    
    /**
     * Rebuilds a device by reading eight values in the same order writeToParcel wrote them: six
     * strings, one byte for the password flag, then the parent serial. Reordering a read here
     * without the matching write shifts every later field onto the wrong setter.
     */
    public static final Creator<DiscoveredDevice> CREATOR = new Creator<DiscoveredDevice>() {
        
        @Override
        public DiscoveredDevice createFromParcel(final Parcel in) {
            DiscoveredDevice returnobj = new DiscoveredDevice();
            returnobj.setRoomId(in.readString());
            returnobj.setSn(in.readString());
            returnobj.setName(in.readString());
            returnobj.setManufacturer(in.readString());
            returnobj.setBrand(in.readString());
            returnobj.setProductName(in.readString());
            // The flag travels as a byte, and any nonzero value reads back as true, which matches
            // the 1 or 0 that writeToParcel writes.
            returnobj.setNeededPassword(in.readByte() != 0);
            returnobj.setParentDeviceSn(in.readString());
            return returnobj;
        }
        
        @Override
        public DiscoveredDevice[] newArray(final int size) {
            return new DiscoveredDevice[size];
        }
    };
    
    /**
     * Log tag, the bare class name without its package.
     */
    private static final String TAG = DiscoveredDevice.class.getSimpleName();
    
    private String roomId;
    
    private String sn;
    
    private String name;
    
    private String manufacturer;
    
    private String brand;
    
    private String productName;
    
    private boolean neededPassword;
    
    private String parentDeviceSn;
    
    /**
     * Leaves every string null and neededPassword false; the CREATOR uses this before its setters
     * fill the fields in.
     */
    public DiscoveredDevice()
    {
        
    }

    /**
     * This constructor is used to instantiate discoverdDevice object from jsonArgs
     *
     * @param discoveredDevice discoveredDevice
     */
    public DiscoveredDevice(String discoveredDevice)
    {
        // A JSONException is caught here, so the caller never sees it. Fields assigned before the
        // failure keep their values, the rest stay null or false, and only a log line records the
        // problem.
        try
        {
            JSONObject jsonObject = FastJsonAdapter.parseObject(discoveredDevice);
            this.roomId = JsonUtil.optString(jsonObject, "roomId");
            this.sn = JsonUtil.optString(jsonObject, "sn");
            this.name = JsonUtil.optString(jsonObject, "name");
            this.manufacturer = JsonUtil.optString(jsonObject, "manufacturer");
            this.brand = JsonUtil.optString(jsonObject, "brand");
            this.productName = JsonUtil.optString(jsonObject, "productName");
            // fastjson's getBooleanValue yields false when the key is absent, so JSON without
            // neededPassword produces a device that needs no password.
            this.neededPassword = jsonObject.getBooleanValue("neededPassword");
            this.parentDeviceSn = JsonUtil.optString(jsonObject, "parentDeviceSn");
        }
        catch (JSONException e)
        {
            Logger.error(TAG, "DiscoveredDevice construct failed");
        }
    }
    /**
     * @return 品牌（可能是空）
     */
    public String getBrand()
    {
        return brand;
    }
    
    /**
     * @return 厂商（可能是空）
     */
    public String getManufacturer()
    {
        return manufacturer;
    }
    
    /**
     * @return 设备名称
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * @return 对应子设备的设备sn
     */
    public String getParentDeviceSn()
    {
        return parentDeviceSn;
    }
    
    /**
     * @return 产品型号（可能为空）
     */
    public String getProductName()
    {
        return productName;
    }
    
    /**
     * @return 扫描设备所属房间的roomId
     */
    public String getRoomId()
    {
        return roomId;
    }
    
    /**
     * @return 设备的sn
     */
    public String getSn()
    {
        return sn;
    }
    
    /**
     * @return 是否需要配对（true需要，false不需要）;当设备是子设备，且该信息为true的时候，配对的时候只需要输入密码即可。
     */
    public boolean isNeededPassword()
    {
        return neededPassword;
    }
    
    /**
     * @param brand 品牌（可能是空）
     */
    public void setBrand(final String brand)
    {
        this.brand = brand;
    }
    
    /**
     * @param manufacturer 厂商（可能是空）
     */
    public void setManufacturer(final String manufacturer)
    {
        this.manufacturer = manufacturer;
    }
    
    /**
     * @param name 设备名称
     */
    public void setName(final String name)
    {
        this.name = name;
    }
    
    /**
     * @param neededPassword 是否需要配对（true需要，false不需要）;当设备是子设备，且该信息为true的时候，配对的时候只需要输入密码即可。
     */
    public void setNeededPassword(final boolean neededPassword)
    {
        this.neededPassword = neededPassword;
    }
    
    /**
     * @param parentDeviceSn 对应子设备的设备sn
     */
    public void setParentDeviceSn(final String parentDeviceSn)
    {
        this.parentDeviceSn = parentDeviceSn;
    }
    
    /**
     * @param productName 产品型号（可能为空）
     */
    public void setProductName(final String productName)
    {
        this.productName = productName;
    }
    
    /**
     * @param roomId 扫描设备所属房间的roomId
     */
    public void setRoomId(final String roomId)
    {
        this.roomId = roomId;
    }
    
    /**
     * @param sn 设备的sn
     */
    public void setSn(final String sn)
    {
        this.sn = sn;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(final Parcel p, final int flags) {
        // Writes the fields in the order the CREATOR reads them, with the boolean going out as
        // byte 1 or 0.
        p.writeString(roomId);
        p.writeString(sn);
        p.writeString(name);
        p.writeString(manufacturer);
        p.writeString(brand);
        p.writeString(productName);
        p.writeByte((byte)(neededPassword ? 1 : 0));
        p.writeString(parentDeviceSn);
    }
}
