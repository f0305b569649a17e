/*
 * Paging and sort values for fault alarm queries, defaulting to ten items from offset zero in
 * ascending order.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * 故障告警通用请求类
 */
@Getter
@Setter
public class QueryFaultAlarmParam {

    private int limit = 10;

    private int offset;

    private String sort = "ASC";
}
