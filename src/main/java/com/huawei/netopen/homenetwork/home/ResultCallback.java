package com.huawei.netopen.homenetwork.home;

/**
 * 回调接口
 *
 */
public interface ResultCallback<T> {
    /**
     *
     * 请求结果处理
     *
     */
    void onResult(T data);
}
