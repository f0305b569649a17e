package com.huawei.netopen.homenetwork.home;

/**
 * 回调接口
 *
 */
public interface Callback2<T> {
    /**
     *
     * 请求结果处理
     *
     */
    void onResult(T data);
}
