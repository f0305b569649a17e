package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * AP升级任务状态，按常量名匹配网关上报值
 */
public enum ApUpgradeTaskState {
}
