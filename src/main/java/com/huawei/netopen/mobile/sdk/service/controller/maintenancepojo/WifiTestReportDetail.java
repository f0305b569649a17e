/*
 * Identifies one Wi-Fi test report by a long evaluation id and a MAC.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import lombok.Data;

@Data
public class WifiTestReportDetail {
    private long evaluationId;
    private String mac;

}
