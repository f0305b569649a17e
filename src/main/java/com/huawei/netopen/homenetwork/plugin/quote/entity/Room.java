/*
 * Plain bean for one room of a scheme: its name, RoomType, number of units, area and device count,
 * all set and read through plain accessors with no derived values.
 */
package com.huawei.netopen.homenetwork.plugin.quote.entity;

public class Room
{
    /**
     * 房间名称
     */
    private String name;

    /**
     * 房间类型
     */
    private RoomType type;

    /**
     * 套数
     */
    private int num;

    /**
     * 面积
     */
    private int area;

    /**
     * 设备数量
     */
    private int staNum;

    public int getArea()
    {
        return area;
    }

    public String getName()
    {
        return name;
    }

    public int getNum()
    {
        return num;
    }

    public int getStaNum()
    {
        return staNum;
    }

    public RoomType getType()
    {
        return type;
    }

    /**
     * No unit or range check is made on area or staNum, and nothing here multiplies them by num to
     * get totals.
     */
    public void setArea(int area)
    {
        this.area = area;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNum(int num)
    {
        this.num = num;
    }

    public void setStaNum(int staNum)
    {
        this.staNum = staNum;
    }

    public void setType(RoomType type)
    {
        this.type = type;
    }
}
