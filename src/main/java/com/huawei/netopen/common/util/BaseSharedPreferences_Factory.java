/*
 * Supplies BaseSharedPreferences objects to the dependency injector from two providers, one for
 * the AES helper and one for the SDK's init cache. create() wraps the providers in a factory.
 * get() resolves both and passes them to newInstance, which calls the constructor, so each get()
 * returns a new object.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseSharedPreferences_Factory implements Factory<BaseSharedPreferences> {
    private final Provider<AesEncryptionAndDecryptionUtil> aesEncryptionAndDecryptionUtilProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public BaseSharedPreferences_Factory(Provider<AesEncryptionAndDecryptionUtil> aesEncryptionAndDecryptionUtilProvider,
        Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.aesEncryptionAndDecryptionUtilProvider = aesEncryptionAndDecryptionUtilProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    @Override
    public BaseSharedPreferences get() {
        // Arguments go in constructor order, the AES helper first and then the init cache, and
        // both are fetched again on each call.
        return newInstance(aesEncryptionAndDecryptionUtilProvider.get(), mobileSDKInitialCacheProvider.get());
    }

    public static BaseSharedPreferences_Factory create(
        Provider<AesEncryptionAndDecryptionUtil> aesEncryptionAndDecryptionUtilProvider,
        Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new BaseSharedPreferences_Factory(aesEncryptionAndDecryptionUtilProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * Lets a caller that already holds both objects build one without providers.
     */
    public static BaseSharedPreferences newInstance(AesEncryptionAndDecryptionUtil aesEncryptionAndDecryptionUtil,
        MobileSDKInitialCache mobileSDKInitialCache) {
        return new BaseSharedPreferences(aesEncryptionAndDecryptionUtil, mobileSDKInitialCache);
    }
}
