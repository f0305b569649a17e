package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import unnamed.v8;

/**
 * 广域网络信息
 * 
 */
@Getter
@Setter
public class WanManagerInfor
{
    
    /**
     * 上网状态
     */
    @v8(name = "CONNECTIONSTATUS")
    private String connectionStatus;
    
    /**
     * 上网类型
     */
    @v8(name = "CONNECTIONTYPE")
    private String connectionType;
    
    /**
     * 拨号用户名
     */
    @v8(name = "PPPoEUsername")
    private String pppoeUserName;
    
    /**
     * ip地址
     */
    @v8(name = "IPADDRESS")
    private String ipAddress;
    
    /**
     * 子网掩码
     */
    @v8(name = "SUBNETMASK")
    private String subNetMask;
    
    /**
     * 网关
     */
    @v8(name = "GATEWAY")
    private String gateway;
    
    /**
     * DNS1
     */
    @v8(name = "DNS1")
    private String dns1;
    
    /**
     * DNS2
     */
    @v8(name = "DNS2")
    private String dns2;
    
}
