/*
 * Receives either the fetched string value or the failure of an asynchronous config lookup.
 */
package com.huawei.hms.petalspeed.speedtest.inner.config;

public interface ConfigCallBack {
    void onResult(String value);

    void onError(Exception exception);
}
