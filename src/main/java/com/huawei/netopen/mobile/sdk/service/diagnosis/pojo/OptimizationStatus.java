package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * 优化状态，按常量名匹配平台上报值
 */
public enum OptimizationStatus {
}
