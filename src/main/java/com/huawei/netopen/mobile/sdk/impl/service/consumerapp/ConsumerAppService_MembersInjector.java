/*
 * Fills the five dependencies that ConsumerAppService inherits from BaseDelegateService into an
 * existing instance. Each provider is stored at construction. Every injectMembers call then asks
 * each provider for a value and passes it to the matching static setter on
 * BaseDelegateService_MembersInjector. The fields are therefore set after the object exists, not
 * through its constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.consumerapp;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class ConsumerAppService_MembersInjector implements MembersInjector<ConsumerAppService> {
    /**
     * One provider per inherited field. They are stored as given with no null check, so a null
     * provider fails only when injectMembers calls get() on it.
     */
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<RequestQueue> requestQueueProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public ConsumerAppService_MembersInjector(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<LocalTokenManager> localTokenManagerProvider,
            Provider<RestUtil> restUtilProvider,
            Provider<RequestQueue> requestQueueProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    /**
     * Static entry point equivalent to the constructor. It takes the providers in the same
     * positional order, which must match the field each one feeds.
     */
    public static MembersInjector<ConsumerAppService> create(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<LocalTokenManager> localTokenManagerProvider,
            Provider<RestUtil> restUtilProvider,
            Provider<RequestQueue> requestQueueProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new ConsumerAppService_MembersInjector(
                baseSharedPreferencesProvider,
                localTokenManagerProvider,
                restUtilProvider,
                requestQueueProvider,
                mobileSDKInitialCacheProvider);
    }

    /**
     * Resolves the providers one at a time in the order below. If a get() throws, the setters
     * before it have already run and the instance is left partly filled.
     */
    @Override
    public void injectMembers(ConsumerAppService instance) {
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    }
}
