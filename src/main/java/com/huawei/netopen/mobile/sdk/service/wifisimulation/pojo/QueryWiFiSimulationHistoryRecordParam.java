package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Data;

/**
 * 查询WiFi模拟历史记录参数
 *
 */
@Data
public class QueryWiFiSimulationHistoryRecordParam {

    /**
     * 数量限制
     */
    private int limit;

    /**
     * 偏移量
     */
    private int offset;

    /**
     * 过滤条件
     */
    private QueryWiFiSimulationHistoryRecordParamFilter filter;
}
