/*
 * Fills the five base-class members of an existing JsBridgeDelegateService. These are shared
 * preferences, token manager, REST utility, request queue and SDK cache, and each is taken from
 * its provider. It serves instances whose constructor was called elsewhere. It writes through
 * BaseDelegateService_MembersInjector, like JsBridgeDelegateService_Factory.get, so both routes
 * leave a service with the same members set. It does not touch requestType, which only the
 * constructor sets.
 */
package com.huawei.netopen.common.webviewbridge;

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
public final class JsBridgeDelegateService_MembersInjector implements MembersInjector<JsBridgeDelegateService> {
    /**
     * The providers are held unread until injectMembers runs, and each injection reads all five
     * again.
     */
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<RequestQueue> requestQueueProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public JsBridgeDelegateService_MembersInjector(Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<RestUtil> restUtilProvider, Provider<RequestQueue> requestQueueProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static MembersInjector<JsBridgeDelegateService> create(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<LocalTokenManager> localTokenManagerProvider,
            Provider<RestUtil> restUtilProvider,
            Provider<RequestQueue> requestQueueProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new JsBridgeDelegateService_MembersInjector(baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * Overwrites any values already in these members; calling it twice replaces them with fresh
     * provider results.
     */
    @Override
    public void injectMembers(JsBridgeDelegateService instance) {
        // The members are written in a fixed order, and each write reads its provider at this
        // point.
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, this.baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, this.localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(instance, this.restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(instance, this.requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, this.mobileSDKInitialCacheProvider.get());
    }
}
