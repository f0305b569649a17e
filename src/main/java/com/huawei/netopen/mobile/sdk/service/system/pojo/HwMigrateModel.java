/*
 * Carries a platform's ip, name and zone, together with a tenant name and id, and is bound to JSON
 * through fastjson and passed between Android components as a Parcelable. Three fields take
 * different JSON keys: ip becomes platformIp, name becomes platformName and zoneName becomes
 * platformZone. tenantName and tenantId use the keys fastjson derives from their getters.
 * Parcelling writes the five strings in a fixed order, and CREATOR reads them back through the
 * setters in that same order.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class HwMigrateModel implements Parcelable
{
    private String ip;

    private String name;

    private String zoneName;

    private String tenantName;

    private String tenantId;

    @JSONField(name = "platformIp")
    public String getIp()
    {
        return ip;
    }

    @JSONField(name = "platformName")
    public String getName()
    {
        return name;
    }

    public String getTenantId()
    {
        return tenantId;
    }

    public String getTenantName()
    {
        return tenantName;
    }

    @JSONField(name = "platformZone")
    public String getZoneName()
    {
        return zoneName;
    }

    @JSONField(name = "platformIp")
    public void setIp(String ip)
    {
        this.ip = ip;
    }

    @JSONField(name = "platformName")
    public void setName(String name)
    {
        this.name = name;
    }

    public void setTenantId(String tenantId)
    {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName)
    {
        this.tenantName = tenantName;
    }

    @JSONField(name = "platformZone")
    public void setZoneName(String zoneName)
    {
        this.zoneName = zoneName;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A null field is written as a null string and readString returns null for it, so unset
        // values stay null across a parcel round trip.
        dest.writeString(this.ip);
        dest.writeString(this.name);
        dest.writeString(this.zoneName);
        dest.writeString(this.tenantName);
        dest.writeString(this.tenantId);
    }

    /**
     * Builds the object with the implicit no-argument constructor, since the class declares none,
     * and fills it through the setters instead of a Parcel constructor.
     */
    public static final Creator<HwMigrateModel> CREATOR = new Creator<HwMigrateModel>()
    {
        @Override
        public HwMigrateModel createFromParcel(Parcel source)
        {
            HwMigrateModel hwMigrateModelInfo = new HwMigrateModel();
            hwMigrateModelInfo.setIp(source.readString());
            hwMigrateModelInfo.setName(source.readString());
            hwMigrateModelInfo.setZoneName(source.readString());
            hwMigrateModelInfo.setTenantName(source.readString());
            hwMigrateModelInfo.setTenantId(source.readString());
            return hwMigrateModelInfo;
        }

        @Override
        public HwMigrateModel[] newArray(int size)
        {
            return new HwMigrateModel[size];
        }
    };
}
