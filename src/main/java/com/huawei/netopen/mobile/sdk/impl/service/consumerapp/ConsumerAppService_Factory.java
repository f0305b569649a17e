/*
 * Builds ConsumerAppService instances for Dagger from one Provider per dependency. get first
 * constructs the service with the XCAdapter, then sets the five inherited BaseDelegateService
 * fields through member injection. That order is required, because member injection needs an
 * existing instance. Each call to get creates a new service object, though the providers may hand
 * back shared dependencies.
 */
package com.huawei.netopen.mobile.sdk.impl.service.consumerapp;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ConsumerAppService_Factory implements Factory<ConsumerAppService> {
    /**
     * Supplies the single constructor argument; the other five providers feed fields declared on
     * BaseDelegateService.
     */
    private final Provider<XCAdapter> xcAdapterProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<RequestQueue> requestQueueProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public ConsumerAppService_Factory(Provider<XCAdapter> xcAdapterProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider, Provider<RequestQueue> requestQueueProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.xcAdapterProvider = xcAdapterProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    /**
     * Static entry point for generated component code; it only stores the providers and resolves
     * nothing until get is called.
     */
    public static ConsumerAppService_Factory create(Provider<XCAdapter> xcAdapterProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider, Provider<RequestQueue> requestQueueProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new ConsumerAppService_Factory(xcAdapterProvider, baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * Constructor injection only: an instance made here lacks the inherited preferences and other
     * fields, so assembleHeader would have no preferences to read until they are injected.
     */
    public static ConsumerAppService newInstance(XCAdapter xcAdapter) {
        return new ConsumerAppService(xcAdapter);
    }

    @Override
    public ConsumerAppService get() {
        // Each provider is queried once per get call, in the same order as the constructor
        // parameters.
        ConsumerAppService instance = newInstance(xcAdapterProvider.get());
        // baseSharedPreferences must be set before closing runs, because assembleHeader reads
        // clientId and token from it.
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
        return instance;
    }
}
