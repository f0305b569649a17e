/*
 * Four check states; adding a constant widens the set every switch on it must handle.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * 检测状态
 */
public enum CheckStatus {
    NOTSTARTED, CHECKING, SUCCESS, FAILED
}
