package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * WPS状态
 */
public enum WifiWpsState {
}
