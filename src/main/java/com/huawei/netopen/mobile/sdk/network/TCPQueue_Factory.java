package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestContext;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandlerRepository;

import dagger.internal.Factory;
import dagger.internal.e;
import dagger.internal.g;

import unnamed.Provider2;
import unnamed.Provider3;

/**
 * Builds TCPQueue and then fills in the members inherited from DeliveryQueue, which the
 * constructor does not set.
 */
@e
public final class TCPQueue_Factory implements Factory<TCPQueue> {
    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;
    private final Provider2<NetworkUtils> networkUtilsProvider;
    private final Provider2<QueueItemDeliverHelper> queueItemDeliverHelperProvider;
    private final Provider2<RequestContext> requestContextProvider;
    private final Provider2<RequestHandlerRepository> requestHandlerRepositoryProvider;
    private final Provider2<RestUtil> restUtilLazyProvider;

    /**
     * Takes six providers but passes only four to the constructor; the handler repository and
     * request context are injected after construction.
     */
    public TCPQueue_Factory(Provider2<NetworkUtils> networkUtilsProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider2<RestUtil> restUtilLazyProvider, Provider2<QueueItemDeliverHelper> queueItemDeliverHelperProvider, Provider2<RequestHandlerRepository> requestHandlerRepositoryProvider, Provider2<RequestContext> requestContextProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.restUtilLazyProvider = restUtilLazyProvider;
        this.queueItemDeliverHelperProvider = queueItemDeliverHelperProvider;
        this.requestHandlerRepositoryProvider = requestHandlerRepositoryProvider;
        this.requestContextProvider = requestContextProvider;
    }

    public static TCPQueue_Factory create(Provider2<NetworkUtils> networkUtilsProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider2<RestUtil> restUtilLazyProvider, Provider2<QueueItemDeliverHelper> queueItemDeliverHelperProvider, Provider2<RequestHandlerRepository> requestHandlerRepositoryProvider, Provider2<RequestContext> requestContextProvider) {
        return new TCPQueue_Factory(networkUtilsProvider, mobileSDKInitialCacheProvider, restUtilLazyProvider, queueItemDeliverHelperProvider, requestHandlerRepositoryProvider, requestContextProvider);
    }

    /**
     * Takes a Provider3 for RestUtil, so RestUtil is resolved only when the queue first asks for
     * it, not when the queue is built.
     */
    public static TCPQueue newInstance(NetworkUtils networkUtils, MobileSDKInitialCache mobileSDKInitialCache, Provider3<RestUtil> restUtilLazy, QueueItemDeliverHelper queueItemDeliverHelper) {
        return new TCPQueue(networkUtils, mobileSDKInitialCache, restUtilLazy, queueItemDeliverHelper);
    }

    @Override // unnamed.Provider2
    public TCPQueue get() {
        // g.a wraps the RestUtil provider into the Provider3 the constructor expects. Any null
        // dependency here makes the TCPQueue constructor throw IllegalArgumentException.
        TCPQueue queue = newInstance(this.networkUtilsProvider.get(), this.mobileSDKInitialCacheProvider.get(), g.a(this.restUtilLazyProvider), this.queueItemDeliverHelperProvider.get());
        // These two injections must run after construction and before the queue is returned. If
        // they are dropped, the DeliveryQueue members stay unset.
        DeliveryQueue_MembersInjector.injectRequestHandlerRepository(queue, this.requestHandlerRepositoryProvider.get());
        DeliveryQueue_MembersInjector.injectRequestContext(queue, this.requestContextProvider.get());
        return queue;
    }
}
