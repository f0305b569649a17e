/*
 * Holds one name, with a getter and setter generated by Lombok.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import lombok.Getter;
import lombok.Setter;

/**
 * Lan侧终端备注名
 */
@Getter
@Setter
public class LanDeviceMemo {
    private String name;
}
