package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

/**
 * 设备控制返回状态
 */
public enum ActionStatus {
    /**
     * 操作失败
     */
    FAILURE,

    /**
     * Request TimeOut
     */
    TIMEOUT,

    /**
     * 其它异常错误
     */
    NULL,

    /**
     * 设备需要更新
     */
    NEED_UPDATE,

    /**
     * 认证信息不匹配
     */
    NEWLY,

    /**
     * 设备未准备好
     */
    NO_READY,

    /**
     * 设备离线
     */
    OFFLINE
}
