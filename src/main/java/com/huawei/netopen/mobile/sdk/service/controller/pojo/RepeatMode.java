package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 重复模式，按常量名收发
 */
public enum RepeatMode {
    /**
     * 每天
     */
    DAILY,

    /**
     * 每周（按星期）
     */
    WEEKLY
}
