/*
 * Generic callback that delivers a typed result together with a status string.
 */
package com.huawei.netopen.homenetwork.plugin;

public interface ResultCallback<T> {
    void onResult(T data, String status);
}
