package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Dagger factory that asks every provider for a fresh value on each get() call.
 */
@e
public final class CommonSSLCertificateManager_Factory implements Factory<CommonSSLCertificateManager> {

    private final Provider2<NearHTTPSTrustManager> nearTrustManagerProvider;

    private final Provider2<BaseHTTPSTrustManager> trustManagerProvider;

    private final Provider2<RestUtil> restUtilProvider;

    private final Provider2<MobileSDKInitialCache> sdkInitialCacheProvider;

    public CommonSSLCertificateManager_Factory(Provider2<NearHTTPSTrustManager> nearTrustManagerProvider,
            Provider2<BaseHTTPSTrustManager> trustManagerProvider, Provider2<RestUtil> restUtilProvider,
            Provider2<MobileSDKInitialCache> sdkInitialCacheProvider) {
        this.nearTrustManagerProvider = nearTrustManagerProvider;
        this.trustManagerProvider = trustManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.sdkInitialCacheProvider = sdkInitialCacheProvider;
    }

    public static CommonSSLCertificateManager_Factory create(Provider2<NearHTTPSTrustManager> nearTrustManagerProvider,
            Provider2<BaseHTTPSTrustManager> trustManagerProvider, Provider2<RestUtil> restUtilProvider,
            Provider2<MobileSDKInitialCache> sdkInitialCacheProvider) {
        return new CommonSSLCertificateManager_Factory(nearTrustManagerProvider, trustManagerProvider, restUtilProvider,
                sdkInitialCacheProvider);
    }

    public static CommonSSLCertificateManager newInstance(NearHTTPSTrustManager nearTrustManager,
            BaseHTTPSTrustManager trustManager, RestUtil restUtil, MobileSDKInitialCache mobileSDKInitialCache) {
        return new CommonSSLCertificateManager(nearTrustManager, trustManager, restUtil, mobileSDKInitialCache);
    }

    @Override
    public CommonSSLCertificateManager get() {
        // Dependencies are fetched in constructor order.
        return newInstance(nearTrustManagerProvider.get(), trustManagerProvider.get(), restUtilProvider.get(),
                sdkInitialCacheProvider.get());
    }
}
