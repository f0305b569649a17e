/*
 * Request body for a poor-quality event query, written out through the named Lombok getters. Each
 * constructor copies the times, paging and sourceObjects (as objectName) from a filter. Only the
 * statistics filter also sets periodType, mapped from its Period.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

@Getter
@Setter
public class QueryPoorQualityEventParam {

    @Getter(onMethod_ = @JSONField(name = "end-time"))
    private long endTime;

    @Getter(onMethod_ = @JSONField(name = "event-type"))
    private String eventType;

    private int limit;

    @Getter(onMethod_ = @JSONField(name = "object-name"))
    private String objectName;

    private int offset;

    @Getter(onMethod_ = @JSONField(name = "period-type"))
    private String periodType;

    @Getter(onMethod_ = @JSONField(name = "start-time"))
    private long startTime;

    /**
     * Leaves every field at its Java default: zero times and paging, and null strings.
     */
    public QueryPoorQualityEventParam() {
    }


    /**
     * The null check must come before the switch, because switching on a null enum throws
     * NullPointerException. Null and any Period other than MONTH or WEEK give "daily".
     */
    private String getNorthPeriodValue(Period period) {
        if (period == null) {
            return "daily";
        }
        switch (period) {
            case MONTH:
                return "monthly";
            case WEEK:
                return "weekly";
            default:
                return "daily";
        }
    }

    /**
     * Overloads resolve at compile time. A QualityStatisticsFilter held in a QualityIncidentFilter
     * variable picks the constructor below, which leaves periodType null.
     */
    public QueryPoorQualityEventParam(QualityStatisticsFilter qualityStatisticsFilter) {
        this.startTime = qualityStatisticsFilter.getStartTime();
        this.endTime = qualityStatisticsFilter.getEndTime();
        this.limit = qualityStatisticsFilter.getLimit();
        this.objectName = qualityStatisticsFilter.getSourceObjects();
        this.offset = qualityStatisticsFilter.getOffset();
        this.periodType = getNorthPeriodValue(qualityStatisticsFilter.getPeriod());
    }

    /**
     * eventType and periodType stay null on this path.
     */
    public QueryPoorQualityEventParam(QualityIncidentFilter qualityIncidentFilter) {
        this.startTime = qualityIncidentFilter.getStartTime();
        this.endTime = qualityIncidentFilter.getEndTime();
        this.limit = qualityIncidentFilter.getLimit();
        this.objectName = qualityIncidentFilter.getSourceObjects();
        this.offset = qualityIncidentFilter.getOffset();
    }

}
