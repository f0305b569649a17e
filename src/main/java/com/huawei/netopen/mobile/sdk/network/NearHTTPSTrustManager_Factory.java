package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import unnamed.Provider2;

@DaggerGenerated
public final class NearHTTPSTrustManager_Factory implements Factory<NearHTTPSTrustManager> {
    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider2<NceFanAppSDK> nceFanAppSDKProvider;

    private final Provider2<Util> utilProvider;

    public NearHTTPSTrustManager_Factory(Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider2<NceFanAppSDK> nceFanAppSDKProvider, Provider2<Util> utilProvider) {
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
        this.utilProvider = utilProvider;
    }

    @Override
    public NearHTTPSTrustManager get() {
        return newInstance(mobileSDKInitialCacheProvider.get(), nceFanAppSDKProvider, utilProvider.get());
    }

    public static NearHTTPSTrustManager_Factory create(
            Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider2<NceFanAppSDK> nceFanAppSDKProvider, Provider2<Util> utilProvider) {
        return new NearHTTPSTrustManager_Factory(mobileSDKInitialCacheProvider, nceFanAppSDKProvider, utilProvider);
    }

    public static NearHTTPSTrustManager newInstance(MobileSDKInitialCache mobileSDKInitialCache,
            Provider2<NceFanAppSDK> nceFanAppSDKProvider, Util util) {
        return new NearHTTPSTrustManager(mobileSDKInitialCache, nceFanAppSDKProvider, util);
    }
}
