/*
 * Dependency-injection factory that builds EplusSigner by pulling a MobileSDKInitialCache from the
 * stored provider and passing it to the constructor. create wraps a provider, and newInstance
 * builds directly from a cache.
 */
package com.huawei.netopen.mobile.sdk.network.security;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EplusSigner_Factory implements Factory<EplusSigner> {
    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public EplusSigner_Factory(Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static EplusSigner_Factory create(Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new EplusSigner_Factory(mobileSDKInitialCacheProvider);
    }

    public static EplusSigner newInstance(MobileSDKInitialCache mobileSDKInitialCache) {
        return new EplusSigner(mobileSDKInitialCache);
    }

    @Override
    public EplusSigner get() {
        // Each call builds a new signer from a fresh provider lookup; this class keeps no instance
        // of its own.
        return newInstance(mobileSDKInitialCacheProvider.get());
    }
}
