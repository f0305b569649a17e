/*
 * Dagger factory that builds a new BaseHTTPSTrustManager on every get() call from four providers.
 * Three dependencies are resolved from their providers at that moment. The NceFanAppSDK provider
 * itself is handed to the constructor, so the SDK instance is fetched only later, during
 * certificate checks. create() wraps the providers, and newInstance() calls the constructor
 * directly.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseHTTPSTrustManager_Factory implements Factory<BaseHTTPSTrustManager> {

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    private final Provider<Util> utilProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public BaseHTTPSTrustManager_Factory(Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<LocalTokenManager> localTokenManagerProvider, Provider<NceFanAppSDK> nceFanAppSDKProvider,
            Provider<Util> utilProvider) {
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
        this.utilProvider = utilProvider;
    }

    public static BaseHTTPSTrustManager_Factory create(Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<LocalTokenManager> localTokenManagerProvider, Provider<NceFanAppSDK> nceFanAppSDKProvider,
            Provider<Util> utilProvider) {
        return new BaseHTTPSTrustManager_Factory(mobileSDKInitialCacheProvider, localTokenManagerProvider,
                nceFanAppSDKProvider, utilProvider);
    }

    /**
     * Builds a trust manager from already-resolved objects, except the SDK, which is still passed
     * as a Provider to match the constructor.
     */
    public static BaseHTTPSTrustManager newInstance(MobileSDKInitialCache mobileSDKInitialCache,
            LocalTokenManager localTokenManager, Provider<NceFanAppSDK> nceFanAppSDKProvider, Util util) {
        return new BaseHTTPSTrustManager(mobileSDKInitialCache, localTokenManager, nceFanAppSDKProvider, util);
    }

    /**
     * Each call constructs a fresh trust manager, which re-reads the asset certificates and the
     * revocation list; this factory does no caching.
     */
    @Override
    public BaseHTTPSTrustManager get() {
        return newInstance(mobileSDKInitialCacheProvider.get(), localTokenManagerProvider.get(),
                nceFanAppSDKProvider, utilProvider.get());
    }
}
