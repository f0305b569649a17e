/*
 * Two constants only, so any other reported port state has no match among them.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * PON口状态
 */
public enum PONPhysicalInfoPortStateType {
    ON, OFF
}
