/*
 * Splits the outcome of a test report deletion into failed and succeeded records, each a list of
 * DeleteRecord.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * DeleteTestReportResult
 *
 */
@Getter
@Setter
public class DeleteTestReportResult {
    private List<DeleteRecord> failureRecordList;

    private List<DeleteRecord> successRecordList;
}
