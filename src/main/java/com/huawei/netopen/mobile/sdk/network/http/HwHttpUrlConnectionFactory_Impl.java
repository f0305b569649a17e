/*
 * Implements the assisted factory interface by forwarding each create call to
 * HwHttpUrlConnection_Factory, which joins the injected dependencies with the caller's request.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class HwHttpUrlConnectionFactory_Impl implements HwHttpUrlConnectionFactory {
    private final HwHttpUrlConnection_Factory delegateFactory;

    HwHttpUrlConnectionFactory_Impl(HwHttpUrlConnection_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public HwHttpUrlConnection create(HttpRequest<?> httpRequest) {
        return delegateFactory.get(httpRequest);
    }

    /**
     * Wraps one factory instance in a Provider, so every get on it returns that same object.
     */
    public static Provider<HwHttpUrlConnectionFactory> create(HwHttpUrlConnection_Factory delegateFactory) {
        return InstanceFactory.create(new HwHttpUrlConnectionFactory_Impl(delegateFactory));
    }
}
