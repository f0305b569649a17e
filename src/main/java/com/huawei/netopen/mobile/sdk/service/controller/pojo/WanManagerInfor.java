package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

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
    @JSONField(name = "CONNECTIONSTATUS")
    private String connectionStatus;
    
    /**
     * 上网类型
     */
    @JSONField(name = "CONNECTIONTYPE")
    private String connectionType;
    
    /**
     * 拨号用户名
     */
    @JSONField(name = "PPPoEUsername")
    private String pppoeUserName;
    
    /**
     * ip地址
     */
    @JSONField(name = "IPADDRESS")
    private String ipAddress;
    
    /**
     * 子网掩码
     */
    @JSONField(name = "SUBNETMASK")
    private String subNetMask;
    
    /**
     * 网关
     */
    @JSONField(name = "GATEWAY")
    private String gateway;
    
    /**
     * DNS1
     */
    @JSONField(name = "DNS1")
    private String dns1;
    
    /**
     * DNS2
     */
    @JSONField(name = "DNS2")
    private String dns2;
    
}
