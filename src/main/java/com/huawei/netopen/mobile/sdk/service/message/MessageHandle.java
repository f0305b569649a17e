/*
 * Single-method callback that takes one MessageData, so it can be written as a lambda.
 */
package com.huawei.netopen.mobile.sdk.service.message;

import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;

/**
 * 推送消息处理接口
 */
public interface MessageHandle {
    void handleMessage(MessageData messageData);
}
