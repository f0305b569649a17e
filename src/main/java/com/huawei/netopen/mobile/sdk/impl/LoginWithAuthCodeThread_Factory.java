/*
 * Builds LoginWithAuthCodeThread objects from four injected providers plus three per-call
 * arguments. get asks each provider for a value on every call, in the order preferences, login
 * wrapper, user cache, initial cache. It passes them, with the caller's helper, token handle and
 * callback, to newInstance, which calls the constructor directly. Whether those values are shared
 * objects depends on how the providers are scoped.
 */
package com.huawei.netopen.mobile.sdk.impl;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.GetTokenHandle;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthResult;
import com.huawei.netopen.mobile.sdk.wrapper.LoginWrapper;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginWithAuthCodeThread_Factory {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LoginWrapper> loginWrapperProvider;

    private final Provider<UserSDKCache> userSDKCacheProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public LoginWithAuthCodeThread_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
                                           Provider<LoginWrapper> loginWrapperProvider,
                                           Provider<UserSDKCache> userSDKCacheProvider,
                                           Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.loginWrapperProvider = loginWrapperProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static LoginWithAuthCodeThread_Factory create(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<LoginWrapper> loginWrapperProvider, Provider<UserSDKCache> userSDKCacheProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new LoginWithAuthCodeThread_Factory(baseSharedPreferencesProvider, loginWrapperProvider,
                userSDKCacheProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * Takes the full argument list in the constructor's own order, with mobileSDKInitialCache last
     * even though get fetches its provider fourth; a change to the constructor's parameters must
     * be mirrored here and in get.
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
     * Nothing is cached, so two calls give two independent tasks, and running each one sends its
     * own login request.
     */
    public LoginWithAuthCodeThread get(NceFanAppServiceSDKHelper helper, GetTokenHandle getTokenHandle,
                                       Callback<AppAuthResult> callback) {
        return newInstance(baseSharedPreferencesProvider.get(), loginWrapperProvider.get(), userSDKCacheProvider.get(),
                helper, getTokenHandle, callback, mobileSDKInitialCacheProvider.get());
    }
}
