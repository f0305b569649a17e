/*
 * Carries the reason that one SSID index failed to be set, with accessors generated by Lombok.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SetWifiInfoFailInfo {
    private String failedReason;
    private String ssidindex;
}
