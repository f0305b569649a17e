package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

/**
 * Dagger factory: every get() builds a new Util from the current provider values; there is no
 * caching.
 */
@e
public final class Util_Factory implements h<Util> {
    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public Util_Factory(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static Util_Factory create(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new Util_Factory(baseSharedPreferencesProvider, mobileSDKInitialCacheProvider);
    }

    public static Util newInstance(BaseSharedPreferences baseSharedPreferences, MobileSDKInitialCache mobileSDKInitialCache) {
        return new Util(baseSharedPreferences, mobileSDKInitialCache);
    }

    @Override
    public Util get() {
        // Each call asks both providers again, so the scope of the dependencies depends on how the
        // providers are bound.
        return newInstance(this.baseSharedPreferencesProvider.get(), this.mobileSDKInitialCacheProvider.get());
    }
}
