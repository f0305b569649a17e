/*
 * Plain data holder for one product entry, with an id, an int auxiliary type and a real price. The
 * annotation makes fastjson read and write the price through BigDecimalCodec in both directions,
 * so the amount stays an exact decimal rather than a double.
 */
package com.huawei.netopen.homenetwork.plugin.quote.entity;

import java.math.BigDecimal;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.BigDecimalCodec;

public class Product
{
    /**
     * 产品id
     */
    private String id;

    /**
     * 辅材类型
     */
    private int auxiliaryType;

    /**
     * 产品真实总报价
     */
    @JSONField(serializeUsing = BigDecimalCodec.class, deserializeUsing = BigDecimalCodec.class)
    private BigDecimal realPrice;

    public int getAuxiliaryType()
    {
        return auxiliaryType;
    }

    public String getId()
    {
        return id;
    }

    public BigDecimal getRealPrice()
    {
        return realPrice;
    }

    /**
     * Stored as given; no range check, and 0 when never set.
     */
    public void setAuxiliaryType(int auxiliaryType)
    {
        this.auxiliaryType = auxiliaryType;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setRealPrice(BigDecimal realPrice)
    {
        this.realPrice = realPrice;
    }
}
