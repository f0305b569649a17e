package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.mobile.sdk.network.plugin.RequestContext;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandlerRepository;

import dagger.internal.e;

import unnamed.MembersInjector;
import unnamed.Provider2;

/**
 * Sets the DeliveryQueue members on a TCPQueue that already exists, using the same two injections
 * that TCPQueue_Factory performs.
 */
@e
public final class TCPQueue_MembersInjector implements MembersInjector<TCPQueue> {
    private final Provider2<RequestContext> requestContextProvider;
    private final Provider2<RequestHandlerRepository> requestHandlerRepositoryProvider;

    public TCPQueue_MembersInjector(Provider2<RequestHandlerRepository> requestHandlerRepositoryProvider, Provider2<RequestContext> requestContextProvider) {
        this.requestHandlerRepositoryProvider = requestHandlerRepositoryProvider;
        this.requestContextProvider = requestContextProvider;
    }

    public static MembersInjector<TCPQueue> create(Provider2<RequestHandlerRepository> requestHandlerRepositoryProvider, Provider2<RequestContext> requestContextProvider) {
        return new TCPQueue_MembersInjector(requestHandlerRepositoryProvider, requestContextProvider);
    }

    /**
     * Each call fetches new values from both providers and overwrites any repository or context
     * already set on the queue.
     */
    @Override // unnamed.MembersInjector
    public void injectMembers(TCPQueue queue) {
        // The handler repository is injected first and the request context second, the same order
        // TCPQueue_Factory.get() uses.
        DeliveryQueue_MembersInjector.injectRequestHandlerRepository(queue, this.requestHandlerRepositoryProvider.get());
        DeliveryQueue_MembersInjector.injectRequestContext(queue, this.requestContextProvider.get());
    }
}
