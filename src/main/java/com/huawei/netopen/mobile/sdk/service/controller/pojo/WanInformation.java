package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import unnamed.ApiField;

@Getter
@Setter
public class WanInformation {
    /**
     * WAN侧是否进行NAT地址转换
     */
    @ApiField(name = "NATEnabled")
    private String natEnabled;

    /**
     * WAN网口名称
     */
    @ApiField(name = "WANName")
    private String wanName;
}
