/*
 * Filters test reports by time range, type and user identity, with limit and offset for paging.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * GetTestReportFilter
 *
 */
@Getter
@Setter
public class GetTestReportFilter extends TimeFilter {
    private int limit;

    private int offset;

    private String testType;

    private String userIdentity;

}
