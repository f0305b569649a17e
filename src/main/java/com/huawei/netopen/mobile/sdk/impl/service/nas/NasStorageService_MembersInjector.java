package com.huawei.netopen.mobile.sdk.impl.service.nas;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The type Nas storage service members injector.
 */
@DaggerGenerated
public final class NasStorageService_MembersInjector implements MembersInjector<NasStorageService> {
    /**
     * These five providers match the base delegate service's injected members; cmdWrapper is
     * absent because it is a constructor dependency.
     */
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<RequestQueue> requestQueueProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    /**
     * Instantiates a new Nas storage service members injector.
     *
     * @param baseSharedPreferencesProvider  the base shared preferences provider
     * @param localTokenManagerProvider      the local token manager provider
     * @param restUtilProvider               the rest util provider
     * @param requestQueueProvider           the request queue provider
     * @param mobileSdkInitialCacheProvider the mobile sdk initial cache provider
     */
    public NasStorageService_MembersInjector(final Provider<BaseSharedPreferences> baseSharedPreferencesProvider, final Provider<LocalTokenManager> localTokenManagerProvider,
                                             final Provider<RestUtil> restUtilProvider, final Provider<RequestQueue> requestQueueProvider,
                                             final Provider<MobileSDKInitialCache> mobileSdkInitialCacheProvider) {
        // Providers are stored unresolved; values are fetched each time injectMembers runs.
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider = mobileSdkInitialCacheProvider;
    }

    /**
     * Create members injector.
     *
     * @param baseSharedPreferencesProvider  the base shared preferences provider
     * @param localTokenManagerProvider      the local token manager provider
     * @param restUtilProvider               the rest util provider
     * @param requestQueueProvider           the request queue provider
     * @param mobileSdkInitialCacheProvider  the mobile sdk initial cache provider
     * @return the members injector
     */
    public static MembersInjector<NasStorageService> create(final Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
                                                             final Provider<LocalTokenManager> localTokenManagerProvider, final Provider<RestUtil> restUtilProvider,
                                                             final Provider<RequestQueue> requestQueueProvider, final Provider<MobileSDKInitialCache> mobileSdkInitialCacheProvider) {
        // Static creator returning the interface type, with the same argument order as the
        // constructor.
        return new NasStorageService_MembersInjector(baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider,
                requestQueueProvider, mobileSdkInitialCacheProvider);
    }

    /**
     * Fills base-class members of an already constructed service, for instances built outside the
     * factory; it does not touch cmdWrapper.
     */
    @Override
    public void injectMembers(final NasStorageService instance) {
        // Uses the base-class injector for each field, so the field set stays aligned with the
        // factory's get().
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    }
}
