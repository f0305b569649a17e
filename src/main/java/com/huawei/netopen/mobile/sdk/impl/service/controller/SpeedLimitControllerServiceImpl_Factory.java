/*
 * Builds SpeedLimitControllerServiceImpl instances in two stages: its constructor takes only the
 * speed-limit wrapper and the command wrapper, and five more dependencies are then written into
 * fields it inherits from BaseDelegateService. get performs both stages, so an instance obtained
 * from get is fully wired. create gathers the seven providers, and newInstance covers only the
 * constructor stage.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.SpeedLimitWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Seven providers are held; the first two feed the constructor, and the remaining five feed the
 * members injector.
 */
@DaggerGenerated
public final class SpeedLimitControllerServiceImpl_Factory implements Factory<SpeedLimitControllerServiceImpl> {
    private final Provider<SpeedLimitWrapper> speedLimitWrapperProvider;
    
    private final Provider<CmdWrapper> cmdWrapperProvider;
    
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;
    
    private final Provider<LocalTokenManager> localTokenManagerProvider;
    
    private final Provider<RestUtil> restUtilProvider;
    
    private final Provider<RequestQueue> requestQueueProvider;
    
    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;
    
    public SpeedLimitControllerServiceImpl_Factory(Provider<SpeedLimitWrapper> speedLimitWrapperProvider,
        Provider<CmdWrapper> cmdWrapperProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider,
        Provider<RequestQueue> requestQueueProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.speedLimitWrapperProvider = speedLimitWrapperProvider;
        this.cmdWrapperProvider = cmdWrapperProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }
    
    public static SpeedLimitControllerServiceImpl_Factory create(
        Provider<SpeedLimitWrapper> speedLimitWrapperProvider, Provider<CmdWrapper> cmdWrapperProvider,
        Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider,
        Provider<RequestQueue> requestQueueProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new SpeedLimitControllerServiceImpl_Factory(speedLimitWrapperProvider, cmdWrapperProvider,
            baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider, requestQueueProvider,
            mobileSDKInitialCacheProvider);
    }
    
    /**
     * Returns an object whose inherited shared preferences, token manager, REST utility, request
     * queue and initial cache are not yet set; only get fills them in.
     */
    public static SpeedLimitControllerServiceImpl newInstance(SpeedLimitWrapper speedLimitWrapper,
        CmdWrapper cmdWrapper) {
        return new SpeedLimitControllerServiceImpl(speedLimitWrapper, cmdWrapper);
    }
    
    /**
     * Construction must come before the injector calls, because those calls need an existing
     * instance to write into.
     */
    @Override
    public SpeedLimitControllerServiceImpl get() {
        SpeedLimitControllerServiceImpl instance =
            newInstance(speedLimitWrapperProvider.get(), cmdWrapperProvider.get());
        // The five injector calls each set one inherited field; the base class's request sending
        // depends on values such as the request queue and initial cache, so a new injected field
        // must also be added here.
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
        return instance;
    }
}
