/*
 * Start and end time pair that the query filter types extend.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TimeFilter {

    private long endTime;

    private long startTime;
}
