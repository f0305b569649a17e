/*
 * Describes a timed limit policy whose start, end and week list are all plain strings.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit;

import lombok.Data;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * fastjson maps the JSON key id to policyId, so serialized data uses id while Java code uses
 * policyId.
 */
@Data
public class SpeedLimitPolicy {
    /**
     * 策略ID
     */
    @JSONField(name = "id")
    private String policyId;

    /**
     * 限速开始时间
     */
    private String startTime;

    /**
     * 限速结束时间
     */
    private String endTime;

    /**
     * 限速的星期
     */
    private String weekList;
}
