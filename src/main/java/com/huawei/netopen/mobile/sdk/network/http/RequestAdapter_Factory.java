/*
 * Builds RequestAdapter objects from three injected providers plus a Request given per call. get
 * fetches each dependency from its provider at call time. Each call therefore builds a new
 * adapter, and with it a new HttpJsonRequest and a new listener.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.QueueItemDeliverHelper;
import com.huawei.netopen.mobile.sdk.network.Request;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestAdapter_Factory {
    private final Provider<RestUtil> restUtilProvider;

    private final Provider<QueueItemDeliverHelper> queueItemDeliverHelperProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public RequestAdapter_Factory(Provider<RestUtil> restUtilProvider,
            Provider<QueueItemDeliverHelper> queueItemDeliverHelperProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.restUtilProvider = restUtilProvider;
        this.queueItemDeliverHelperProvider = queueItemDeliverHelperProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static RequestAdapter_Factory create(Provider<RestUtil> restUtilProvider,
            Provider<QueueItemDeliverHelper> queueItemDeliverHelperProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new RequestAdapter_Factory(restUtilProvider, queueItemDeliverHelperProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * Calls the protected constructor directly from the same package. The request sits third,
     * between the deliver helper and the initial cache, matching the constructor's parameter
     * order.
     */
    public static RequestAdapter newInstance(RestUtil restUtil, QueueItemDeliverHelper queueItemDeliverHelper,
            Request request, MobileSDKInitialCache mobileSDKInitialCache) {
        return new RequestAdapter(restUtil, queueItemDeliverHelper, request, mobileSDKInitialCache);
    }

    public RequestAdapter get(Request request) {
        return newInstance(restUtilProvider.get(), queueItemDeliverHelperProvider.get(), request, mobileSDKInitialCacheProvider.get());
    }
}
