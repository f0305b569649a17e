/*
 * Maps the fastjson keys NATEnabled and WANName onto two string fields, with accessors generated
 * by Lombok.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

@Getter
@Setter
public class WanInformation {
    /**
     * WAN侧是否进行NAT地址转换
     */
    @JSONField(name = "NATEnabled")
    private String natEnabled;

    /**
     * WAN网口名称
     */
    @JSONField(name = "WANName")
    private String wanName;
}
