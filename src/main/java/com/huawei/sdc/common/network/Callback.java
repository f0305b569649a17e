/*
 * Generic two-way result handler: handle receives a value and exception receives an
 * ActionException.
 */
package com.huawei.sdc.common.network;

public interface Callback<T>
{
    void handle(T obj);

    void exception(ActionException exception);
}
