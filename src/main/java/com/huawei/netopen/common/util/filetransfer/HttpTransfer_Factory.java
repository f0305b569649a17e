package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.CustomSslSocketMetaFactory;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

@e
public final class HttpTransfer_Factory implements h<HttpTransfer> {

    private final Provider2<HwHostnameVerifier> hwHostnameVerifierProvider;

    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider2<SSLCertificateManager> sslCertificateManagerProvider;

    private final Provider2<CustomSslSocketMetaFactory> customSslSocketMetaFactoryProvider;

    private final Provider2<RestUtil> utilProvider;

    public HttpTransfer_Factory(Provider2<HwHostnameVerifier> hwHostnameVerifierProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider2<SSLCertificateManager> sslCertificateManagerProvider, Provider2<CustomSslSocketMetaFactory> customSslSocketMetaFactoryProvider, Provider2<RestUtil> utilProvider) {
        this.hwHostnameVerifierProvider = hwHostnameVerifierProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.sslCertificateManagerProvider = sslCertificateManagerProvider;
        this.customSslSocketMetaFactoryProvider = customSslSocketMetaFactoryProvider;
        this.utilProvider = utilProvider;
    }

    public static HttpTransfer_Factory create(Provider2<HwHostnameVerifier> hwHostnameVerifierProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider2<SSLCertificateManager> sslCertificateManagerProvider, Provider2<CustomSslSocketMetaFactory> customSslSocketMetaFactoryProvider, Provider2<RestUtil> utilProvider) {
        return new HttpTransfer_Factory(hwHostnameVerifierProvider, mobileSDKInitialCacheProvider, sslCertificateManagerProvider, customSslSocketMetaFactoryProvider, utilProvider);
    }

    public static HttpTransfer newInstance(HwHostnameVerifier hwHostnameVerifier, MobileSDKInitialCache mobileSDKInitialCache, SSLCertificateManager sslCertificateManager, CustomSslSocketMetaFactory customSslSocketMetaFactory, RestUtil util) {
        return new HttpTransfer(hwHostnameVerifier, mobileSDKInitialCache, sslCertificateManager, customSslSocketMetaFactory, util);
    }

    @Override
    public HttpTransfer get() {
        // Every get resolves all five providers again, so unscoped bindings yield a new
        // HttpTransfer per request.
        return newInstance(this.hwHostnameVerifierProvider.get(), this.mobileSDKInitialCacheProvider.get(), this.sslCertificateManagerProvider.get(), this.customSslSocketMetaFactoryProvider.get(), this.utilProvider.get());
    }
}
