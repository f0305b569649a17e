/*
 * Plain bean for one product line of a scheme: id, type, guide price, real price and count. Unlike
 * Product, both prices are Strings, so any sum or comparison needs the caller to parse them first.
 */
package com.huawei.netopen.homenetwork.plugin.quote.entity;

public class ProductRecord
{
    /**
     * 产品id
     */
    private String id;

    /**
     * 产品类型
     */
    private String type;

    /**
     * 产品指导价格
     */
    private String guidePrice;

    /**
     * 产品真实报价
     */
    private String realPrice;

    /**
     * 数量
     */
    private int num;

    public String getGuidePrice()
    {
        return guidePrice;
    }

    public String getId()
    {
        return id;
    }

    public int getNum()
    {
        return num;
    }

    public String getRealPrice()
    {
        return realPrice;
    }

    public String getType()
    {
        return type;
    }

    public void setGuidePrice(String guidePrice)
    {
        this.guidePrice = guidePrice;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Not validated; zero or negative counts are kept exactly as passed.
     */
    public void setNum(int num)
    {
        this.num = num;
    }

    public void setRealPrice(String realPrice)
    {
        this.realPrice = realPrice;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
