/*
 * Adds paging values and a sourceObjects string to the time range; QueryPoorQualityEventParam
 * copies sourceObjects into objectName.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class QualityIncidentFilter extends TimeFilter {

    private int limit;

    private int offset;

    private String sourceObjects;
}
