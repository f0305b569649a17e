/*
 * Injects the two delegates of MobileSDKInitalCache from two Providers. injectMembers always sets
 * mobileSDKInitialCache before userSDKCache and asks each Provider for one value per call. Each
 * static inject method is a single field assignment that can also be called on its own. These
 * writes overwrite whatever the facade's field initializers produced, since those run in its
 * constructor before any injector can reach the instance.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class MobileSDKInitalCache_MembersInjector implements MembersInjector<MobileSDKInitalCache> {
    /**
     * Supplies the delegate used by getCtx, setCtx and setLocale.
     */
    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    /**
     * Supplies the delegate used by getLoginBean.
     */
    private final Provider<UserSDKCache> userSDKCacheProvider;

    public MobileSDKInitalCache_MembersInjector(
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<UserSDKCache> userSDKCacheProvider) {
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
    }

    public static MembersInjector<MobileSDKInitalCache> create(
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<UserSDKCache> userSDKCacheProvider) {
        return new MobileSDKInitalCache_MembersInjector(mobileSDKInitialCacheProvider, userSDKCacheProvider);
    }

    @Override
    public void injectMembers(MobileSDKInitalCache instance) {
        // The two writes are independent: if the first Provider throws, the second field is left
        // untouched.
        injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
        injectUserSDKCache(instance, userSDKCacheProvider.get());
    }

    @InjectedFieldSignature(
            "com.huawei.netopen.mobile.sdk.adaptor.app.MobileSDKInitalCache.mobileSDKInitialCache"
    )
    public static void injectMobileSDKInitialCache(MobileSDKInitalCache instance,
                                            MobileSDKInitialCache mobileSDKInitialCache) {
        instance.mobileSDKInitialCache = mobileSDKInitialCache;
    }

    @InjectedFieldSignature(
            "com.huawei.netopen.mobile.sdk.adaptor.app.MobileSDKInitalCache.userSDKCache"
    )
    public static void injectUserSDKCache(MobileSDKInitalCache instance, UserSDKCache userSDKCache) {
        instance.userSDKCache = userSDKCache;
    }
}
