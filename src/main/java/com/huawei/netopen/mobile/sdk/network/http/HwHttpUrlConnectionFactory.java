package com.huawei.netopen.mobile.sdk.network.http;

import unnamed.FactoryAnnotation;

/**
 * Assisted factory: the request is given per call and the other dependencies are injected.
 */
@FactoryAnnotation
public interface HwHttpUrlConnectionFactory {
    HwHttpUrlConnection create(HttpRequest<?> httpRequest);
}
