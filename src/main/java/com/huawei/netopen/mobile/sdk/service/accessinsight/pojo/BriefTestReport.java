/*
 * Summarizes one test record with its id, type, user identity, overview text and numeric test
 * time, through Lombok accessors.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * BriefTestReport
 *
 */
@Getter
@Setter
public class BriefTestReport {
    private String recordId;

    private String testResultOverView;

    private long testTime;

    private String testType;

    private String userIdentity;

}
