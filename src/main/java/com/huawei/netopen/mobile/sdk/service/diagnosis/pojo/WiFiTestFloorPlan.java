/*
 * Describes a floor plan: nine string attributes (id, names, areas, picture references) plus
 * picMaxX and picMaxY, the largest picture coordinates. Instances come from the no-arg constructor
 * and setters, from a JSON object, or from a Parcel through CREATOR. toJSONObject and
 * writeToParcel send them back out. The JSON constructor reads exactly the keys that toJSONObject
 * writes, so those two round-trip, and the Parcel constructor must read in writeToParcel's order.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.mobile.sdk.IJSONObject;

/**
 * 楼层平面图
 *
 */
public class WiFiTestFloorPlan implements Parcelable, IJSONObject
{
    /**
     * 主体内容
     */
    public static final Creator<WiFiTestFloorPlan> CREATOR = new Creator<WiFiTestFloorPlan>()
    {
        // Delegates to the Parcel constructor, which reads the nine string fields and the picture bounds.
        @Override
        public WiFiTestFloorPlan createFromParcel(Parcel in)
        {
            return new WiFiTestFloorPlan(in);
        }
        
        @Override
        public WiFiTestFloorPlan[] newArray(int size)
        {
            return new WiFiTestFloorPlan[size];
        }
    };
    
    /**
     * 楼层名
     */
    private String name;
    
    /**
     * 楼层图ID
     */
    private String id;
    
    /**
     * pc用户城市名
     */
    private String city;
    
    /**
     * pc用户小区名
     */
    private String commName;
    
    /**
     * pc全套名
     */
    private String specName;
    
    /**
     * 套内面积
     */
    private String area;
    
    /**
     * 建筑面积
     */
    private String srcArea;
    
    /**
     * 缩略图url
     */
    private String smallPics;
    
    /**
     * pc中描点绘制的楼层图
     */
    private String pics;
    
    /**
     * 图片最大x轴坐标
     */
    private int picMaxX = 100;
    
    /**
     * 图片最大y轴坐标
     */
    private int picMaxY = 100;
    
    public String getArea()
    {
        return area;
    }
    
    public String getCity()
    {
        return city;
    }
    
    public String getCommName()
    {
        return commName;
    }
    
    public String getId()
    {
        return id;
    }
    
    public String getName()
    {
        return name;
    }
    
    /**
     * The field starts at 100 in every constructor, and the JSON and Parcel constructors then
     * overwrite it.
     */
    public int getPicMaxX()
    {
        return picMaxX;
    }
    
    public int getPicMaxY()
    {
        return picMaxY;
    }
    
    public String getPics()
    {
        return pics;
    }
    
    public String getSmallPics()
    {
        return smallPics;
    }
    
    public String getSpecName()
    {
        return specName;
    }
    
    public String getSrcArea()
    {
        return srcArea;
    }
    
    /**
     * 设置套内面积
     *
     * @param area
     *         套内面积
     */
    public void setArea(String area)
    {
        this.area = area;
    }
    
    /**
     * 设置pc用户城市名
     *
     * @param city
     *         pc用户城市名
     */
    public void setCity(String city)
    {
        this.city = city;
    }
    
    /**
     * 设置小区名
     *
     * @param commName
     *         小区名
     */
    public void setCommName(String commName)
    {
        this.commName = commName;
    }
    
    /**
     * 设置楼层图ID
     *
     * @param id
     *         楼层图ID
     */
    public void setId(String id)
    {
        this.id = id;
    }
    
    /**
     * 设置楼层名
     *
     * @param name
     *         楼层名
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * 设置图片最大x轴坐标
     *
     * @param picMaxX
     *         图片最大x轴坐标
     */
    public void setPicMaxX(int picMaxX)
    {
        this.picMaxX = picMaxX;
    }
    
    /**
     * 设置图片最大y轴坐标
     *
     * @param picMaxY
     *         图片最大y轴坐标
     */
    public void setPicMaxY(int picMaxY)
    {
        this.picMaxY = picMaxY;
    }
    
    /**
     * 设置pc中描点绘制的楼层图
     *
     * @param pics
     *         pc中描点绘制的楼层图
     */
    public void setPics(String pics)
    {
        this.pics = pics;
    }
    
    /**
     * 设置缩略图url
     *
     * @param smallPics
     *         缩略图url
     */
    public void setSmallPics(String smallPics)
    {
        this.smallPics = smallPics;
    }
    
    /**
     * 设置套件名
     *
     * @param specName
     *         套件名
     */
    public void setSpecName(String specName)
    {
        this.specName = specName;
    }
    
    /**
     * 设置建筑面积
     *
     * @param srcArea
     *         建筑面积
     */
    public void setSrcArea(String srcArea)
    {
        this.srcArea = srcArea;
    }
    
    /**
     * Writes all eleven fields, including the picture bounds.
     */
    @Override
    public JSONObject toJSONObject()
    {
        // The keys are the field names in camelCase. The JSON constructor looks each key up by
        // name, so the order in which they are put here does not affect parsing.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("city", city);
        jsonObject.put("commName", commName);
        jsonObject.put("name", name);
        jsonObject.put("specName", specName);
        jsonObject.put("area", area);
        jsonObject.put("srcArea", srcArea);
        jsonObject.put("smallPics", smallPics);
        jsonObject.put("pics", pics);
        jsonObject.put("picMaxX", picMaxX);
        jsonObject.put("picMaxY", picMaxY);
        return jsonObject;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * The nine strings are written, in the order id, city, commName, name, specName, area,
     * srcArea, smallPics, pics, followed by picMaxX and picMaxY.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(city);
        dest.writeString(commName);
        dest.writeString(name);
        dest.writeString(specName);
        dest.writeString(area);
        dest.writeString(srcArea);
        dest.writeString(smallPics);
        dest.writeString(pics);
        dest.writeInt(picMaxX);
        dest.writeInt(picMaxY);
    }
    
    /**
     * Leaves all nine strings null and both bounds at 100 until setters run.
     */
    public WiFiTestFloorPlan()
    {
    }
    
    /**
     * A null jsonObject throws a NullPointerException at the latest when getIntValue is called.
     */
    public WiFiTestFloorPlan(JSONObject jsonObject)
    {
        // Reads the same eleven keys that toJSONObject writes, the nine strings through
        // JsonUtil.optString and the two bounds as ints.
        this.id = JsonUtil.optString(jsonObject, "id");
        this.city = JsonUtil.optString(jsonObject, "city");
        this.commName = JsonUtil.optString(jsonObject, "commName");
        this.name = JsonUtil.optString(jsonObject, "name");
        this.specName = JsonUtil.optString(jsonObject, "specName");
        this.area = JsonUtil.optString(jsonObject, "area");
        this.srcArea = JsonUtil.optString(jsonObject, "srcArea");
        this.smallPics = JsonUtil.optString(jsonObject, "smallPics");
        this.pics = JsonUtil.optString(jsonObject, "pics");
        // getIntValue returns 0 for an absent key, and that replaces the field initializer's 100.
        // For example, a JSON object without picMaxX gives a bound of 0, not 100.
        this.picMaxX = jsonObject.getIntValue("picMaxX");
        this.picMaxY = jsonObject.getIntValue("picMaxY");
    }
    
    /**
     * Reads strings and picture bounds in writeToParcel's order.
     */
    protected WiFiTestFloorPlan(Parcel in)
    {
        id = in.readString();
        city = in.readString();
        commName = in.readString();
        name = in.readString();
        specName = in.readString();
        area = in.readString();
        srcArea = in.readString();
        smallPics = in.readString();
        pics = in.readString();
        // The two ints come after all nine strings. Reading an int where a string was written
        // would misalign the Parcel and corrupt every later field.
        picMaxX = in.readInt();
        picMaxY = in.readInt();
    }
}
