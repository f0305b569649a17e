package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.QueueItemDeliverHelper;
import com.huawei.netopen.mobile.sdk.network.Request;

import dagger.internal.DaggerGenerated;

import unnamed.Provider2;

@DaggerGenerated
public final class RequestAdapter_Factory {
    private final Provider2<RestUtil> restUtilProvider;

    private final Provider2<QueueItemDeliverHelper> queueItemDeliverHelperProvider;

    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public RequestAdapter_Factory(Provider2<RestUtil> restUtilProvider,
            Provider2<QueueItemDeliverHelper> queueItemDeliverHelperProvider,
            Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.restUtilProvider = restUtilProvider;
        this.queueItemDeliverHelperProvider = queueItemDeliverHelperProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static RequestAdapter_Factory create(Provider2<RestUtil> restUtilProvider,
            Provider2<QueueItemDeliverHelper> queueItemDeliverHelperProvider,
            Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new RequestAdapter_Factory(restUtilProvider, queueItemDeliverHelperProvider, mobileSDKInitialCacheProvider);
    }

    public static RequestAdapter newInstance(RestUtil restUtil, QueueItemDeliverHelper queueItemDeliverHelper,
            Request request, MobileSDKInitialCache mobileSDKInitialCache) {
        return new RequestAdapter(restUtil, queueItemDeliverHelper, request, mobileSDKInitialCache);
    }

    /**
     * Each call builds a new adapter, and so a new HttpJsonRequest.
     */
    public RequestAdapter get(Request request) {
        return newInstance(restUtilProvider.get(), queueItemDeliverHelperProvider.get(), request, mobileSDKInitialCacheProvider.get());
    }
}
