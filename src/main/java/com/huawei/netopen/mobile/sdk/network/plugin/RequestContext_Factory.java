/*
 * Dagger factory that assembles a RequestContext from shared preferences and the SDK initial
 * cache, each obtained through its own Provider. Unlike the handler factories, create builds a new
 * factory on each call, holding the providers it was given.
 */
package com.huawei.netopen.mobile.sdk.network.plugin;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * <p>
 * Factory Class used by Dagger Generation.
 * </p>
 */
@DaggerGenerated
public final class RequestContext_Factory implements Factory<RequestContext> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public RequestContext_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    @Override
    public RequestContext get() {
        // Both providers are asked again on every get, so each RequestContext holds whatever
        // instances the providers return at that moment.
        return newInstance(baseSharedPreferencesProvider.get(), mobileSDKInitialCacheProvider.get());
    }

    public static RequestContext_Factory create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new RequestContext_Factory(baseSharedPreferencesProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * The arguments go to the constructor in declaration order: preferences first, then the
     * initial cache.
     */
    public static RequestContext newInstance(BaseSharedPreferences baseSharedPreferences, MobileSDKInitialCache mobileSDKInitialCache) {
        return new RequestContext(baseSharedPreferences, mobileSDKInitialCache);
    }
}
