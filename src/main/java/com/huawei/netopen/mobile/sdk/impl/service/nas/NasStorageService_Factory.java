package com.huawei.netopen.mobile.sdk.impl.service.nas;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * The type Nas storage service factory.
 */
@DaggerGenerated
public final class NasStorageService_Factory implements Factory<NasStorageService> {
    /**
     * Only cmdWrapper goes to the constructor; the other five providers feed field injection on
     * the base delegate service.
     */
    private final Provider<CmdWrapper> cmdWrapperProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<RequestQueue> requestQueueProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    /**
     * Constructor of NasStorageService factory.
     *
     * @param cmdWrapperProvider             the cmd wrapper provider
     * @param baseSharedPreferencesProvider  the base shared preferences provider
     * @param localTokenManagerProvider      the local token manager provider
     * @param restUtilProvider               the rest util provider
     * @param requestQueueProvider           the request queue provider
     * @param mobileSdkInitialCacheProvider the mobile sdk initial cache provider
     */
    public NasStorageService_Factory(final Provider<CmdWrapper> cmdWrapperProvider,
            final Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            final Provider<LocalTokenManager> localTokenManagerProvider, final Provider<RestUtil> restUtilProvider,
            final Provider<RequestQueue> requestQueueProvider,
            final Provider<MobileSDKInitialCache> mobileSdkInitialCacheProvider) {
        // Each provider is stored as given and resolved only in get(), so a new dependency lookup
        // happens per created instance.
        this.cmdWrapperProvider = cmdWrapperProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.mobileSDKInitialCacheProvider = mobileSdkInitialCacheProvider;
    }

    /**
     * Create nas storage service factory.
     *
     * @param cmdWrapperProvider             the cmd wrapper provider
     * @param baseSharedPreferencesProvider  the base shared preferences provider
     * @param localTokenManagerProvider      the local token manager provider
     * @param restUtilProvider               the rest util provider
     * @param requestQueueProvider           the request queue provider
     * @param mobileSdkInitialCacheProvider  the mobile sdk initial cache provider
     * @return the nas storage service factory
     */
    public static NasStorageService_Factory create(final Provider<CmdWrapper> cmdWrapperProvider,
            final Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            final Provider<LocalTokenManager> localTokenManagerProvider, final Provider<RestUtil> restUtilProvider,
            final Provider<RequestQueue> requestQueueProvider,
            final Provider<MobileSDKInitialCache> mobileSdkInitialCacheProvider) {
        // Static creator that mirrors the constructor, keeping the same provider order; callers
        // must pass providers in this order.
        return new NasStorageService_Factory(cmdWrapperProvider, baseSharedPreferencesProvider, localTokenManagerProvider,
                restUtilProvider, requestQueueProvider, mobileSdkInitialCacheProvider);
    }

    /**
     * Create new instance of nas storage service.
     *
     * @param cmdWrapper the cmd wrapper
     * @return the nas storage service
     */
    public static NasStorageService newInstance(final CmdWrapper cmdWrapper) {
        // Builds the service with constructor dependencies only; the base-class members stay unset
        // until the injectors run.
        return new NasStorageService(cmdWrapper);
    }

    /**
     * Construct first, then inject the base-class members; the service is only ready to send
     * requests once all five are set.
     */
    @Override
    public NasStorageService get() {
        // cmdWrapper must come first because it is the only constructor argument.
        NasStorageService instance = newInstance(cmdWrapperProvider.get());
        BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
        BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
        BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
        BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
        // The initial cache supplies the transmission URL used by every request, so it has to be
        // injected before any service call.
        BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
        return instance;
    }
}
