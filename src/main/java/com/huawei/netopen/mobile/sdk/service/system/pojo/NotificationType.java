/*
 * Three notification channel constants: in-app, SMS and email.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * 通知渠道
 */
public enum NotificationType {
    APP, SMS, EMAIL
}
