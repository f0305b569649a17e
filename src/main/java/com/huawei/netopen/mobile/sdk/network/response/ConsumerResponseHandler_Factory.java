/*
 * Dagger-generated factory: create and the constructor only store a provider of the NCE handler.
 * Each get call resolves that provider and builds a new ConsumerResponseHandler through
 * newInstance, which can also be called directly with a ready handler.
 */
package com.huawei.netopen.mobile.sdk.network.response;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ConsumerResponseHandler_Factory implements Factory<ConsumerResponseHandler> {
    private final Provider<NCECommonResponseHandler> nceCommonResponseHandlerProvider;

    public ConsumerResponseHandler_Factory(Provider<NCECommonResponseHandler> nceCommonResponseHandlerProvider) {
        this.nceCommonResponseHandlerProvider = nceCommonResponseHandlerProvider;
    }

    public static ConsumerResponseHandler_Factory create(Provider<NCECommonResponseHandler> nceCommonResponseHandlerProvider) {
        return new ConsumerResponseHandler_Factory(nceCommonResponseHandlerProvider);
    }

    public static ConsumerResponseHandler newInstance(NCECommonResponseHandler nceCommonResponseHandler) {
        return new ConsumerResponseHandler(nceCommonResponseHandler);
    }

    @Override
    public ConsumerResponseHandler get() {
        // A new handler is built on every call; whether the NCE handler inside is shared depends
        // on what the provider returns.
        return newInstance(nceCommonResponseHandlerProvider.get());
    }
}
