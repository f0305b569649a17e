/*
 * Mutable holder for one set of quality statistics; Lombok generates a getter and setter for each
 * of its twelve fields, which start at Java's zero or null defaults.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserQualityStatistics {
    private long avgInterval;
    private String appMainType;
    private String ontUuid;
    private String userLabels;
    private String jsonData;
    private String delimiters;
    private String rootCauses;
    private String repairAdvices;
    private String onu;
    private String pppoeAccount;
    private long timePoint;
    private int poorQuality;
}
