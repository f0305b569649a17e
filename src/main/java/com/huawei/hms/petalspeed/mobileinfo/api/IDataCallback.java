/*
 * Generic single-method callback that delivers one result, which may be null.
 */
package com.huawei.hms.petalspeed.mobileinfo.api;

import androidx.annotation.Nullable;

public interface IDataCallback<T> {
    void callback(@Nullable T t);
}
