/*
 * Two-state flag; callers compare against these constants, and there is no third value.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 下挂设备加速状态
 */
public enum SpeedupState {
    ON, OFF
}
