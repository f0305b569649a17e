/*
 * Returns a Wi-Fi test report as three strings (result, process detail and topology) alongside the
 * BaseResult fields.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WifiTestReportDetailResult extends BaseResult {
    //检测结果
    private String result;
    // 检测过程详情
    private String detail;
    // 拓扑
    private String topo;
}
