package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import unnamed.Provider2;

@DaggerGenerated
public final class HwHostnameVerifier_Factory implements Factory<HwHostnameVerifier> {
    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider2<RestUtil> restUtilProvider;

    private final Provider2<NceFanAppSDK> nceFanAppSDKProvider;

    public HwHostnameVerifier_Factory(Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider2<RestUtil> restUtilProvider, Provider2<NceFanAppSDK> nceFanAppSDKProvider) {
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.restUtilProvider = restUtilProvider;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
    }

    @Override
    public HwHostnameVerifier get() {
        return newInstance(mobileSDKInitialCacheProvider.get(), restUtilProvider.get(), nceFanAppSDKProvider);
    }

    public static HwHostnameVerifier_Factory create(
            Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider2<RestUtil> restUtilProvider,
            Provider2<NceFanAppSDK> nceFanAppSDKProvider) {
        return new HwHostnameVerifier_Factory(mobileSDKInitialCacheProvider, restUtilProvider, nceFanAppSDKProvider);
    }

    public static HwHostnameVerifier newInstance(MobileSDKInitialCache mobileSDKInitialCache, RestUtil restUtil,
            Provider2<NceFanAppSDK> nceFanAppSDKProvider) {
        return new HwHostnameVerifier(mobileSDKInitialCache, restUtil, nceFanAppSDKProvider);
    }
}
