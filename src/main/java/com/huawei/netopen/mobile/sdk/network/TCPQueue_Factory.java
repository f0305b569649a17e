/*
 * Builds a TCPQueue for dependency injection in two stages. newInstance runs the constructor with
 * the network utilities, the initial cache, a lazy RestUtil and the delivery helper. get() then
 * injects the request handler repository and the request context through
 * DeliveryQueue_MembersInjector. Those two injections act on the built queue, so they can only run
 * after construction. None of the six providers is read until get() is called.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestContext;
import com.huawei.netopen.mobile.sdk.network.plugin.RequestHandlerRepository;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import dagger.Lazy;

@DaggerGenerated
public final class TCPQueue_Factory implements Factory<TCPQueue> {
    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<QueueItemDeliverHelper> queueItemDeliverHelperProvider;
    private final Provider<RequestContext> requestContextProvider;
    private final Provider<RequestHandlerRepository> requestHandlerRepositoryProvider;
    /**
     * Named for the Lazy it feeds: in this factory it is only passed to DoubleCheck.lazy inside
     * get() and is never called directly.
     */
    private final Provider<RestUtil> restUtilLazyProvider;

    /**
     * The argument order differs from the field order. The four constructor dependencies come
     * first, then the two member-injected ones, and create uses the same order.
     */
    public TCPQueue_Factory(Provider<NetworkUtils> networkUtilsProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider<RestUtil> restUtilLazyProvider, Provider<QueueItemDeliverHelper> queueItemDeliverHelperProvider, Provider<RequestHandlerRepository> requestHandlerRepositoryProvider, Provider<RequestContext> requestContextProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.restUtilLazyProvider = restUtilLazyProvider;
        this.queueItemDeliverHelperProvider = queueItemDeliverHelperProvider;
        this.requestHandlerRepositoryProvider = requestHandlerRepositoryProvider;
        this.requestContextProvider = requestContextProvider;
    }

    public static TCPQueue_Factory create(Provider<NetworkUtils> networkUtilsProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider<RestUtil> restUtilLazyProvider, Provider<QueueItemDeliverHelper> queueItemDeliverHelperProvider, Provider<RequestHandlerRepository> requestHandlerRepositoryProvider, Provider<RequestContext> requestContextProvider) {
        return new TCPQueue_Factory(networkUtilsProvider, mobileSDKInitialCacheProvider, restUtilLazyProvider, queueItemDeliverHelperProvider, requestHandlerRepositoryProvider, requestContextProvider);
    }

    /**
     * Takes a Lazy for RestUtil, so RestUtil is resolved only when the queue first asks for
     * it, not when the queue is built.
     */
    public static TCPQueue newInstance(NetworkUtils networkUtils, MobileSDKInitialCache mobileSDKInitialCache, Lazy<RestUtil> restUtilLazy, QueueItemDeliverHelper queueItemDeliverHelper) {
        return new TCPQueue(networkUtils, mobileSDKInitialCache, restUtilLazy, queueItemDeliverHelper);
    }

    @Override
    public TCPQueue get() {
        // DoubleCheck.lazy wraps the RestUtil provider into the Lazy the constructor expects. Any null
        // dependency here makes the TCPQueue constructor throw IllegalArgumentException.
        TCPQueue queue = newInstance(this.networkUtilsProvider.get(), this.mobileSDKInitialCacheProvider.get(), DoubleCheck.lazy(this.restUtilLazyProvider), this.queueItemDeliverHelperProvider.get());
        // newInstance alone skips these two injections. Code that builds a queue without get()
        // must run them itself, as TCPQueue_MembersInjector does.
        DeliveryQueue_MembersInjector.injectRequestHandlerRepository(queue, this.requestHandlerRepositoryProvider.get());
        DeliveryQueue_MembersInjector.injectRequestContext(queue, this.requestContextProvider.get());
        return queue;
    }
}
