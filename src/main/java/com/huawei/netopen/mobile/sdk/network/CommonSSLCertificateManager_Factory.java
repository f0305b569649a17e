/*
 * Dagger factory for CommonSSLCertificateManager. Each get() resolves all four dependencies from
 * their providers and calls the constructor. The static create() wraps the providers, and
 * newInstance() skips them for callers that already hold the objects. The factory keeps no
 * instances, so any sharing of the singleton is decided outside this class.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonSSLCertificateManager_Factory implements Factory<CommonSSLCertificateManager> {

    private final Provider<NearHTTPSTrustManager> nearTrustManagerProvider;

    private final Provider<BaseHTTPSTrustManager> trustManagerProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<MobileSDKInitialCache> sdkInitialCacheProvider;

    /**
     * Only stores the providers; resolution is deferred to get().
     */
    public CommonSSLCertificateManager_Factory(Provider<NearHTTPSTrustManager> nearTrustManagerProvider,
            Provider<BaseHTTPSTrustManager> trustManagerProvider, Provider<RestUtil> restUtilProvider,
            Provider<MobileSDKInitialCache> sdkInitialCacheProvider) {
        this.nearTrustManagerProvider = nearTrustManagerProvider;
        this.trustManagerProvider = trustManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.sdkInitialCacheProvider = sdkInitialCacheProvider;
    }

    public static CommonSSLCertificateManager_Factory create(Provider<NearHTTPSTrustManager> nearTrustManagerProvider,
            Provider<BaseHTTPSTrustManager> trustManagerProvider, Provider<RestUtil> restUtilProvider,
            Provider<MobileSDKInitialCache> sdkInitialCacheProvider) {
        return new CommonSSLCertificateManager_Factory(nearTrustManagerProvider, trustManagerProvider, restUtilProvider,
                sdkInitialCacheProvider);
    }

    /**
     * Direct construction from resolved objects, in the same argument order as the constructor.
     */
    public static CommonSSLCertificateManager newInstance(NearHTTPSTrustManager nearTrustManager,
            BaseHTTPSTrustManager trustManager, RestUtil restUtil, MobileSDKInitialCache mobileSDKInitialCache) {
        return new CommonSSLCertificateManager(nearTrustManager, trustManager, restUtil, mobileSDKInitialCache);
    }

    /**
     * Resolves the providers in argument order, so the near trust manager is obtained before the
     * main one and before RestUtil and the cache.
     */
    @Override
    public CommonSSLCertificateManager get() {
        return newInstance(nearTrustManagerProvider.get(), trustManagerProvider.get(), restUtilProvider.get(),
                sdkInitialCacheProvider.get());
    }
}
