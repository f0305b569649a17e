/*
 * Sort direction for feedback listings by time; getValue returns the constant's own name, "ASC" or
 * "DESC".
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

public enum FeedbackTimeOrder
{
    /**
     * 升序
     */
    ASC("ASC"),
    /**
     * 降序
     */
    DESC("DESC");

    private final String value;

    FeedbackTimeOrder(final String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
