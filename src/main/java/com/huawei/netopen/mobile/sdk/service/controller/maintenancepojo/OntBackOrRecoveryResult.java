package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.Getter;
import lombok.Setter;

/**
 * 设备备份/恢复状态响应
 */
@Getter
@Setter
public class OntBackOrRecoveryResult extends BaseResult {
    /**
     * 备份/恢复状态
     */
    private String status;

}
