/*
 * Holds a MAC, a time order string and int limit and offset values for listing Wi-Fi test reports.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class WifiTestReportListInfo {
    private String mac;
    private String timeOrder;
    private int limit;
    private int offset;
}
