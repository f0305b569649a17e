/*
 * Builds a JsBridgeDelegateService from a caller-supplied request type plus five base-class
 * dependencies held as providers. get first constructs the service with only the request type. It
 * then sets the shared-preferences, token manager, REST utility, request queue and SDK cache
 * members through BaseDelegateService_MembersInjector. JsBridgeDelegateServiceFactory_Impl calls
 * get for every create.
 */
package com.huawei.netopen.common.webviewbridge;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class JsBridgeDelegateService_Factory {
    /**
     * The five providers are read on every get, so whether instances are shared depends on how
     * each dependency is bound.
     */
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<RequestQueue> requestQueueProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public JsBridgeDelegateService_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider, Provider<RequestQueue> requestQueueProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static JsBridgeDelegateService_Factory create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
                                                         Provider<LocalTokenManager> localTokenManagerProvider,
                                                         Provider<RestUtil> restUtilProvider,
                                                         Provider<RequestQueue> requestQueueProvider,
                                                         Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new JsBridgeDelegateService_Factory(baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * The argument is typed Object and cast, so anything other than a RequstType or null throws
     * ClassCastException. The returned service has none of the base members injected.
     */
    public static JsBridgeDelegateService newInstance(Object requstType) {
        return new JsBridgeDelegateService((JsBridgeDelegate.RequstType) requstType);
    }

    public JsBridgeDelegateService get(JsBridgeDelegate.RequstType requstType) {
        // The instance must exist before injection, so construction comes first. The constructor
        // sees only requestType, because the base members are set afterwards.
        JsBridgeDelegateService instance = newInstance(requstType);
        // Each provider's get is called here, once per service built.
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, this.baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, this.localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(instance, this.restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(instance, this.requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, this.mobileSDKInitialCacheProvider.get());
        return instance;
    }
}
