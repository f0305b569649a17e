/*
 * Forwards error codes to one registered NSNotification handler as NotificationMessage objects.
 * The handler lives in a static field, so init and unregisterErrorMessageHandle on the singleton
 * affect every caller, and messages raised while no handler is set are dropped.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.network.NSNotification;
import com.huawei.netopen.mobile.sdk.service.message.pojo.NotificationMessage;

/**
 * 消息提醒封装类
 *
 */
public final class NotificationUtil {
    private static final NotificationUtil INSTANCE = new NotificationUtil();

    private static NSNotification notificationHandle;

    private NotificationUtil() {
        // do nothing
    }

    public static void callbackHandleNotificationMessage(String code) {
        // The message and its ErrorCode text are built before the null check, so the lookup runs
        // even when no handler receives it.
        NotificationMessage message = new NotificationMessage();
        message.setErrorCode(code);
        message.setErrorMessage(ErrorCode.getErrorMessage(code));
        if (notificationHandle != null) {
            notificationHandle.handleMessage(message);
        }
    }

    public static NotificationUtil getInstance() {
        return INSTANCE;
    }

    public static boolean isErrorMessageRegistered() {
        return notificationHandle != null;
    }

    public void init(NSNotification notificationHandle) {
        NotificationUtil.notificationHandle = notificationHandle;
    }

    public void unregisterErrorMessageHandle() {
        if (notificationHandle != null) {
            notificationHandle = null;
        }
    }

}
