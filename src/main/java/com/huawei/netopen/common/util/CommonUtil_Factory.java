/*
 * Supplies CommonUtil instances through Dagger's Factory interface. It keeps one Provider per
 * CommonUtil constructor dependency. Each get() call draws a value from every provider and hands
 * the five values to newInstance, which calls the CommonUtil constructor. The static create method
 * builds the factory from the same five providers. The factory caches nothing, so every get()
 * returns a new CommonUtil, while whether the dependencies are shared depends only on what the
 * providers return.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.network.CustomSslSocketMetaFactory;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonUtil_Factory implements Factory<CommonUtil> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<HwHostnameVerifier> hwHostnameVerifierProvider;

    private final Provider<SSLCertificateManager> sslCertificateManagerProvider;

    private final Provider<CustomSslSocketMetaFactory> customSslSocketMetaFactoryProvider;

    private final Provider<RestUtil> utilProvider;

    public CommonUtil_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<HwHostnameVerifier> hwHostnameVerifierProvider, Provider<SSLCertificateManager> sslCertificateManagerProvider,
            Provider<CustomSslSocketMetaFactory> customSslSocketMetaFactoryProvider, Provider<RestUtil> utilProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.hwHostnameVerifierProvider = hwHostnameVerifierProvider;
        this.sslCertificateManagerProvider = sslCertificateManagerProvider;
        this.customSslSocketMetaFactoryProvider = customSslSocketMetaFactoryProvider;
        this.utilProvider = utilProvider;
    }

    public static CommonUtil_Factory create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<HwHostnameVerifier> hwHostnameVerifierProvider, Provider<SSLCertificateManager> sslCertificateManagerProvider,
            Provider<CustomSslSocketMetaFactory> customSslSocketMetaFactoryProvider, Provider<RestUtil> utilProvider) {
        return new CommonUtil_Factory(baseSharedPreferencesProvider, hwHostnameVerifierProvider, sslCertificateManagerProvider,
            customSslSocketMetaFactoryProvider, utilProvider);
    }

    /**
     * The argument order must match the CommonUtil constructor: preferences, hostname verifier,
     * certificate manager, socket meta factory, then RestUtil.
     */
    public static CommonUtil newInstance(BaseSharedPreferences baseSharedPreferences, HwHostnameVerifier hwHostnameVerifier,
            SSLCertificateManager sslCertificateManager, CustomSslSocketMetaFactory customSslSocketMetaFactory, RestUtil util) {
        return new CommonUtil(baseSharedPreferences, hwHostnameVerifier, sslCertificateManager, customSslSocketMetaFactory, util);
    }

    @Override
    public CommonUtil get() {
        // Calls get() on the five providers in argument order, so an exception from any provider
        // stops construction before the CommonUtil constructor runs.
        return newInstance(baseSharedPreferencesProvider.get(), hwHostnameVerifierProvider.get(), sslCertificateManagerProvider.get(),
            customSslSocketMetaFactoryProvider.get(), utilProvider.get());
    }
}
