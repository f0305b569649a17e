/*
 * Builds HttpTransfer instances from five providers: the hostname verifier, the SDK cache, the
 * certificate manager, the socket meta factory and RestUtil. get takes a value from each provider
 * on every call and passes them to the constructor in that order. Each call therefore creates a
 * new HttpTransfer, though the objects inside it are whatever the providers return.
 */
package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.CustomSslSocketMetaFactory;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HttpTransfer_Factory implements Factory<HttpTransfer> {

    private final Provider<HwHostnameVerifier> hwHostnameVerifierProvider;

    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    private final Provider<SSLCertificateManager> sslCertificateManagerProvider;

    private final Provider<CustomSslSocketMetaFactory> customSslSocketMetaFactoryProvider;

    private final Provider<RestUtil> utilProvider;

    /**
     * Only stores the providers. Nothing is resolved until get is called.
     */
    public HttpTransfer_Factory(Provider<HwHostnameVerifier> hwHostnameVerifierProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider<SSLCertificateManager> sslCertificateManagerProvider, Provider<CustomSslSocketMetaFactory> customSslSocketMetaFactoryProvider, Provider<RestUtil> utilProvider) {
        this.hwHostnameVerifierProvider = hwHostnameVerifierProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
        this.sslCertificateManagerProvider = sslCertificateManagerProvider;
        this.customSslSocketMetaFactoryProvider = customSslSocketMetaFactoryProvider;
        this.utilProvider = utilProvider;
    }

    /**
     * Static form of the constructor, with the same arguments in the same order.
     */
    public static HttpTransfer_Factory create(Provider<HwHostnameVerifier> hwHostnameVerifierProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider, Provider<SSLCertificateManager> sslCertificateManagerProvider, Provider<CustomSslSocketMetaFactory> customSslSocketMetaFactoryProvider, Provider<RestUtil> utilProvider) {
        return new HttpTransfer_Factory(hwHostnameVerifierProvider, mobileSDKInitialCacheProvider, sslCertificateManagerProvider, customSslSocketMetaFactoryProvider, utilProvider);
    }

    public static HttpTransfer newInstance(HwHostnameVerifier hwHostnameVerifier, MobileSDKInitialCache mobileSDKInitialCache, SSLCertificateManager sslCertificateManager, CustomSslSocketMetaFactory customSslSocketMetaFactory, RestUtil util) {
        return new HttpTransfer(hwHostnameVerifier, mobileSDKInitialCache, sslCertificateManager, customSslSocketMetaFactory, util);
    }

    /**
     * Resolves all five providers, in parameter order, each time it is called.
     */
    @Override
    public HttpTransfer get() {
        return newInstance(this.hwHostnameVerifierProvider.get(), this.mobileSDKInitialCacheProvider.get(), this.sslCertificateManagerProvider.get(), this.customSslSocketMetaFactoryProvider.get(), this.utilProvider.get());
    }
}
