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

import unnamed.InstanceProvider;

/**
 * Dagger-generated factory that builds a new NceFanAppServiceSDKHelper each time get() is called.
 * It holds providers rather than instances so each dependency is resolved only at creation time.
 */
@DaggerGenerated
public final class NceFanAppServiceSDKHelper_Factory
        implements Factory<NceFanAppServiceSDKHelper> {
    private final InstanceProvider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider;

    private final InstanceProvider<UserSDKCache> userSDKCacheProvider;

    private final InstanceProvider<RestUtil> utilProvider;

    private final InstanceProvider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final InstanceProvider<LoginBeanUtil> loginBeanUtilProvider;

    private final InstanceProvider<LocalTokenManager> localTokenManagerProvider;

    private final InstanceProvider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final InstanceProvider<OkHttpQueue> okHttpQueueProvider;

    private final InstanceProvider<UserGatewayHelper> serviceHelperProvider;

    /**
     * A second RestUtil provider, kept apart from utilProvider. The two are passed to different
     * constructor slots and may be bound to different instances, so they must not be merged or
     * swapped.
     */
    private final InstanceProvider<RestUtil> restUtilProvider;

    private final InstanceProvider<LoginWithAuthCodeThreadFactory> loginWithAuthCodeThreadFactoryProvider;

    /**
     * The only dependency handed to the helper as a provider rather than a resolved value. This
     * lets the helper look up the SDK object later instead of during construction, which can keep
     * a dependency cycle from being resolved eagerly.
     */
    private final InstanceProvider<NceFanAppSDK> nceFanAppSDKProvider;

    /**
     * Argument order must match newInstance and the helper constructor exactly. The two RestUtil
     * providers have the same type, so the compiler will not catch them being swapped.
     */
    public NceFanAppServiceSDKHelper_Factory(
            InstanceProvider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider,
            InstanceProvider<UserSDKCache> userSDKCacheProvider,
            InstanceProvider<RestUtil> utilProvider,
            InstanceProvider<BaseSharedPreferences> baseSharedPreferencesProvider,
            InstanceProvider<LoginBeanUtil> loginBeanUtilProvider,
            InstanceProvider<LocalTokenManager> localTokenManagerProvider,
            InstanceProvider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            InstanceProvider<OkHttpQueue> okHttpQueueProvider,
            InstanceProvider<UserGatewayHelper> serviceHelperProvider,
            InstanceProvider<RestUtil> restUtilProvider,
            InstanceProvider<LoginWithAuthCodeThreadFactory> loginWithAuthCodeThreadFactoryProvider,
            InstanceProvider<NceFanAppSDK> nceFanAppSDKProvider) {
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
        // Resolves eleven providers here but passes nceFanAppSDKProvider through unresolved.
        // Calling get() on it at this point would resolve the SDK while its helper is still being
        // built.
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
     * Static entry point used by the generated component. It only wraps the providers, and nothing
     * is resolved until get() is called.
     */
    public static NceFanAppServiceSDKHelper_Factory create(
            InstanceProvider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider,
            InstanceProvider<UserSDKCache> userSDKCacheProvider,
            InstanceProvider<RestUtil> utilProvider,
            InstanceProvider<BaseSharedPreferences> baseSharedPreferencesProvider,
            InstanceProvider<LoginBeanUtil> loginBeanUtilProvider,
            InstanceProvider<LocalTokenManager> localTokenManagerProvider,
            InstanceProvider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            InstanceProvider<OkHttpQueue> okHttpQueueProvider,
            InstanceProvider<UserGatewayHelper> serviceHelperProvider,
            InstanceProvider<RestUtil> restUtilProvider,
            InstanceProvider<LoginWithAuthCodeThreadFactory> loginWithAuthCodeThreadFactoryProvider,
            InstanceProvider<NceFanAppSDK> nceFanAppSDKProvider) {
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
     * Builds the helper directly from ready values, for callers that already hold the
     * dependencies. restUtil fills the third constructor slot and restUtil1 fills the tenth.
     */
    public static NceFanAppServiceSDKHelper newInstance(
            NceFanServiceSDKUtil nceFanServiceSDKUtil, UserSDKCache userSDKCache,
            RestUtil restUtil, BaseSharedPreferences baseSharedPreferences,
            LoginBeanUtil loginBeanUtil, LocalTokenManager localTokenManager,
            MobileSDKInitialCache mobileSDKInitialCache, OkHttpQueue okHttpQueue,
            UserGatewayHelper serviceHelper, RestUtil restUtil1,
            LoginWithAuthCodeThreadFactory loginWithAuthCodeThreadFactory,
            InstanceProvider<NceFanAppSDK> nceFanAppSDK) {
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
