/*
 * Builds a KPI query over a time range, either empty through the no-argument constructor or from
 * ONT power parameters. The converting constructor copies the time range and common UUID and fixes
 * the period, resource type and the two optical power indicators.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * KpiQueryParam
 *
 */
@Getter
@Setter
public class KpiQueryParam extends TimeFilter {
    private String commonUuid;
    private List<String> dimensions;
    private List<String> indicators;
    private String period;
    private String resType;

    public KpiQueryParam() {
    }

    /**
     * Throws NullPointerException if the argument is null, since its getters are called directly.
     */
    public KpiQueryParam(GetOntPowerDataParam getOntPowerDataParam) {
        // 填充startTime,endTime
        this.setStartTime(getOntPowerDataParam.getStartTime());
        this.setEndTime(getOntPowerDataParam.getEndTime());

        // 填充唯一标识
        this.setCommonUuid(getOntPowerDataParam.getCommonUuid());

        // 填充默认字段
        this.setPeriod("per15min");
        this.setResType("ONT");
        List<String> indicators = new ArrayList<>(2);
        indicators.add("ONT Rx Optical Power");
        indicators.add("ONT Tx Optical Power");
        this.setIndicators(indicators);
        // An empty list rather than null, so dimensions is never null after this constructor.
        this.setDimensions(new ArrayList<>());
    }
}
