/*
 * Creates NceFanAppServiceSDK objects by calling its no-argument constructor and then setting its
 * fields through the static methods of NceFanAppServiceSDK_MembersInjector. Seven dependencies are
 * wrapped with DoubleCheck.lazy, so they are not built until the SDK first asks for them.
 * BaseSharedPreferences, MobileSDKInitialCache and ServiceRepository are resolved during get()
 * itself. The injection sequence here matches NceFanAppServiceSDK_MembersInjector.injectMembers
 * field for field, so both ways of obtaining an SDK end in the same state.
 */
package com.huawei.netopen.mobile.sdk.impl;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.KeyStoreUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.wrapper.LoginWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NceFanAppServiceSDK_Factory implements Factory<NceFanAppServiceSDK> {
    /**
     * Source of the helper. In get() it is wrapped lazily, so the helper and its own twelve
     * dependencies are built only when the SDK first uses it.
     */
    private final Provider<NceFanAppServiceSDKHelper> helperProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<NceFanServiceSDKUtil> nceFanSDKImplUtilProvider;

    private final Provider<SSLCertificateManager> sslCertificateManagerProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<KeyStoreUtil> keyStoreUtilProvider;

    private final Provider<Util> utilProvider;

    private final Provider<LoginWrapper> loginWrapperProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider<ServiceRepository> serviceRepositoryProvider;

    /**
     * Only stores the ten providers, in the same order that create and the members injector use.
     */
    public NceFanAppServiceSDK_Factory(
            Provider<NceFanAppServiceSDKHelper> helperProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<NceFanServiceSDKUtil> nceFanSDKImplUtilProvider,
            Provider<SSLCertificateManager> sslCertificateManagerProvider,
            Provider<LocalTokenManager> localTokenManagerProvider,
            Provider<KeyStoreUtil> keyStoreUtilProvider,
            Provider<Util> utilProvider,
            Provider<LoginWrapper> loginWrapperProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<ServiceRepository> serviceRepositoryProvider) {
        this.helperProvider = helperProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.nceFanSDKImplUtilProvider = nceFanSDKImplUtilProvider;
        this.sslCertificateManagerProvider = sslCertificateManagerProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.keyStoreUtilProvider = keyStoreUtilProvider;
        this.utilProvider = utilProvider;
        this.loginWrapperProvider = loginWrapperProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.serviceRepositoryProvider = serviceRepositoryProvider;
    }

    @Override
    public NceFanAppServiceSDK get() {
        // The constructor runs before any field is assigned, so code inside NceFanAppServiceSDK's
        // constructor sees every injected field as null.
        NceFanAppServiceSDK instance = newInstance();
        // On the first Lazy.get(), the wrapper calls helperProvider once and returns the cached
        // value on every later call, even when threads race. Fresh wrappers are made per get()
        // call, so the caching is per SDK instance. Whether two instances end up sharing a helper
        // depends only on helperProvider's own scope.
        NceFanAppServiceSDK_MembersInjector.injectHelper(instance, DoubleCheck.lazy(helperProvider));
        // Resolved immediately rather than lazily, so a failure to build BaseSharedPreferences
        // surfaces from get() itself instead of on first use.
        NceFanAppServiceSDK_MembersInjector.injectBaseSharedPreferences(instance,
                baseSharedPreferencesProvider.get());
        // Like the helper, these six lazily wrapped dependencies cost nothing until the SDK reads
        // them.
        NceFanAppServiceSDK_MembersInjector.injectNceFanSDKImplUtil(instance, DoubleCheck.lazy(nceFanSDKImplUtilProvider));
        NceFanAppServiceSDK_MembersInjector.injectSslCertificateManager(instance, DoubleCheck.lazy(sslCertificateManagerProvider));
        NceFanAppServiceSDK_MembersInjector.injectLocalTokenManager(instance, DoubleCheck.lazy(localTokenManagerProvider));
        NceFanAppServiceSDK_MembersInjector.injectKeyStoreUtil(instance, DoubleCheck.lazy(keyStoreUtilProvider));
        NceFanAppServiceSDK_MembersInjector.injectUtil(instance, DoubleCheck.lazy(utilProvider));
        NceFanAppServiceSDK_MembersInjector.injectLoginWrapper(instance, DoubleCheck.lazy(loginWrapperProvider));
        // Eager, like BaseSharedPreferences: the SDK receives the resolved object, not a wrapper.
        NceFanAppServiceSDK_MembersInjector.injectMobileSDKInitialCache(instance,
                mobileSDKInitialCacheProvider.get());
        // The last field to be set. The instance is returned only after all ten assignments have
        // run, so no caller sees a partly injected object.
        NceFanAppServiceSDK_MembersInjector.injectServiceRepository(instance, serviceRepositoryProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor. The graph can hold the factory and call get() later,
     * each time a new SDK instance is wanted.
     */
    public static NceFanAppServiceSDK_Factory create(
            Provider<NceFanAppServiceSDKHelper> helperProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<NceFanServiceSDKUtil> nceFanSDKImplUtilProvider,
            Provider<SSLCertificateManager> sslCertificateManagerProvider,
            Provider<LocalTokenManager> localTokenManagerProvider,
            Provider<KeyStoreUtil> keyStoreUtilProvider,
            Provider<Util> utilProvider,
            Provider<LoginWrapper> loginWrapperProvider,
            Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
            Provider<ServiceRepository> serviceRepositoryProvider) {
        return new NceFanAppServiceSDK_Factory(helperProvider,
                baseSharedPreferencesProvider,
                nceFanSDKImplUtilProvider,
                sslCertificateManagerProvider,
                localTokenManagerProvider,
                keyStoreUtilProvider,
                utilProvider,
                loginWrapperProvider,
                mobileSDKInitialCacheProvider,
                serviceRepositoryProvider);
    }

    /**
     * Does construction only. A caller using it directly gets an SDK whose fields are all null
     * until something such as injectMembers fills them.
     */
    public static NceFanAppServiceSDK newInstance() {
        return new NceFanAppServiceSDK();
    }
}
