/*
 * Dagger assisted factory: the caller passes the legacy Request, and Dagger injects the other
 * RequestAdapter dependencies.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.mobile.sdk.network.Request;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RequestAdapterFactory {
    RequestAdapter create(Request request);
}
