package com.huawei.netopen.homenetwork.plugin.quote.entity;

/**
 * Customer details filled into every new quote. Each field is kept as one preference by
 * QuoteCacheManager, so the class declares only these fields.
 */
public class Template
{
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
     * Each getter returns null until its setter runs; no default is filled in here.
     */
    public String getUsername()
    {
        return username;
    }

    /**
     * Values are stored as given, with no trimming or checks.
     */
    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getCompany()
    {
        return company;
    }

    public void setCompany(String company)
    {
        this.company = company;
    }
}
