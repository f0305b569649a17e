package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import unnamed.v8;

/**
 * 全部策略信息
 * 
 */
@Getter
@Setter
public class WanRoutePolicy
{
    
    /**
     * 策略索引
     */
    @v8(name = "Index")
    private int index;
    
    /**
     * 策略名称
     */
    @v8(name = "PolicyName")
    private String policyName;
    
    /**
     * 目标IP地址
     */
    @v8(name = "IPAddress")
    private String ipAddress;
    
    /**
     * 掩码
     */
    @v8(name = "AddressMask")
    private String addressMask;
    
    /**
     * 广域网连接的名字
     */
    @v8(name = "WANName")
    private String wanName;
    
}
