package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * PPPoE拨号失败原因
 */
public enum DialReason {
}
