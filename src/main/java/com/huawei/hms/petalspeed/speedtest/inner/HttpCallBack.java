/*
 * Callback that receives either a parsed result or a failure.
 */
package com.huawei.hms.petalspeed.speedtest.inner;

public interface HttpCallBack<T> {
    void onFail(Throwable th);

    void onSuccess(T t);
}
