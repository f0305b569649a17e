/*
 * Supplies UserWrapper instances through Dagger's Factory interface by holding one Provider for
 * each constructor argument. get asks every provider for its value and passes them to newInstance,
 * so each call builds a new UserWrapper. create and newInstance are static shortcuts for making
 * the factory or the wrapper directly.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * UserWrapper_Factory
 *
 */
@DaggerGenerated
public final class UserWrapper_Factory implements Factory<UserWrapper> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider<UserSDKCache> userSDKCacheProvider;

    private final Provider<RestUtil> utilProvider;

    public UserWrapper_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<UserSDKCache> userSDKCacheProvider, Provider<RestUtil> utilProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
        this.utilProvider = utilProvider;
    }

    @Override
    public UserWrapper get() {
        // Providers are consulted only here, not when the factory is built, so their values are
        // resolved on each get call.
        return newInstance(baseSharedPreferencesProvider.get(), mobileSDKInitialCacheProvider.get(),
                userSDKCacheProvider.get(), utilProvider.get());
    }

    public static UserWrapper_Factory create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<UserSDKCache> userSDKCacheProvider, Provider<RestUtil> utilProvider) {
        return new UserWrapper_Factory(baseSharedPreferencesProvider, mobileSDKInitialCacheProvider,
                userSDKCacheProvider, utilProvider);
    }

    public static UserWrapper newInstance(BaseSharedPreferences baseSharedPreferences,
            MobileSDKInitialCache mobileSDKInitialCache, UserSDKCache userSDKCache, RestUtil util) {
        return new UserWrapper(baseSharedPreferences, mobileSDKInitialCache, userSDKCache, util);
    }
}
