/*
 * Dagger factory that builds LoginBeanUtil from one provider per dependency. create and the
 * constructor only store the providers. get resolves the first four at call time and hands over
 * the NceFanAppSDK provider unresolved, so LoginBeanUtil fetches the SDK itself when needed. The
 * argument order matches LoginBeanUtil's constructor, which Lombok generates from the field
 * declaration order.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * get and newInstance build a new LoginBeanUtil on every call; nothing in this factory caches the
 * instance.
 */
@DaggerGenerated
public final class LoginBeanUtil_Factory implements Factory<LoginBeanUtil> {
    private final Provider<ThreadUtils> threadUtilsProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<AesEncryptionAndDecryptionUtil> aesEncryptionAndDecryptionUtilProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    public LoginBeanUtil_Factory(Provider<ThreadUtils> threadUtilsProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<AesEncryptionAndDecryptionUtil> aesEncryptionAndDecryptionUtilProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider<NceFanAppSDK> nceFanAppSDKProvider) {
        this.threadUtilsProvider = threadUtilsProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.aesEncryptionAndDecryptionUtilProvider = aesEncryptionAndDecryptionUtilProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
    }

    public static LoginBeanUtil_Factory create(Provider<ThreadUtils> threadUtilsProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<AesEncryptionAndDecryptionUtil> aesEncryptionAndDecryptionUtilProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider<NceFanAppSDK> nceFanAppSDKProvider) {
        return new LoginBeanUtil_Factory(threadUtilsProvider, baseSharedPreferencesProvider,
                aesEncryptionAndDecryptionUtilProvider, mobileSDKInitialCacheProvider, nceFanAppSDKProvider);
    }

    /**
     * Passes nceFanAppSDKProvider through as a Provider rather than an instance, matching the
     * field type in LoginBeanUtil.
     */
    public static LoginBeanUtil newInstance(ThreadUtils threadUtils, BaseSharedPreferences baseSharedPreferences,
            AesEncryptionAndDecryptionUtil aesEncryptionAndDecryptionUtil,
            MobileSDKInitialCache mobileSDKInitialCache, Provider<NceFanAppSDK> nceFanAppSDKProvider) {
        return new LoginBeanUtil(threadUtils, baseSharedPreferences, aesEncryptionAndDecryptionUtil,
                mobileSDKInitialCache, nceFanAppSDKProvider);
    }

    @Override
    public LoginBeanUtil get() {
        return newInstance(threadUtilsProvider.get(), baseSharedPreferencesProvider.get(),
                aesEncryptionAndDecryptionUtilProvider.get(), mobileSDKInitialCacheProvider.get(),
                nceFanAppSDKProvider);
    }
}
