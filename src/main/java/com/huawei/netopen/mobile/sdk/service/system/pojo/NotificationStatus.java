package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * 通知渠道状态，按常量名收发
 */
public enum NotificationStatus {
    /**
     * 未绑定手机号/邮箱（平台返回 NOTCONFIG）
     */
    NOTBIND
}
