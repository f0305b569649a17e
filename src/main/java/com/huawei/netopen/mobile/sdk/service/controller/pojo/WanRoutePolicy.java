package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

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
    @JSONField(name = "Index")
    private int index;
    
    /**
     * 策略名称
     */
    @JSONField(name = "PolicyName")
    private String policyName;
    
    /**
     * 目标IP地址
     */
    @JSONField(name = "IPAddress")
    private String ipAddress;
    
    /**
     * 掩码
     */
    @JSONField(name = "AddressMask")
    private String addressMask;
    
    /**
     * 广域网连接的名字
     */
    @JSONField(name = "WANName")
    private String wanName;
    
}
