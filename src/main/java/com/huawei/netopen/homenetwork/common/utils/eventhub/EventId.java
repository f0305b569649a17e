package com.huawei.netopen.homenetwork.common.utils.eventhub;

/**
 * Keys of the EventHub map, each with its own set of observers, so publishing one id never reaches
 * another id's subscribers.
 */
public enum EventId {
    /**
     * 更新子网信息
     */
    UPDATE_SUBNET_INFO,
    /**
     * 搜索子网信息
     */
    SEARCH_SUBNET_INFO,
    /**
     * 子网层数
     */
    SUBNET_LAYER_COUNT,
    /**
     * 历史记录
     */
    UPDATE_HISTORY,

    /**
     * 支持手动刷新子网网络拓扑
     */
    SUPPORT_SUBNET_NOTIFY,
    /**
     * 支持模糊搜索接入设备
     */
    SUPPORT_AP_FUZZY_SEARCH
}
