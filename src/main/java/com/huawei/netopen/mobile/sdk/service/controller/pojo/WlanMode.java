/*
 * Plain holder, with Lombok accessors, for a wireless network mode string and its uplink port
 * number.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WlanMode {

    /**
     * *
     * 无线网络模式
     **/
    private String lanMode;

    /**
     * *
     * 上接口
     **/
    private int lanPort;

}
