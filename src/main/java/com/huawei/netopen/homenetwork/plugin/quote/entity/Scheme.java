/*
 * Data holder for a whole quote scheme: customer details, rooms, product lines, and the money
 * figures for main materials, fees, discount and reductions. fastjson maps every BigDecimal field
 * through BigDecimalCodec, so amounts keep exact decimal scale when read and written. Every total
 * is a stored value that callers set; no getter or setter here computes one from rooms, products
 * or the other prices. The one getter with logic is getDiscount, which replaces a null rate with 1
 * and writes that back.
 */
package com.huawei.netopen.homenetwork.plugin.quote.entity;

import java.math.BigDecimal;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.BigDecimalCodec;

public class Scheme
{
    /**
     * 方案id
     */
    private String id;

    /**
     * 用户名
     */
    private String username;

    /**
     * 手机
     */
    private String phone;

    /**
     * 厂商
     */
    private String company;

    /**
     * 主材总指导价
     */
    @JSONField(serializeUsing = BigDecimalCodec.class, deserializeUsing = BigDecimalCodec.class)
    private BigDecimal productTotalGuidePrice;

    /**
     * 主材折扣后总价
     */
    @JSONField(serializeUsing = BigDecimalCodec.class, deserializeUsing = BigDecimalCodec.class)
    private BigDecimal productTotalPrice;

    /**
     * 主材折扣金额
     */
    @JSONField(serializeUsing = BigDecimalCodec.class, deserializeUsing = BigDecimalCodec.class)
    private BigDecimal productDiscountMoney;

    /**
     * 方案类型
     */
    private SchemeType type;

    /**
     * 非主材总价
     */
    @JSONField(serializeUsing = BigDecimalCodec.class, deserializeUsing = BigDecimalCodec.class)
    private BigDecimal totalPrice;

    /**
     * 安装费（费用单项）
     */
    @JSONField(serializeUsing = BigDecimalCodec.class, deserializeUsing = BigDecimalCodec.class)
    private BigDecimal installPrice;

    /**
     * 辅材（费用单项）
     */
    @JSONField(serializeUsing = BigDecimalCodec.class, deserializeUsing = BigDecimalCodec.class)
    private BigDecimal auxiliaryPrice;

    /**
     * 其他费用（费用单项）
     */
    @JSONField(serializeUsing = BigDecimalCodec.class, deserializeUsing = BigDecimalCodec.class)
    private BigDecimal otherPrice;

    /**
     * 分期数
     */
    private int installmentNumber;

    /**
     * 户型总面积
     */
    private int totalArea;

    /**
     * 布点总数
     */
    private int totalStaNum;

    /**
     * 折扣率
     */
    @JSONField(serializeUsing = BigDecimalCodec.class, deserializeUsing = BigDecimalCodec.class)
    private BigDecimal discount;

    /**
     * 折扣类型
     */
    private int disCountType;

    /**
     * 折扣金额(非主材折扣金额)
     */
    @JSONField(serializeUsing = BigDecimalCodec.class, deserializeUsing = BigDecimalCodec.class)
    private BigDecimal discountMoney;

    /**
     * 减免金额
     */
    @JSONField(serializeUsing = BigDecimalCodec.class, deserializeUsing = BigDecimalCodec.class)
    private BigDecimal reducedPrice;

    /**
     * 减免方式
     */
    private int reducedType;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 标题名称
     */
    private String title;

    /**
     * 方案房间
     */
    private List<Room> rooms;

    /**
     * 产品
     */
    private List<ProductRecord> products;

    /**
     * 非主材总折扣价格
     */
    @JSONField(serializeUsing = BigDecimalCodec.class, deserializeUsing = BigDecimalCodec.class)
    private BigDecimal totalOtherPrice;

    /**
     * Money getters such as this return the field as-is, so each is null until set or read from
     * JSON; only the discount rate gets a default.
     */
    public BigDecimal getAuxiliaryPrice()
    {
        return auxiliaryPrice;
    }

    public String getCompany()
    {
        return company;
    }

    /**
     * An int that is 0 when never set; the meaning of each value is not fixed in this class, and
     * reducedType works the same way.
     */
    public int getDisCountType()
    {
        return disCountType;
    }

    public BigDecimal getDiscount()
    {
        // Lazy default: a missing rate becomes 1 and is stored, so the getter changes state. For
        // example, a fresh scheme returns 1 here, and serializing it through its getters then
        // writes 1 rather than leaving the rate out.
        if (discount == null)
        {
            discount = BigDecimal.ONE;
        }

        return discount;
    }

    /**
     * Distinct from productDiscountMoney: this holds the non-main-material discount amount, that
     * one the main-material amount, and nothing here sums them.
     */
    public BigDecimal getDiscountMoney()
    {
        return discountMoney;
    }

    public String getId()
    {
        return id;
    }

    public BigDecimal getInstallPrice()
    {
        return installPrice;
    }

    public int getInstallmentNumber()
    {
        return installmentNumber;
    }

    public BigDecimal getOtherPrice()
    {
        return otherPrice;
    }

    public String getPhone()
    {
        return phone;
    }

    public BigDecimal getProductDiscountMoney()
    {
        return productDiscountMoney;
    }

    public BigDecimal getProductTotalGuidePrice()
    {
        return productTotalGuidePrice;
    }

    public BigDecimal getProductTotalPrice()
    {
        return productTotalPrice;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller change this scheme;
     * null if never set.
     */
    public List<ProductRecord> getProducts()
    {
        return products;
    }

    public BigDecimal getReducedPrice()
    {
        return reducedPrice;
    }

    public int getReducedType()
    {
        return reducedType;
    }

    /**
     * Same as getProducts: the live list, or null when unset.
     */
    public List<Room> getRooms()
    {
        return rooms;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Stored, not derived: nothing here checks that it matches the sum of room area times unit
     * count, and totalStaNum is not checked against the rooms either.
     */
    public int getTotalArea()
    {
        return totalArea;
    }

    /**
     * Stored separately from totalPrice; this class applies no discount or reduction to get it.
     */
    public BigDecimal getTotalOtherPrice()
    {
        return totalOtherPrice;
    }

    public BigDecimal getTotalPrice()
    {
        return totalPrice;
    }

    public int getTotalStaNum()
    {
        return totalStaNum;
    }

    public SchemeType getType()
    {
        return type;
    }

    /**
     * Kept as an unparsed String, so its format depends on whoever sets it.
     */
    public String getUpdateTime()
    {
        return updateTime;
    }

    public String getUsername()
    {
        return username;
    }

    public void setAuxiliaryPrice(BigDecimal auxiliaryPrice)
    {
        this.auxiliaryPrice = auxiliaryPrice;
    }

    public void setCompany(String company)
    {
        this.company = company;
    }

    public void setDisCountType(int disCountType)
    {
        this.disCountType = disCountType;
    }

    /**
     * Null is accepted here; the next getDiscount call turns it into 1.
     */
    public void setDiscount(BigDecimal discount)
    {
        this.discount = discount;
    }

    public void setDiscountMoney(BigDecimal discountMoney)
    {
        this.discountMoney = discountMoney;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setInstallPrice(BigDecimal installPrice)
    {
        this.installPrice = installPrice;
    }

    public void setInstallmentNumber(int installmentNumber)
    {
        this.installmentNumber = installmentNumber;
    }

    public void setOtherPrice(BigDecimal otherPrice)
    {
        this.otherPrice = otherPrice;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setProductDiscountMoney(BigDecimal productDiscountMoney)
    {
        this.productDiscountMoney = productDiscountMoney;
    }

    /**
     * The three main-material figures are not kept consistent here: with a guide total of 1000 and
     * a discounted total of 800, the caller must also set the discount money to 200 itself.
     */
    public void setProductTotalGuidePrice(BigDecimal productTotalGuidePrice)
    {
        this.productTotalGuidePrice = productTotalGuidePrice;
    }

    public void setProductTotalPrice(BigDecimal productTotalPrice)
    {
        this.productTotalPrice = productTotalPrice;
    }

    /**
     * Stores the reference without copying, so later changes to the caller's list show through
     * this scheme.
     */
    public void setProducts(List<ProductRecord> products)
    {
        this.products = products;
    }

    public void setReducedPrice(BigDecimal reducedPrice)
    {
        this.reducedPrice = reducedPrice;
    }

    public void setReducedType(int reducedType)
    {
        this.reducedType = reducedType;
    }

    public void setRooms(List<Room> rooms)
    {
        this.rooms = rooms;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setTotalArea(int totalArea)
    {
        this.totalArea = totalArea;
    }

    public void setTotalOtherPrice(BigDecimal totalOtherPrice)
    {
        this.totalOtherPrice = totalOtherPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice)
    {
        this.totalPrice = totalPrice;
    }

    public void setTotalStaNum(int totalStaNum)
    {
        this.totalStaNum = totalStaNum;
    }

    public void setType(SchemeType type)
    {
        this.type = type;
    }

    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }
}
