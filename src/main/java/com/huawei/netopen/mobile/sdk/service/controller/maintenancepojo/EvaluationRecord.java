/*
 * Holds one throughput-test record through Lombok accessors: its time, its index, an optional
 * evaluation result and the tested terminal's MAC.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EvaluationRecord {
    /**
     * 跑流测试结果发生时间
     */
    private long createTime;
    /**
     * 记录索引
     */
    private long id;
    /**
     * 评估结果。可选
     */
    private String evaluationResult;
    /**
     * 被测终端MAC。必选
     */
    private String mac;
}
