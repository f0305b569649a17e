/*
 * Dagger assisted factory: the caller passes the HttpRequest, and Dagger supplies the other
 * constructor dependencies.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface HwHttpUrlConnectionFactory {
    HwHttpUrlConnection create(HttpRequest<?> httpRequest);
}
