package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import unnamed.Provider2;

@DaggerGenerated
public final class EplusSSLCertificateManager_Factory implements Factory<EplusSSLCertificateManager> {
    private final Provider2<NearHTTPSTrustManager> nearTrustManagerProvider;

    private final Provider2<BaseHTTPSTrustManager> trustManagerProvider;

    private final Provider2<RestUtil> restUtilProvider;

    private final Provider2<MobileSDKInitialCache> sdkInitialCacheProvider;

    public EplusSSLCertificateManager_Factory(Provider2<NearHTTPSTrustManager> nearTrustManagerProvider,
            Provider2<BaseHTTPSTrustManager> trustManagerProvider, Provider2<RestUtil> restUtilProvider,
            Provider2<MobileSDKInitialCache> sdkInitialCacheProvider) {
        this.nearTrustManagerProvider = nearTrustManagerProvider;
        this.trustManagerProvider = trustManagerProvider;
        this.restUtilProvider = restUtilProvider;
        this.sdkInitialCacheProvider = sdkInitialCacheProvider;
    }

    @Override
    public EplusSSLCertificateManager get() {
        return newInstance(nearTrustManagerProvider.get(), trustManagerProvider.get(), restUtilProvider.get(), sdkInitialCacheProvider.get());
    }

    public static EplusSSLCertificateManager_Factory create(
            Provider2<NearHTTPSTrustManager> nearTrustManagerProvider,
            Provider2<BaseHTTPSTrustManager> trustManagerProvider, Provider2<RestUtil> restUtilProvider,
            Provider2<MobileSDKInitialCache> sdkInitialCacheProvider) {
        return new EplusSSLCertificateManager_Factory(nearTrustManagerProvider, trustManagerProvider, restUtilProvider, sdkInitialCacheProvider);
    }

    public static EplusSSLCertificateManager newInstance(NearHTTPSTrustManager nearTrustManager,
            BaseHTTPSTrustManager trustManager, RestUtil restUtil, MobileSDKInitialCache sdkInitialCache) {
        return new EplusSSLCertificateManager(nearTrustManager, trustManager, restUtil, sdkInitialCache);
    }
}
