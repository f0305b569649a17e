/*
 * Carries a list of EvaluationRecord entries and the total count matching the filter, plus
 * BaseResult fields.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WifiTestReportListResult extends BaseResult {
    /**
     * 满足筛选条件的总记录数
     */
    private int total;
    /**
     * 体检报告详情list
     */
    private List<EvaluationRecord> recordList;
}
