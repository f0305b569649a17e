/*
 * Adds common and ONT UUIDs to the inherited time range; KpiQueryParam's converting constructor
 * copies only the common UUID.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * GetOntPowerDataParam
 *
 */
@Getter
@Setter
public class GetOntPowerDataParam extends TimeFilter {
    private String commonUuid;
    private String ontUuid;
}
