/*
 * Names one SSID index whose setting succeeded, with a Lombok getter and field setter.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
public class SetWifiInfoSuccessInfo {
    @Setter
    private String ssidindex;
}
