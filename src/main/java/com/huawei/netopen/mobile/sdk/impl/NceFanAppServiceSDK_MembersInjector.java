/*
 * Fills the injectable fields of an existing NceFanAppServiceSDK, using ten providers held since
 * construction. injectMembers walks the fields in a fixed order: it wraps seven providers in
 * DoubleCheck.lazy, resolves the other three at once, and hands each value to a static inject
 * method that assigns the field directly. NceFanAppServiceSDK_Factory calls the same static
 * methods right after constructing an instance, so both paths leave the object in the same state.
 * The static methods use plain assignment on the target's fields, which therefore must be
 * accessible from this package.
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
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.Lazy;

@DaggerGenerated
public final class NceFanAppServiceSDK_MembersInjector implements MembersInjector<NceFanAppServiceSDK> {
    /**
     * Never called here directly. It is only wrapped by DoubleCheck.lazy, so the helper is
     * resolved when the SDK first calls get() on its helper field.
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
     * Stores the providers without resolving them. Nothing is built until injectMembers runs.
     */
    public NceFanAppServiceSDK_MembersInjector(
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

    /**
     * Has no guard against repeated calls. Calling it again on the same instance replaces every
     * field: the seven Lazy fields get new wrappers with empty caches, and the three eager fields
     * get whatever their providers return at that moment.
     */
    @Override
    public void injectMembers(NceFanAppServiceSDK instance) {
        // Each DoubleCheck.lazy wrapper caches its own value after the first get(). Two wrappers
        // around the same provider do not share a cache.
        injectHelper(instance, DoubleCheck.lazy(helperProvider));
        // Resolved right away. An exception from this provider stops injection here, leaving the
        // helper field set and the later fields unchanged.
        injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
        injectNceFanSDKImplUtil(instance, DoubleCheck.lazy(nceFanSDKImplUtilProvider));
        injectSslCertificateManager(instance, DoubleCheck.lazy(sslCertificateManagerProvider));
        injectLocalTokenManager(instance, DoubleCheck.lazy(localTokenManagerProvider));
        injectKeyStoreUtil(instance, DoubleCheck.lazy(keyStoreUtilProvider));
        injectUtil(instance, DoubleCheck.lazy(utilProvider));
        injectLoginWrapper(instance, DoubleCheck.lazy(loginWrapperProvider));
        // Like BaseSharedPreferences, this is resolved eagerly. Because injection is sequential,
        // it runs only after the earlier fields have been set.
        injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
        // The final assignment. Once it returns, all ten fields hold values from this injector.
        injectServiceRepository(instance, serviceRepositoryProvider.get());
    }

    /**
     * Returns the MembersInjector interface type, so callers depend only on injectMembers and not
     * on this class's static methods.
     */
    public static MembersInjector<NceFanAppServiceSDK> create(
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
        return new NceFanAppServiceSDK_MembersInjector(helperProvider,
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
     * The annotation's string names the field that this method assigns. It is a plain string, so
     * renaming the field does not update it; it must be edited by hand to stay in step.
     */
    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK.helper")
    public static void injectHelper(NceFanAppServiceSDK instance,
            Lazy<NceFanAppServiceSDKHelper> helper) {
        // There is no null check: a null Lazy is stored as is and fails with a
        // NullPointerException only when the SDK calls get() on it.
        instance.helper = helper;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK.baseSharedPreferences")
    public static void injectBaseSharedPreferences(NceFanAppServiceSDK instance,
            BaseSharedPreferences baseSharedPreferences) {
        // Stored without a wrapper, so the SDK holds this exact object from the moment injection
        // runs.
        instance.baseSharedPreferences = baseSharedPreferences;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK.nceFanSDKImplUtil")
    public static void injectNceFanSDKImplUtil(NceFanAppServiceSDK instance,
            Lazy<NceFanServiceSDKUtil> nceFanSDKImplUtil) {
        // Replaces any earlier Lazy in the field, discarding whatever that wrapper had cached.
        instance.nceFanSDKImplUtil = nceFanSDKImplUtil;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK.sslCertificateManager")
    public static void injectSslCertificateManager(NceFanAppServiceSDK instance,
            Lazy<SSLCertificateManager> sslCertificateManager) {
        instance.sslCertificateManager = sslCertificateManager;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK.localTokenManager")
    public static void injectLocalTokenManager(NceFanAppServiceSDK instance,
            Lazy<LocalTokenManager> localTokenManager) {
        // Only the Lazy handle is stored. No LocalTokenManager is created until the SDK calls
        // get() on it.
        instance.localTokenManager = localTokenManager;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK.keyStoreUtil")
    public static void injectKeyStoreUtil(NceFanAppServiceSDK instance,
            Lazy<KeyStoreUtil> keyStoreUtil) {
        instance.keyStoreUtil = keyStoreUtil;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK.util")
    public static void injectUtil(NceFanAppServiceSDK instance, Lazy<Util> util) {
        // The same Lazy assignment pattern as the other deferred fields, targeting the field named
        // util.
        instance.util = util;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK.loginWrapper")
    public static void injectLoginWrapper(NceFanAppServiceSDK instance,
            Lazy<LoginWrapper> loginWrapper) {
        instance.loginWrapper = loginWrapper;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK.mobileSDKInitialCache")
    public static void injectMobileSDKInitialCache(NceFanAppServiceSDK instance,
            MobileSDKInitialCache mobileSDKInitialCache) {
        // Assigned directly. Whether the SDK shares this cache object with other components
        // depends on how mobileSDKInitialCacheProvider is scoped.
        instance.mobileSDKInitialCache = mobileSDKInitialCache;
    }

    @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDK.serviceRepository")
    public static void injectServiceRepository(NceFanAppServiceSDK instance,
            ServiceRepository serviceRepository) {
        // Plain assignment of the already resolved ServiceRepository. Later calls to this method
        // simply overwrite it.
        instance.serviceRepository = serviceRepository;
    }
}
