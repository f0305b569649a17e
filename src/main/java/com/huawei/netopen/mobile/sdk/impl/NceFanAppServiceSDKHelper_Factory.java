/*
 * Builds NceFanAppServiceSDKHelper objects for Dagger from twelve providers that are handed over
 * once, at construction. Callers get the factory through create or the constructor. Each get()
 * call then resolves eleven of the providers and passes those values, plus the NceFanAppSDK
 * provider itself, to newInstance, which runs the helper's constructor. newInstance can also be
 * called directly when every dependency is already in hand. The factory's only state is its final
 * provider fields, so get() can be called any number of times and each call builds a new helper.
 */
package com.huawei.netopen.mobile.sdk.impl;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserGatewayHelper;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NceFanAppServiceSDKHelper_Factory
        implements Factory<NceFanAppServiceSDKHelper> {
    private final Provider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider;

    private final Provider<UserSDKCache> userSDKCacheProvider;

    /**
     * One of two RestUtil providers. This one feeds the third helper argument, restUtil, while
     * restUtilProvider feeds the tenth, restUtil1. The compiler cannot catch a swap between two
     * parameters of the same type, so keep the two in their positions.
     */
    private final Provider<RestUtil> utilProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LoginBeanUtil> loginBeanUtilProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider<OkHttpQueue> okHttpQueueProvider;

    private final Provider<UserGatewayHelper> serviceHelperProvider;

    /**
     * Feeds restUtil1. Whether it yields the same RestUtil object as utilProvider depends on how
     * each provider is bound, not on this factory.
     */
    private final Provider<RestUtil> restUtilProvider;

    private final Provider<LoginWithAuthCodeThreadFactory> loginWithAuthCodeThreadFactoryProvider;

    /**
     * Passed through unresolved, so creating a helper never builds an NceFanAppSDK. The helper
     * decides when, and whether, to call get() on it.
     */
    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    /**
     * Only stores the providers. None of them is called until get().
     */
    public NceFanAppServiceSDKHelper_Factory(
            Provider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider,
            Provider<UserSDKCache> userSDKCacheProvider,
            Provider<RestUtil> utilProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<LoginBeanUtil> loginBeanUtilProvider,
            Provider<LocalTokenManager> localTokenManagerProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<OkHttpQueue> okHttpQueueProvider,
            Provider<UserGatewayHelper> serviceHelperProvider,
            Provider<RestUtil> restUtilProvider,
            Provider<LoginWithAuthCodeThreadFactory> loginWithAuthCodeThreadFactoryProvider,
            Provider<NceFanAppSDK> nceFanAppSDKProvider) {
        this.nceFanServiceSDKUtilProvider = nceFanServiceSDKUtilProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
        this.utilProvider = utilProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.loginBeanUtilProvider = loginBeanUtilProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.okHttpQueueProvider = okHttpQueueProvider;
        this.serviceHelperProvider = serviceHelperProvider;
        this.restUtilProvider = restUtilProvider;
        this.loginWithAuthCodeThreadFactoryProvider = loginWithAuthCodeThreadFactoryProvider;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
    }

    @Override
    public NceFanAppServiceSDKHelper get() {
        // The arguments are positional and must follow the helper constructor's order exactly. The
        // provider get() calls run in argument order, so an exception from any provider stops
        // construction before the helper exists, and dependencies resolved earlier in the call are
        // simply dropped.
        return newInstance(nceFanServiceSDKUtilProvider.get(),
                userSDKCacheProvider.get(),
                utilProvider.get(),
                baseSharedPreferencesProvider.get(),
                loginBeanUtilProvider.get(),
                localTokenManagerProvider.get(),
                mobileSDKInitialCacheProvider.get(),
                okHttpQueueProvider.get(),
                serviceHelperProvider.get(),
                restUtilProvider.get(),
                loginWithAuthCodeThreadFactoryProvider.get(),
                nceFanAppSDKProvider);
    }

    /**
     * Static counterpart of the constructor with the same parameter order. It does not validate or
     * resolve anything, so a null provider shows up only later, when get() dereferences it.
     */
    public static NceFanAppServiceSDKHelper_Factory create(
            Provider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider,
            Provider<UserSDKCache> userSDKCacheProvider,
            Provider<RestUtil> utilProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<LoginBeanUtil> loginBeanUtilProvider,
            Provider<LocalTokenManager> localTokenManagerProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<OkHttpQueue> okHttpQueueProvider,
            Provider<UserGatewayHelper> serviceHelperProvider,
            Provider<RestUtil> restUtilProvider,
            Provider<LoginWithAuthCodeThreadFactory> loginWithAuthCodeThreadFactoryProvider,
            Provider<NceFanAppSDK> nceFanAppSDKProvider) {
        return new NceFanAppServiceSDKHelper_Factory(nceFanServiceSDKUtilProvider,
                userSDKCacheProvider,
                utilProvider,
                baseSharedPreferencesProvider,
                loginBeanUtilProvider,
                localTokenManagerProvider,
                mobileSDKInitialCacheProvider,
                okHttpQueueProvider,
                serviceHelperProvider,
                restUtilProvider,
                loginWithAuthCodeThreadFactoryProvider,
                nceFanAppSDKProvider);
    }

    /**
     * Takes resolved dependencies for every parameter except nceFanAppSDK, which stays a Provider
     * to match the helper constructor. This lets callers build a helper without a factory
     * instance.
     */
    public static NceFanAppServiceSDKHelper newInstance(
            NceFanServiceSDKUtil nceFanServiceSDKUtil, UserSDKCache userSDKCache,
            RestUtil restUtil, BaseSharedPreferences baseSharedPreferences,
            LoginBeanUtil loginBeanUtil, LocalTokenManager localTokenManager,
            MobileSDKInitialCache mobileSDKInitialCache, OkHttpQueue okHttpQueue,
            UserGatewayHelper serviceHelper, RestUtil restUtil1,
            LoginWithAuthCodeThreadFactory loginWithAuthCodeThreadFactory,
            Provider<NceFanAppSDK> nceFanAppSDK) {
        return new NceFanAppServiceSDKHelper(nceFanServiceSDKUtil,
                userSDKCache,
                restUtil,
                baseSharedPreferences,
                loginBeanUtil,
                localTokenManager,
                mobileSDKInitialCache,
                okHttpQueue,
                serviceHelper,
                restUtil1,
                loginWithAuthCodeThreadFactory,
                nceFanAppSDK);
    }
}
