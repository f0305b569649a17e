/*
 * Implements RequestAdapterFactory by forwarding each create call to RequestAdapter_Factory, which
 * joins the caller's request with the injected dependencies.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.mobile.sdk.network.Request;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestAdapterFactory_Impl implements RequestAdapterFactory {
    private final RequestAdapter_Factory delegateFactory;

    RequestAdapterFactory_Impl(RequestAdapter_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public RequestAdapter create(Request request) {
        return delegateFactory.get(request);
    }

    /**
     * Wraps one factory instance in a Provider, so every get on it returns that same object.
     */
    public static Provider<RequestAdapterFactory> create(RequestAdapter_Factory delegateFactory) {
        return InstanceFactory.create(new RequestAdapterFactory_Impl(delegateFactory));
    }
}
