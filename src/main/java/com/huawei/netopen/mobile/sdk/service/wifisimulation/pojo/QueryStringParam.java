package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

/**
 * 查询字符串参数
 *
 */
public interface QueryStringParam {
    /**
     * 转换为查询字符串
     *
     * @return 查询字符串
     */
    String toQueryString();
}
