package com.huawei.hms.petalspeed.mobileinfo.api;

import androidx.annotation.p0;

/**
 * The argument may be null.
 */
public interface IDataCallback<T> {
    void callback(@p0 T t);
}
