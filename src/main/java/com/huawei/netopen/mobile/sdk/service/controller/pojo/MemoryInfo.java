/*
 * Holds the usage percentage as a string, not a number, with Lombok accessors.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * 网关内存占用
 */
@Getter
@Setter
public class MemoryInfo {
    private String percent;
}
