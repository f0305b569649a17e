package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 设备升级状态
 */
public class DeviceUpgradeStatus {
}
