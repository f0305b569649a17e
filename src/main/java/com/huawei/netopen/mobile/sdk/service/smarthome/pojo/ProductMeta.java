/*
 * Holds the metadata of a device product plugin: name, language title, driver version, online and
 * offline icon paths, catalog, brand and manufacturer with their resource IDs, a password entry,
 * and a list of capability class identifiers. Instances are filled through setters and passed as a
 * Parcelable. writeToParcel sends twelve strings and then the list, and the CREATOR declared after
 * it reads them back in that same order.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 *  元数据
 */
public class ProductMeta implements Parcelable
{
    /**
     * 插件名称
     */
    private String name;
    
    /**
     * 元数据语言
     */
    private String title;
    
    /**
     * 驱动软件版本
     */
    private String driverSoftwareVersion;
    
    /**
     * 表示本地安全账号联网时的图标
     */
    private String onlineIconPath;
    
    /**
     * 表示本地安全账号离线时的图标。该字段有可能为空，为空的时候下线图标一般取的是联网图标，并做灰色处理
     */
    private String offlineIconPath;
    
    /**
     * 设备编目，该字段表示的是内置编目的名称
     */
    private String catalog;
    
    /**
     * 设备编目名称对应资源，该字段表示的是编目名称对应的本地资源ID
     */
    private String catalogResource;
    
    /**
     * 设备品牌，该字段表示的是某个品牌下的设备，或不是某个具体的品牌
     */
    private String brand;
    
    /**
     * 设备品牌对应资源
     */
    private String brandResource;
    
    /**
     * 设备厂商，该字段表示的是某个厂商下的设备，或不是某个具体的厂商
     */
    private String manufacturer;
    
    /**
     * 设备厂商资源
     */
    private String manufacturerResource;
    
    /**
     * 入网配对时密码入口，该字段表示的是设备入网时密码输入入口，
如果该字段没有带则表示入网时不需要密码，由设备自行告知应用；如果有，表示入网时需要密码 
     */
    private String passwordEntry;
    
    /**
     * 对应的能力集，该字段是类型标识的集合： 能力类型		标识 空气质量检测仪	com.huawei.devicecapability.airqualitydetector 安防门锁	com.huawei.devicecapability.doorlock 智能
摄像头	com.huawei.devicecapability.camera 智能插座	com.huawei.devicecapability.socket 智能床包	com.huawei.devicecapability.flatsheet 除湿机	
com.huawei.devicecapability.dehumidifier 加湿器	com.huawei.devicecapability.humidifier 空气净化器	com.huawei.devicecapability.aircleaner 智能窗帘	
com.huawei.devicecapability.curtain 智能彩灯	com.huawei.devicecapability.colorlight  单火线智能开关	com.huawei.devicecapability.firewireswitch 中央电控锁	
com.huawei.devicecapability.centlock 智能魔杖	com.huawei.devicecapability.wand 儿童手环	com.huawei.devicecapability.childwatch 
宠物项圈	com.huawei.devicecapability.petring    每个设备只有一个类别，因此每个元数据文件内也只有一个分类
     */
    private List<String> classes;
    
    /**
     * These getters and the setters below store and return values exactly as given, with no checks
     * or defaults.
     */
    public String getBrand()
    {
        return brand;
    }
    
    public String getBrandResource()
    {
        return brandResource;
    }
    
    public String getCatalog()
    {
        return catalog;
    }
    
    public String getCatalogResource()
    {
        return catalogResource;
    }
    
    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * object.
     */
    public List<String> getClasses()
    {
        return classes;
    }
    
    public String getDriverSoftwareVersion()
    {
        return driverSoftwareVersion;
    }
    
    public String getManufacturer()
    {
        return manufacturer;
    }
    
    public String getManufacturerResource()
    {
        return manufacturerResource;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getOfflineIconPath()
    {
        return offlineIconPath;
    }
    
    public String getOnlineIconPath()
    {
        return onlineIconPath;
    }
    
    public String getPasswordEntry()
    {
        return passwordEntry;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public void setBrand(final String brand)
    {
        this.brand = brand;
    }
    
    public void setBrandResource(final String brandResource)
    {
        this.brandResource = brandResource;
    }
    
    public void setCatalog(final String catalog)
    {
        this.catalog = catalog;
    }
    
    public void setCatalogResource(final String catalogResource)
    {
        this.catalogResource = catalogResource;
    }
    
    /**
     * Keeps the caller's list rather than copying it, so later changes to that list also change
     * this object.
     */
    public void setClasses(final List<String> classes)
    {
        this.classes = classes;
    }
    
    public void setDriverSoftwareVersion(final String driverSoftwareVersion)
    {
        this.driverSoftwareVersion = driverSoftwareVersion;
    }
    
    public void setManufacturer(final String manufacturer)
    {
        this.manufacturer = manufacturer;
    }
    
    public void setManufacturerResource(final String manufacturerResource)
    {
        this.manufacturerResource = manufacturerResource;
    }
    
    public void setName(final String name)
    {
        this.name = name;
    }
    
    public void setOfflineIconPath(final String offlineIconPath)
    {
        this.offlineIconPath = offlineIconPath;
    }
    
    public void setOnlineIconPath(final String onlineIconPath)
    {
        this.onlineIconPath = onlineIconPath;
    }
    
    public void setPasswordEntry(final String passwordEntry)
    {
        this.passwordEntry = passwordEntry;
    }
    
    public void setTitle(final String title)
    {
        this.title = title;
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
    public void writeToParcel(final Parcel out, final int flags) {
        // This write order is the contract with the CREATOR. Moving one line would shift each
        // later string into the wrong field on the receiving side, since all twelve are plain
        // strings.
        out.writeString(name);
        out.writeString(title);
        out.writeString(driverSoftwareVersion);
        out.writeString(onlineIconPath);
        out.writeString(offlineIconPath);
        out.writeString(catalog);
        out.writeString(catalogResource);
        out.writeString(brand);
        out.writeString(brandResource);
        out.writeString(manufacturer);
        out.writeString(manufacturerResource);
        out.writeString(passwordEntry);
        // writeList writes the list size and then each element with a type marker, so readList can
        // rebuild the strings.
        out.writeList(classes);
        }
    
    /**
     * Reads the thirteen values back in writeToParcel's order: the twelve strings, then the
     * capability list.
     */
    public static final Parcelable.Creator<ProductMeta> CREATOR = new Creator<ProductMeta>() {
        
        @Override
        public ProductMeta createFromParcel(final Parcel in) {
            ProductMeta productMeta = new ProductMeta();
            productMeta.setName(in.readString());
            productMeta.setTitle(in.readString());
            productMeta.setDriverSoftwareVersion(in.readString());
            productMeta.setOnlineIconPath(in.readString());
            productMeta.setOfflineIconPath(in.readString());
            productMeta.setCatalog(in.readString());
            productMeta.setCatalogResource(in.readString());
            productMeta.setBrand(in.readString());
            productMeta.setBrandResource(in.readString());
            productMeta.setManufacturer(in.readString());
            productMeta.setManufacturerResource(in.readString());
            productMeta.setPasswordEntry(in.readString());
            // readList appends into the list it is given, so a fresh ArrayList is passed in, and
            // the receiver always gets an ArrayList whatever list type the sender held. Strings
            // need no application class loader, so the loader taken from List.class is enough to
            // rebuild them.
            List<String> classes = new ArrayList<String>();
            in.readList(classes, List.class.getClassLoader());
            productMeta.setClasses(classes);
            return productMeta;
        }
        
        @Override
        public ProductMeta[] newArray(final int size) {
            return new ProductMeta[size];
        }
    };
}
