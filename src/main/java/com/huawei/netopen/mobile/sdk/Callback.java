package com.huawei.netopen.mobile.sdk;

/**
 * Receives the outcome of an SDK call: exactly one of the two methods runs per call.
 *
 * @param <T> type of the result
 */
public interface Callback<T> {
    void handle(T result);

    /**
     * May be left empty, as ApListActivity does, which drops the failure silently.
     */
    void exception(ActionException exception);
}
