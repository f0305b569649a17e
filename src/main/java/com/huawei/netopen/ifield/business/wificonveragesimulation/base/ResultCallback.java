/*
 * Generic single-method callback that hands one result of type T to its implementer.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.base;

public interface ResultCallback<T> {
    void onResult(T result);
}
