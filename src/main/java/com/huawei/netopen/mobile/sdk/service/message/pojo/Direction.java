package com.huawei.netopen.mobile.sdk.service.message.pojo;

/**
 * 消息查询方向
 */
public enum Direction {
    /**
     * 向更早的消息查询
     */
    BACK
}
