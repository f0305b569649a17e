package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Data;

/**
 * 查询WiFi模拟设备参数
 *
 */
@Data
public class QueryWiFiSimulationDevicesParam {

    /**
     * 数量限制
     */
    private int limit;

    /**
     * 偏移量
     */
    private int offset;

    /**
     * 业务
     */
    boolean business;

}
