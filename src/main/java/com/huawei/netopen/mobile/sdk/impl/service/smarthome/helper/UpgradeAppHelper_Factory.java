/*
 * Keeps one Provider per injected dependency of UpgradeAppHelper and builds a helper on demand.
 * get reads a value from each provider and passes them, with the caller's delegate, to
 * newInstance, which calls the constructor. The delegate comes from the caller, not from a
 * provider, which is why UpgradeAppHelperFactory_Impl wraps this factory. The nine values are
 * passed by position, so their order here must match the UpgradeAppHelper constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Builds UpgradeAppHelper from its injected dependencies and the delegate given per call.
 */
@DaggerGenerated
public final class UpgradeAppHelper_Factory {
    /**
     * Providers are stored rather than values, so each get reads them again. Whether that yields a
     * new or a shared object depends on how each dependency is bound.
     */
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<PluginManager> pluginManagerProvider;

    private final Provider<FileUtil> fileUtilProvider;

    private final Provider<RequestQueue> requestQueueProvider;

    private final Provider<UserWrapper> userWrapperProvider;

    private final Provider<AppWrapper> appWrapperProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<ServiceRepository> serviceRepositoryProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is built until get runs.
     */
    public UpgradeAppHelper_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<PluginManager> pluginManagerProvider, Provider<FileUtil> fileUtilProvider,
            Provider<RequestQueue> requestQueueProvider, Provider<UserWrapper> userWrapperProvider,
            Provider<AppWrapper> appWrapperProvider, Provider<RestUtil> restUtilProvider,
            Provider<ServiceRepository> serviceRepositoryProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.pluginManagerProvider = pluginManagerProvider;
        this.fileUtilProvider = fileUtilProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.userWrapperProvider = userWrapperProvider;
        this.appWrapperProvider = appWrapperProvider;
        this.restUtilProvider = restUtilProvider;
        this.serviceRepositoryProvider = serviceRepositoryProvider;
    }

    /**
     * Has the same parameter list and order as the constructor and only forwards to it.
     */
    public static UpgradeAppHelper_Factory create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<PluginManager> pluginManagerProvider, Provider<FileUtil> fileUtilProvider,
            Provider<RequestQueue> requestQueueProvider, Provider<UserWrapper> userWrapperProvider,
            Provider<AppWrapper> appWrapperProvider, Provider<RestUtil> restUtilProvider,
            Provider<ServiceRepository> serviceRepositoryProvider) {
        return new UpgradeAppHelper_Factory(baseSharedPreferencesProvider, pluginManagerProvider, fileUtilProvider,
                requestQueueProvider, userWrapperProvider, appWrapperProvider, restUtilProvider, serviceRepositoryProvider);
    }

    /**
     * Bypasses the providers: the caller supplies all nine values ready-made.
     */
    public static UpgradeAppHelper newInstance(BaseSharedPreferences baseSharedPreferences, PluginManager pluginManager,
            FileUtil fileUtil, RequestQueue requestQueue, UserWrapper userWrapper, AppWrapper appWrapper,
            RestUtil restUtil, ServiceRepository serviceRepository, PhonePluginUpdateDelegate phonePluginUpdateDelegate) {
        return new UpgradeAppHelper(baseSharedPreferences, pluginManager, fileUtil, requestQueue, userWrapper,
                appWrapper, restUtil, serviceRepository, phonePluginUpdateDelegate);
    }

    /**
     * Providers are read in constructor order, one read each per call.
     */
    public UpgradeAppHelper get(PhonePluginUpdateDelegate phonePluginUpdateDelegate) {
        return newInstance(baseSharedPreferencesProvider.get(), pluginManagerProvider.get(), fileUtilProvider.get(),
                requestQueueProvider.get(), userWrapperProvider.get(), appWrapperProvider.get(), restUtilProvider.get(),
                serviceRepositoryProvider.get(), phonePluginUpdateDelegate);
    }
}
