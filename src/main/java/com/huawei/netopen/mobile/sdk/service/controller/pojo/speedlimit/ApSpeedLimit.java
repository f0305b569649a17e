/*
 * Carries one gateway MAC with upstream and downstream rates; Lombok @Data generates accessors,
 * equals and toString.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit;

import lombok.Data;

@Data
public class ApSpeedLimit {
    /**
     * 智能网关MAC地址
     */
    private String mac;
    /**
     * 上行速率
     */
    private int upRate;

    /**
     * 下行速率
     */
    private int downRate;

}
