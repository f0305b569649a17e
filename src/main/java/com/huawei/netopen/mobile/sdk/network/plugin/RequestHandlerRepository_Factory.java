/*
 * Dagger factory for RequestHandlerRepository, which receives its set of handler plugins through a
 * Provider.
 */
package com.huawei.netopen.mobile.sdk.network.plugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

/**
 * Factory class used by Dagger generation.
 **/
@DaggerGenerated
public final class RequestHandlerRepository_Factory implements Factory<RequestHandlerRepository> {

    private final Provider<Set<RequestHandler>> networkPluginsProvider;

    public RequestHandlerRepository_Factory(Provider<Set<RequestHandler>> networkPluginsProvider) {
        this.networkPluginsProvider = networkPluginsProvider;
    }

    @Override
    public RequestHandlerRepository get() {
        // The provider is queried on every get, so each call yields a new repository wrapping the
        // set the provider returns then. The set is passed straight through to the constructor,
        // not copied here.
        return newInstance(networkPluginsProvider.get());
    }

    public static RequestHandlerRepository_Factory create(Provider<Set<RequestHandler>> networkPluginsProvider) {
        return new RequestHandlerRepository_Factory(networkPluginsProvider);
    }

    public static RequestHandlerRepository newInstance(Set<RequestHandler> networkPlugins) {
        return new RequestHandlerRepository(networkPlugins);
    }
}
