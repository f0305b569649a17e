/*
 * Adds a task id and an int execution state to the fields inherited from BaseResult.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReplaceEdgeOntResult extends BaseResult {
    private String taskId;
    /**
     * 任务执行状态
     */
    private int state;
}
