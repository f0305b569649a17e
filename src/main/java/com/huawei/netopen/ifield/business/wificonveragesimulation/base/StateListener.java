package com.huawei.netopen.ifield.business.wificonveragesimulation.base;

/**
 * 切换状态监听回调接口:
 * 该接口主要用于：状态切换，状态重置
 *
 */
public interface StateListener<T> {
    /**
     * 状态切换回调
     */
    void onChanged(T t);

    /**
     * 状态重置回调
     */
    void onReset();
}
