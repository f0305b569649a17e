/*
 * Carries the manufacturer, brand and product model used as input when enabling device inclusion,
 * as a Parcelable that can be passed between components. Only the no-argument constructor exists,
 * so callers fill the three strings through setters. Any of them may stay null and still come back
 * null from the parcel.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 启用N个设备接入的入参
 */
public class EnableDeviceIncludeParam implements Parcelable
{
    /**
     * Reads the three strings back in the order writeToParcel writes them: manufacturer, brand,
     * product name.
     */
    public static final Creator<EnableDeviceIncludeParam> CREATOR = new Creator<EnableDeviceIncludeParam>() {
        
        @Override
        public EnableDeviceIncludeParam createFromParcel(final Parcel in) {
            EnableDeviceIncludeParam returnobj = new EnableDeviceIncludeParam();
            returnobj.setManufacturer(in.readString());
            returnobj.setBrand(in.readString());
            returnobj.setProductName(in.readString());
            return returnobj;
        }
        
        @Override
        public EnableDeviceIncludeParam[] newArray(final int size) {
            return new EnableDeviceIncludeParam[size];
        }
    };
    
    private String manufacturer;
    
    private String brand;
    
    private String productName;
    
    /**
     * @return 品牌
     */
    public String getBrand()
    {
        return brand;
    }
    
    /**
     * @return 厂商名称
     */
    public String getManufacturer()
    {
        return manufacturer;
    }
    
    /**
     * @return 产品型号
     */
    public String getProductName()
    {
        return productName;
    }
    
    /**
     * @param brand 品牌
     */
    public void setBrand(final String brand)
    {
        this.brand = brand;
    }
    
    /**
     * @param manufacturer 厂商名称
     */
    public void setManufacturer(final String manufacturer)
    {
        this.manufacturer = manufacturer;
    }
    
    /**
     * @param productName 产品型号
     */
    public void setProductName(final String productName)
    {
        this.productName = productName;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // This write order is the contract with the CREATOR. Swapping two lines would silently
        // swap those fields on the receiving side, since all three are plain strings.
        out.writeString(manufacturer);
        out.writeString(brand);
        out.writeString(productName);
    }
    
}
