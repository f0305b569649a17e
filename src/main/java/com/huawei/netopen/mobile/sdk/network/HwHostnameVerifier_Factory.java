/*
 * Dagger factory for HwHostnameVerifier. get resolves the cache and RestUtil immediately but
 * passes the NceFanAppSDK provider itself, so the SDK is looked up only when a hostname is
 * verified.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HwHostnameVerifier_Factory implements Factory<HwHostnameVerifier> {
    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    public HwHostnameVerifier_Factory(Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<RestUtil> restUtilProvider, Provider<NceFanAppSDK> nceFanAppSDKProvider) {
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.restUtilProvider = restUtilProvider;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
    }

    @Override
    public HwHostnameVerifier get() {
        // Passing the provider unresolved defers getting the SDK until verify runs, and each get
        // call returns a new verifier.
        return newInstance(mobileSDKInitialCacheProvider.get(), restUtilProvider.get(), nceFanAppSDKProvider);
    }

    /**
     * create stores the providers only, and nothing is built until get is called.
     */
    public static HwHostnameVerifier_Factory create(
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider<RestUtil> restUtilProvider,
            Provider<NceFanAppSDK> nceFanAppSDKProvider) {
        return new HwHostnameVerifier_Factory(mobileSDKInitialCacheProvider, restUtilProvider, nceFanAppSDKProvider);
    }

    public static HwHostnameVerifier newInstance(MobileSDKInitialCache mobileSDKInitialCache, RestUtil restUtil,
            Provider<NceFanAppSDK> nceFanAppSDKProvider) {
        return new HwHostnameVerifier(mobileSDKInitialCache, restUtil, nceFanAppSDKProvider);
    }
}
