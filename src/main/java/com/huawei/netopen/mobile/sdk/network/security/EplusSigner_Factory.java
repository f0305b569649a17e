package com.huawei.netopen.mobile.sdk.network.security;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

/**
 * Dagger factory that builds an EplusSigner from the provided cache on each get call.
 */
@e
public final class EplusSigner_Factory implements h<EplusSigner> {
    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public EplusSigner_Factory(Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static EplusSigner_Factory create(Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new EplusSigner_Factory(mobileSDKInitialCacheProvider);
    }

    public static EplusSigner newInstance(MobileSDKInitialCache mobileSDKInitialCache) {
        return new EplusSigner(mobileSDKInitialCache);
    }

    @Override
    public EplusSigner get() {
        // Each call creates a new signer; no instance is kept here.
        return newInstance(mobileSDKInitialCacheProvider.get());
    }
}
