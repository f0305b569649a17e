package com.huawei.netopen.common.webviewbridge;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;

import dagger.internal.e;

import unnamed.Provider2;

/**
 * Builds JsBridgeDelegateService with the request type passed per call and fills the base class
 * fields from providers.
 */
@e
public final class JsBridgeDelegateService_Factory {
    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<LocalTokenManager> localTokenManagerProvider;

    private final Provider2<RestUtil> restUtilProvider;

    private final Provider2<RequestQueue> requestQueueProvider;

    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public JsBridgeDelegateService_Factory(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider, Provider2<LocalTokenManager> localTokenManagerProvider, Provider2<RestUtil> restUtilProvider, Provider2<RequestQueue> requestQueueProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static JsBridgeDelegateService_Factory create(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
                                                         Provider2<LocalTokenManager> localTokenManagerProvider,
                                                         Provider2<RestUtil> restUtilProvider,
                                                         Provider2<RequestQueue> requestQueueProvider,
                                                         Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new JsBridgeDelegateService_Factory(baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * Takes Object and casts it, so anything other than a RequstType (null aside) fails with
     * ClassCastException.
     */
    public static JsBridgeDelegateService newInstance(Object requstType) {
        return new JsBridgeDelegateService((JsBridgeDelegate.RequstType) requstType);
    }

    /**
     * The constructor sets only the request type; the five base dependencies are set right after,
     * so the instance is not usable until this method returns. A fresh value is fetched from each
     * provider on every call.
     */
    public JsBridgeDelegateService get(JsBridgeDelegate.RequstType requstType) {
        JsBridgeDelegateService instance = newInstance(requstType);
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, this.baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, this.localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(instance, this.restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(instance, this.requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, this.mobileSDKInitialCacheProvider.get());
        return instance;
    }
}
