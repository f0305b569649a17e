/*
 * Carries the set of notification types to save for offline notification, in the same shape as
 * OfflineNotification; a null set stays null.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import java.util.Set;

/**
 * 离线通知配置保存参数
 * 
 */
public class OfflineNotificationOption {

    private Set<NotificationType> notificationSet;

    public Set<NotificationType> getNotificationSet() {
        return notificationSet;
    }

    public void setNotificationSet(Set<NotificationType> notificationSet) {
        this.notificationSet = notificationSet;
    }
}
