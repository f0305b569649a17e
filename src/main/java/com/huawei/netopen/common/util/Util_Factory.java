/*
 * Dagger factory for Util. get() reads one BaseSharedPreferences and one MobileSDKInitialCache
 * from its providers and passes them to the Util constructor, and newInstance builds a Util
 * directly from given values.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class Util_Factory implements Factory<Util> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public Util_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static Util_Factory create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new Util_Factory(baseSharedPreferencesProvider, mobileSDKInitialCacheProvider);
    }

    public static Util newInstance(BaseSharedPreferences baseSharedPreferences, MobileSDKInitialCache mobileSDKInitialCache) {
        return new Util(baseSharedPreferences, mobileSDKInitialCache);
    }

    @Override
    public Util get() {
        // The providers are read on every call, so each get() returns a new Util; whether the
        // dependencies themselves are shared depends on their own providers.
        return newInstance(this.baseSharedPreferencesProvider.get(), this.mobileSDKInitialCacheProvider.get());
    }
}
