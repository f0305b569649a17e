/*
 * Holds one test position, an (x, y) point plus a room name and a position name, and moves it
 * between Android Parcels and fastjson JSON objects. writeToParcel and CREATOR.createFromParcel
 * must use the same field order: x, y, roomName, name. There are two JSON forms. toJSONObject uses
 * camelCase keys and includes name, and the JSONObject constructor reads that form back.
 * toCloudJSONObject uses a hyphenated room key and leaves out name.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

/**
 * 单次测试-位置
 *
 */
public class SingleTestPosition implements Parcelable, IJSONObject, ICloudJSONObject
{
    /**
     * 主体内容
     */
    public static final Creator<SingleTestPosition> CREATOR = new Creator<SingleTestPosition>()
    {
        @Override
        public SingleTestPosition createFromParcel(Parcel source)
        {
            // Reads in writeToParcel's order, two ints and then two strings. Swapping either pair
            // would put the values into the wrong fields without any error.
            SingleTestPosition position = new SingleTestPosition();
            position.setX(source.readInt());
            position.setY(source.readInt());
            position.setRoomName(source.readString());
            position.setName(source.readString());
            return position;
        }
        
        @Override
        public SingleTestPosition[] newArray(int size)
        {
            return new SingleTestPosition[size];
        }
    };
    
    private String name;
    
    private String roomName;
    
    private int x;
    
    private int y;
    
    public String getName()
    {
        return name;
    }
    
    public String getRoomName()
    {
        return roomName;
    }
    
    /**
     * 获取位置相对于楼层图的x轴坐标
     *
     * @return 相对于楼层图的x轴坐标
     */
    public int getX()
    {
        return x;
    }
    
    /**
     * 获取位置相对于楼层图的y轴坐标
     *
     * @return 相对于楼层图的y轴坐标
     */
    public int getY()
    {
        return y;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public void setRoomName(String roomName)
    {
        this.roomName = roomName;
    }
    
    /**
     * 设置位置相对于楼层图的x轴坐标
     *
     * @param x
     *         x轴坐标
     */
    public void setX(int x)
    {
        this.x = x;
    }
    
    /**
     * 设置位置相对于楼层图的y轴坐标
     *
     * @param y
     *         y轴坐标
     */
    public void setY(int y)
    {
        this.y = y;
    }
    
    @Override
    public JSONObject toCloudJSONObject()
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("x", x);
        jsonObject.put("y", y);
        // The cloud form has no name key, so a position sent this way does not carry its name.
        jsonObject.put("room-name", roomName);
        return jsonObject;
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("x", x);
        jsonObject.put("y", y);
        jsonObject.put("roomName", roomName);
        jsonObject.put("name", name);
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
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeString(roomName);
        dest.writeString(name);
    }
    
    public SingleTestPosition()
    {
    }
    
    /**
     * Parses the camelCase form that toJSONObject writes. The hyphenated room-name key from
     * toCloudJSONObject is not read here, so cloud output does not bring its room name back
     * through this constructor.
     */
    public SingleTestPosition(JSONObject jsonObject)
    {
        // fastjson's getIntValue gives 0 when x or y is absent, so a missing coordinate reads as 0
        // instead of failing.
        this.x = jsonObject.getIntValue("x");
        this.y = jsonObject.getIntValue("y");
        this.roomName = JsonUtil.optString(jsonObject, "roomName");
        this.name = JsonUtil.optString(jsonObject, "name");
    }
}
