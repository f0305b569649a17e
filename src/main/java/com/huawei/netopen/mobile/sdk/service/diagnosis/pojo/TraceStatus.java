/*
 * Lists the three traceroute states, each paired with the string that getValue returns.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

public enum TraceStatus
{
    /**
     * 不可达
     */
    UNREACH("Unreach"),
    
    /**
     * 请求已发出
     */
    REQUEST("Request"),
    
    /**
     * 返回信息
     */
    COMPLETE("Complete");
    
    /**
     * Wire text, which differs from the constant name only in letter case, e.g. UNREACH gives
     * Unreach.
     */
    private String value;
    
    TraceStatus(String value)
    {
        this.value = value;
    }
    
    public String getValue()
    {
        return value;
    }
}
