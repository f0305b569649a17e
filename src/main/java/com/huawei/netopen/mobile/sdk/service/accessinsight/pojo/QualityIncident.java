/*
 * Carries one quality incident: its timing as occurTime, endTime and an int duration, plus text
 * for the root cause, demarcation result and repair suggestion.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class QualityIncident {

    private String applicationType;

    private String demarcationResult;

    private int duration;

    private long endTime;

    private String name;

    private long occurTime;

    private String poorQualityRootCause;

    private String repairSuggestion;
}
