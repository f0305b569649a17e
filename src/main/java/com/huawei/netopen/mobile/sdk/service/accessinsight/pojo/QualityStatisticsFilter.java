/*
 * Adds a period and a sort order to the incident filter.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class QualityStatisticsFilter extends QualityIncidentFilter {

    /**
     * The getLimit and setLimit made here override the inherited ones, so calls through either
     * type use this field; offset works the same way.
     */
    private int limit;

    private int offset;

    //TimeSelect
    private Period period;

    private String sort;
}
