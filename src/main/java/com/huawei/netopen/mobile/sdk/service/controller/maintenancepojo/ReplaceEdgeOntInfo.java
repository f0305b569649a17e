/*
 * Holds one ReplaceEdgeOnt task record: task id, old and new MAC, execution state and creation
 * time.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import lombok.Data;

@Data
public class ReplaceEdgeOntInfo {
    private String taskId;
    private String oldMac;
    private String newMac;
    /**
     * 任务执行状态
     */
    private int state;
    private long createTime;
}
