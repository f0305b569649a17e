/*
 * Plain Lombok holder of four strings: a MAC, a parent MAC, an access mode and a node type.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LanDeviceLevel {
    private String mac;
    private String parentMac;
    private String accessMode;
    private String nodeType;
}
