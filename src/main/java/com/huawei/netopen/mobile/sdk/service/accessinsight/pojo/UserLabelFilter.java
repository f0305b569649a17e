/*
 * Adds device identifiers and a period to the incident filter. UserLabelQueryParam copies these
 * three into its request.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserLabelFilter extends QualityIncidentFilter {

    private String ontUuid;

    private Period period;

    private String serialNumber;
}
