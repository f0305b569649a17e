/*
 * Callback contract through which notification messages are handed to a handler.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.mobile.sdk.service.message.pojo.NotificationMessage;

public interface NSNotification {
    void handleMessage(NotificationMessage message);
}
