/*
 * Injects the two DeliveryQueue members, the request handler repository and the request context,
 * into a TCPQueue that has already been built, using the static helpers of
 * DeliveryQueue_MembersInjector. It performs the same member step that TCPQueue_Factory.get() runs
 * after construction, for queues created some other way.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.mobile.sdk.network.plugin.RequestContext;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandlerRepository;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class TCPQueue_MembersInjector implements MembersInjector<TCPQueue> {
    private final Provider<RequestContext> requestContextProvider;
    private final Provider<RequestHandlerRepository> requestHandlerRepositoryProvider;

    /**
     * The repository comes first and the context second, matching create and the order in which
     * injectMembers applies them; each provider is read once per injectMembers call.
     */
    public TCPQueue_MembersInjector(Provider<RequestHandlerRepository> requestHandlerRepositoryProvider, Provider<RequestContext> requestContextProvider) {
        this.requestHandlerRepositoryProvider = requestHandlerRepositoryProvider;
        this.requestContextProvider = requestContextProvider;
    }

    public static MembersInjector<TCPQueue> create(Provider<RequestHandlerRepository> requestHandlerRepositoryProvider, Provider<RequestContext> requestContextProvider) {
        return new TCPQueue_MembersInjector(requestHandlerRepositoryProvider, requestContextProvider);
    }

    @Override
    public void injectMembers(TCPQueue queue) {
        DeliveryQueue_MembersInjector.injectRequestHandlerRepository(queue, this.requestHandlerRepositoryProvider.get());
        DeliveryQueue_MembersInjector.injectRequestContext(queue, this.requestContextProvider.get());
    }
}
