/*
 * Holds a set of notification types for offline notification; the setter keeps the caller's own
 * set, so later edits to that set show through here.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import java.util.Set;

/**
 * 离线通知配置
 * 
 */
public class OfflineNotification {

    private Set<NotificationType> notificationSet;

    public Set<NotificationType> getNotificationSet() {
        return notificationSet;
    }

    public void setNotificationSet(Set<NotificationType> notificationSet) {
        this.notificationSet = notificationSet;
    }
}
