/*
 * Mutable holder for one name string, with getters and setters generated by Lombok.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * 下挂设备名称
 */
@Getter
@Setter
public class LanDeviceName {
    private String name;
}
