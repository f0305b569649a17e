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
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Dagger factory for SpeedLimitControllerServiceImpl. Two dependencies go through the constructor;
 * the other five are BaseDelegateService fields set by member injection after construction.
 */
@e
public final class SpeedLimitControllerServiceImpl_Factory implements Factory<SpeedLimitControllerServiceImpl> {
    private final Provider2<SpeedLimitWrapper> speedLimitWrapperProvider;
    
    private final Provider2<CmdWrapper> cmdWrapperProvider;
    
    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;
    
    private final Provider2<LocalTokenManager> localTokenManagerProvider;
    
    private final Provider2<RestUtil> restUtilProvider;
    
    private final Provider2<RequestQueue> requestQueueProvider;
    
    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;
    
    public SpeedLimitControllerServiceImpl_Factory(Provider2<SpeedLimitWrapper> speedLimitWrapperProvider,
        Provider2<CmdWrapper> cmdWrapperProvider, Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider2<LocalTokenManager> localTokenManagerProvider, Provider2<RestUtil> restUtilProvider,
        Provider2<RequestQueue> requestQueueProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.speedLimitWrapperProvider = speedLimitWrapperProvider;
        this.cmdWrapperProvider = cmdWrapperProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }
    
    public static SpeedLimitControllerServiceImpl_Factory create(
        Provider2<SpeedLimitWrapper> speedLimitWrapperProvider, Provider2<CmdWrapper> cmdWrapperProvider,
        Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider2<LocalTokenManager> localTokenManagerProvider, Provider2<RestUtil> restUtilProvider,
        Provider2<RequestQueue> requestQueueProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new SpeedLimitControllerServiceImpl_Factory(speedLimitWrapperProvider, cmdWrapperProvider,
            baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider, requestQueueProvider,
            mobileSDKInitialCacheProvider);
    }
    
    /**
     * newInstance only calls the constructor, so the returned object has none of the
     * BaseDelegateService fields set. Callers outside get() must inject those fields themselves
     * before the service sends a request.
     */
    public static SpeedLimitControllerServiceImpl newInstance(SpeedLimitWrapper speedLimitWrapper,
        CmdWrapper cmdWrapper) {
        return new SpeedLimitControllerServiceImpl(speedLimitWrapper, cmdWrapper);
    }
    
    @Override
    public SpeedLimitControllerServiceImpl get() {
        // Construction has to come first because the member injectors write into the instance.
        SpeedLimitControllerServiceImpl instance =
            newInstance(speedLimitWrapperProvider.get(), cmdWrapperProvider.get());
        // After these five injections the service has its preferences, token manager, REST helper,
        // request queue and SDK cache, which the base class needs for sending requests.
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
        return instance;
    }
}
