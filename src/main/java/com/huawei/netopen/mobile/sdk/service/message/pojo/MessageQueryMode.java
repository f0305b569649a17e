/*
 * Query modes, each holding a fixed int set by its constructor; getValue returns that int, so ONE
 * gives 1 and TWO gives 2.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

/**
 * 消息查询模式，getValue 为下发平台的取值
 */
public enum MessageQueryMode {
    /**
     * 从最新消息（或给定序号）起查询
     */
    ZERO(0),

    /**
     * 从给定序号向前查询
     */
    ONE(1),

    /**
     * 按消息序号集合查询
     */
    TWO(2);

    private final int value;

    MessageQueryMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
