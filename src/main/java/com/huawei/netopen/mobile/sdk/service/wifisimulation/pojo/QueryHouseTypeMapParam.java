package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 查询户型图表参数
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryHouseTypeMapParam {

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
    private QueryHouseTypeMapParamFilter filter;
}
