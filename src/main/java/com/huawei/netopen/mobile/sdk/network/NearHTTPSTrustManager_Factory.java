/*
 * Dagger factory for NearHTTPSTrustManager. get resolves the cache and Util, passes the
 * NceFanAppSDK provider unresolved, and calls the constructor, which loads the whole trust store
 * at that moment.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NearHTTPSTrustManager_Factory implements Factory<NearHTTPSTrustManager> {
    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    private final Provider<Util> utilProvider;

    public NearHTTPSTrustManager_Factory(Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<NceFanAppSDK> nceFanAppSDKProvider, Provider<Util> utilProvider) {
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
        this.utilProvider = utilProvider;
    }

    @Override
    public NearHTTPSTrustManager get() {
        // Each get call builds a fresh manager and reloads all certificates, and the SDK is
        // obtained through its provider only when a server check fails.
        return newInstance(mobileSDKInitialCacheProvider.get(), nceFanAppSDKProvider, utilProvider.get());
    }

    /**
     * create only stores the providers, and no trust store is loaded until get is called.
     */
    public static NearHTTPSTrustManager_Factory create(
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<NceFanAppSDK> nceFanAppSDKProvider, Provider<Util> utilProvider) {
        return new NearHTTPSTrustManager_Factory(mobileSDKInitialCacheProvider, nceFanAppSDKProvider, utilProvider);
    }

    public static NearHTTPSTrustManager newInstance(MobileSDKInitialCache mobileSDKInitialCache,
            Provider<NceFanAppSDK> nceFanAppSDKProvider, Util util) {
        return new NearHTTPSTrustManager(mobileSDKInitialCache, nceFanAppSDKProvider, util);
    }
}
