/*
 * Request parameters applying one upstream and one downstream rate to every gateway MAC in a list.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit;

import java.util.List;

import lombok.Data;

@Data
public class SetApSpeedLimitParam {
    /**
     * 智能网关MAC地址列表。
     */
    List<String> macList;

    /**
     * 上行限速速率。
     */
    int upRate;

    /**
     * 下行限速速率。
     */
    int downRate;

}
