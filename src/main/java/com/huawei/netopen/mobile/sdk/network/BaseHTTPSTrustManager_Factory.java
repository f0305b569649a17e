package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Dagger factory that creates a new trust manager on every get() call.
 */
@e
public final class BaseHTTPSTrustManager_Factory implements Factory<BaseHTTPSTrustManager> {

    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider2<LocalTokenManager> localTokenManagerProvider;

    private final Provider2<NceFanAppSDK> nceFanAppSDKProvider;

    private final Provider2<Util> utilProvider;

    public BaseHTTPSTrustManager_Factory(Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider2<LocalTokenManager> localTokenManagerProvider, Provider2<NceFanAppSDK> nceFanAppSDKProvider,
            Provider2<Util> utilProvider) {
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
        this.utilProvider = utilProvider;
    }

    public static BaseHTTPSTrustManager_Factory create(Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider2<LocalTokenManager> localTokenManagerProvider, Provider2<NceFanAppSDK> nceFanAppSDKProvider,
            Provider2<Util> utilProvider) {
        return new BaseHTTPSTrustManager_Factory(mobileSDKInitialCacheProvider, localTokenManagerProvider,
                nceFanAppSDKProvider, utilProvider);
    }

    public static BaseHTTPSTrustManager newInstance(MobileSDKInitialCache mobileSDKInitialCache,
            LocalTokenManager localTokenManager, Provider2<NceFanAppSDK> nceFanAppSDKProvider, Util util) {
        return new BaseHTTPSTrustManager(mobileSDKInitialCache, localTokenManager, nceFanAppSDKProvider, util);
    }

    @Override
    public BaseHTTPSTrustManager get() {
        // The NceFanAppSDK provider is passed through without calling get(), so the SDK instance
        // is only fetched when a callback is needed during a check.
        return newInstance(mobileSDKInitialCacheProvider.get(), localTokenManagerProvider.get(),
                nceFanAppSDKProvider, utilProvider.get());
    }
}
