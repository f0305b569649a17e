package com.huawei.netopen.mobile.sdk.impl;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.GetTokenHandle;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthResult;
import com.huawei.netopen.mobile.sdk.wrapper.LoginWrapper;

import dagger.internal.DaggerGenerated;

import unnamed.Provider2;

/**
 * Holds providers only for graph-supplied dependencies; helper, token handle and callback arrive
 * at get time.
 */
@DaggerGenerated
public final class LoginWithAuthCodeThread_Factory {
    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<LoginWrapper> loginWrapperProvider;

    private final Provider2<UserSDKCache> userSDKCacheProvider;

    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public LoginWithAuthCodeThread_Factory(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
                                           Provider2<LoginWrapper> loginWrapperProvider,
                                           Provider2<UserSDKCache> userSDKCacheProvider,
                                           Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        // Providers are stored rather than resolved so each get call can obtain current instances.
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.loginWrapperProvider = loginWrapperProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static LoginWithAuthCodeThread_Factory create(
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<LoginWrapper> loginWrapperProvider, Provider2<UserSDKCache> userSDKCacheProvider,
            Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new LoginWithAuthCodeThread_Factory(baseSharedPreferencesProvider, loginWrapperProvider,
                userSDKCacheProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * Argument order here must match the runnable's constructor exactly, including the cache as
     * the final parameter.
     */
    public static LoginWithAuthCodeThread newInstance(BaseSharedPreferences baseSharedPreferences,
                                                      LoginWrapper loginWrapper, UserSDKCache userSDKCache,
                                                      NceFanAppServiceSDKHelper helper, GetTokenHandle getTokenHandle,
                                                      Callback<AppAuthResult> callback,
                                                      MobileSDKInitialCache mobileSDKInitialCache) {
        return new LoginWithAuthCodeThread(baseSharedPreferences, loginWrapper, userSDKCache, helper, getTokenHandle,
                callback, mobileSDKInitialCache);
    }

    /**
     * Provider calls are made in parameter order each time, so unscoped bindings yield fresh
     * objects per runnable.
     */
    public LoginWithAuthCodeThread get(NceFanAppServiceSDKHelper helper, GetTokenHandle getTokenHandle,
                                       Callback<AppAuthResult> callback) {
        return newInstance(baseSharedPreferencesProvider.get(), loginWrapperProvider.get(), userSDKCacheProvider.get(),
                helper, getTokenHandle, callback, mobileSDKInitialCacheProvider.get());
    }
}
