package com.huawei.netopen.homenetwork.plugin.quote.entity;

/**
 * Kind of quote scheme; the quote page sends it by name or by position.
 */
public enum SchemeType
{
    /**
     * The page may send a position, so STANDARD must stay first and CUSTOM second.
     */
    STANDARD, CUSTOM
}
