/*
 * Callback contract for receiving the response that answers a given request.
 */
package com.huawei.netopen.mobile.sdk.network;

public interface IService {
    void doResponse(Request<?> request, Response<?> response);
}
