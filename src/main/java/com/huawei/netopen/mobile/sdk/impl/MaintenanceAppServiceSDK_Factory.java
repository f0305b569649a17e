/*
 * Creates MaintenanceAppServiceSDK objects by calling the no-argument constructor and then filling
 * thirteen fields through MaintenanceAppServiceSDK_MembersInjector. Seven dependencies are
 * resolved at once from their providers. The other six, loginWrapper, restUtil,
 * sslCertificateManager, okHttpQueue, helper and nceFanSDKImplUtil, are wrapped in
 * DoubleCheck.lazy, so they are built on first use and then reused. create only stores the
 * providers; none is called until get.
 */
package com.huawei.netopen.mobile.sdk.impl;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.KeyStoreUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.wrapper.LoginWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MaintenanceAppServiceSDK_Factory implements Factory<MaintenanceAppServiceSDK> {
    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<CommonUtil> commonUtilProvider;

    private final Provider<SSLCertificateManager> certificateManagerProvider;

    private final Provider<PluginManager> pluginManagerProvider;

    private final Provider<KeyStoreUtil> keyStoreUtilProvider;

    private final Provider<LoginWrapper> loginWrapperProvider;

    private final Provider<RestUtil> restUtilProvider;

    /**
     * A second SSLCertificateManager provider, separate from certificateManagerProvider because
     * one feeds an eagerly set field and this one a lazy field; whether both yield the same object
     * depends on the provider's scope.
     */
    private final Provider<SSLCertificateManager> sslCertificateManagerProvider;

    private final Provider<OkHttpQueue> okHttpQueueProvider;

    private final Provider<NceFanAppServiceSDKHelper> helperProvider;

    private final Provider<ServiceRepository> serviceRepositoryProvider;

    private final Provider<NceFanServiceSDKUtil> nceFanSDKImplUtilProvider;

    public MaintenanceAppServiceSDK_Factory(Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
                                            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
                                            Provider<CommonUtil> commonUtilProvider,
                                            Provider<SSLCertificateManager> certificateManagerProvider,
                                            Provider<PluginManager> pluginManagerProvider,
                                            Provider<KeyStoreUtil> keyStoreUtilProvider,
                                            Provider<LoginWrapper> loginWrapperProvider,
                                            Provider<RestUtil> restUtilProvider,
                                            Provider<SSLCertificateManager> sslCertificateManagerProvider,
                                            Provider<OkHttpQueue> okHttpQueueProvider,
                                            Provider<NceFanAppServiceSDKHelper> helperProvider,
                                            Provider<ServiceRepository> serviceRepositoryProvider,
                                            Provider<NceFanServiceSDKUtil> nceFanSDKImplUtilProvider) {
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.commonUtilProvider = commonUtilProvider;
        this.certificateManagerProvider = certificateManagerProvider;
        this.pluginManagerProvider = pluginManagerProvider;
        this.keyStoreUtilProvider = keyStoreUtilProvider;
        this.loginWrapperProvider = loginWrapperProvider;
        this.restUtilProvider = restUtilProvider;
        this.sslCertificateManagerProvider = sslCertificateManagerProvider;
        this.okHttpQueueProvider = okHttpQueueProvider;
        this.helperProvider = helperProvider;
        this.serviceRepositoryProvider = serviceRepositoryProvider;
        this.nceFanSDKImplUtilProvider = nceFanSDKImplUtilProvider;
    }

    public static MaintenanceAppServiceSDK_Factory create(
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<CommonUtil> commonUtilProvider, Provider<SSLCertificateManager> certificateManagerProvider,
            Provider<PluginManager> pluginManagerProvider, Provider<KeyStoreUtil> keyStoreUtilProvider,
            Provider<LoginWrapper> loginWrapperProvider, Provider<RestUtil> restUtilProvider,
            Provider<SSLCertificateManager> sslCertificateManagerProvider, Provider<OkHttpQueue> okHttpQueueProvider,
            Provider<NceFanAppServiceSDKHelper> helperProvider,
            Provider<ServiceRepository> serviceRepositoryProvider,
            Provider<NceFanServiceSDKUtil> nceFanSDKImplUtilProvider) {
        return new MaintenanceAppServiceSDK_Factory(mobileSDKInitialCacheProvider, baseSharedPreferencesProvider,
                commonUtilProvider, certificateManagerProvider, pluginManagerProvider, keyStoreUtilProvider,
                loginWrapperProvider, restUtilProvider, sslCertificateManagerProvider, okHttpQueueProvider,
                helperProvider, serviceRepositoryProvider, nceFanSDKImplUtilProvider);
    }

    /**
     * Calls only the no-argument constructor and injects nothing; fields are filled by get, so an
     * instance obtained here alone has no dependencies set.
     */
    public static MaintenanceAppServiceSDK newInstance() {
        return new MaintenanceAppServiceSDK();
    }

    @Override
    public MaintenanceAppServiceSDK get() {
        // Injection happens after construction, so the MaintenanceAppServiceSDK constructor cannot
        // use any injected value.
        MaintenanceAppServiceSDK instance = newInstance();
        // Eager entries call provider.get() right here, in this order, so any failure or side
        // effect of building them surfaces inside this get.
        MaintenanceAppServiceSDK_MembersInjector.injectMobileSDKInitialCache(instance,
                mobileSDKInitialCacheProvider.get());
        MaintenanceAppServiceSDK_MembersInjector.injectBaseSharedPreferences(instance,
                baseSharedPreferencesProvider.get());
        MaintenanceAppServiceSDK_MembersInjector.injectCommonUtil(instance, commonUtilProvider.get());
        MaintenanceAppServiceSDK_MembersInjector.injectCertificateManager(instance, certificateManagerProvider.get());
        MaintenanceAppServiceSDK_MembersInjector.injectPluginManager(instance, pluginManagerProvider.get());
        MaintenanceAppServiceSDK_MembersInjector.injectKeyStoreUtil(instance, keyStoreUtilProvider.get());
        // DoubleCheck.lazy returns a Lazy that calls the provider once on its first get() and
        // returns the cached value afterwards, so the login wrapper and the other lazy entries are
        // not built until the SDK first asks for them. Each call of this factory's get makes new
        // Lazy wrappers, so two SDK instances share those values only if the providers themselves
        // are scoped.
        MaintenanceAppServiceSDK_MembersInjector.injectLoginWrapper(instance, DoubleCheck.lazy(loginWrapperProvider));
        MaintenanceAppServiceSDK_MembersInjector.injectRestUtil(instance, DoubleCheck.lazy(restUtilProvider));
        MaintenanceAppServiceSDK_MembersInjector.injectSslCertificateManager(instance,
                DoubleCheck.lazy(sslCertificateManagerProvider));
        MaintenanceAppServiceSDK_MembersInjector.injectOkHttpQueue(instance, DoubleCheck.lazy(okHttpQueueProvider));
        MaintenanceAppServiceSDK_MembersInjector.injectHelper(instance, DoubleCheck.lazy(helperProvider));
        // serviceRepository is eager even though it sits among the lazy entries; the order of
        // calls decides only when eager values are built, not which entries are lazy.
        MaintenanceAppServiceSDK_MembersInjector.injectServiceRepository(instance, serviceRepositoryProvider.get());
        MaintenanceAppServiceSDK_MembersInjector.injectNceFanSDKImplUtil(instance,
                DoubleCheck.lazy(nceFanSDKImplUtilProvider));
        // A new object is returned on each call; this factory keeps no instance.
        return instance;
    }
}
