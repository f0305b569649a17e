package com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit;

import lombok.Data;

/**
 * @Description 华为智能网关全局限速
 */
@Data
public class HwGlobalAPSpeedLimit {
    /**
     * 是否开启全局限速开关
     */
    private boolean globalLimitSwitch;
    /**
     * 上行速率
     */
    private int upRate;
    /**
     * 下行速率
     */
    private int downRate;
}
