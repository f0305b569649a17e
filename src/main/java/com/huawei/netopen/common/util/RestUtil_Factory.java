/*
 * Builds RestUtil objects for Dagger: the factory keeps one provider per RestUtil constructor
 * argument, and each get() takes a current value from both providers and passes them to the
 * constructor through newInstance. create() wraps two providers into a factory, while newInstance
 * builds a RestUtil straight from values already in hand.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RestUtil_Factory implements Factory<RestUtil> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public RestUtil_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    @Override
    public RestUtil get() {
        // Both providers are asked again on every get(), so whether RestUtil's dependencies are
        // shared between instances is up to those providers, not this factory.
        return newInstance(baseSharedPreferencesProvider.get(), mobileSDKInitialCacheProvider.get());
    }

    public static RestUtil_Factory create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new RestUtil_Factory(baseSharedPreferencesProvider, mobileSDKInitialCacheProvider);
    }

    public static RestUtil newInstance(BaseSharedPreferences baseSharedPreferences, MobileSDKInitialCache mobileSDKInitialCache) {
        return new RestUtil(baseSharedPreferences, mobileSDKInitialCache);
    }
}
