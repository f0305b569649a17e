/*
 * Dagger factory that builds EplusSSLCertificateManager from four providers. create only stores
 * the providers without resolving them. get resolves every provider at call time and delegates to
 * newInstance, which calls the injectable constructor. This factory keeps no instance of its own,
 * so each get call here makes a new manager.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EplusSSLCertificateManager_Factory implements Factory<EplusSSLCertificateManager> {
    private final Provider<NearHTTPSTrustManager> nearTrustManagerProvider;

    private final Provider<BaseHTTPSTrustManager> trustManagerProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<MobileSDKInitialCache> sdkInitialCacheProvider;

    public EplusSSLCertificateManager_Factory(Provider<NearHTTPSTrustManager> nearTrustManagerProvider,
            Provider<BaseHTTPSTrustManager> trustManagerProvider, Provider<RestUtil> restUtilProvider,
            Provider<MobileSDKInitialCache> sdkInitialCacheProvider) {
        this.nearTrustManagerProvider = nearTrustManagerProvider;
        this.trustManagerProvider = trustManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.sdkInitialCacheProvider = sdkInitialCacheProvider;
    }

    /**
     * The near trust manager, the base trust manager, RestUtil and the cache are fetched in
     * constructor order, and a provider that throws aborts construction.
     */
    @Override
    public EplusSSLCertificateManager get() {
        return newInstance(nearTrustManagerProvider.get(), trustManagerProvider.get(), restUtilProvider.get(), sdkInitialCacheProvider.get());
    }

    public static EplusSSLCertificateManager_Factory create(
            Provider<NearHTTPSTrustManager> nearTrustManagerProvider,
            Provider<BaseHTTPSTrustManager> trustManagerProvider, Provider<RestUtil> restUtilProvider,
            Provider<MobileSDKInitialCache> sdkInitialCacheProvider) {
        return new EplusSSLCertificateManager_Factory(nearTrustManagerProvider, trustManagerProvider, restUtilProvider, sdkInitialCacheProvider);
    }

    /**
     * Builds the manager from explicit arguments, bypassing the providers entirely.
     */
    public static EplusSSLCertificateManager newInstance(NearHTTPSTrustManager nearTrustManager,
            BaseHTTPSTrustManager trustManager, RestUtil restUtil, MobileSDKInitialCache sdkInitialCache) {
        return new EplusSSLCertificateManager(nearTrustManager, trustManager, restUtil, sdkInitialCache);
    }
}
