package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Builds SSLCertificateManager by pulling all three dependencies from their providers on every
 * get() call.
 */
@e
public final class SSLCertificateManager_Factory implements Factory<SSLCertificateManager> {
    private final Provider2<CommonSSLCertificateManager> commonSSLCertificateManagerProvider;
    private final Provider2<EplusSSLCertificateManager> eplusSSLCertificateManagerProvider;
    private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    /**
     * The argument order must match the SSLCertificateManager constructor: common, then eplus,
     * then the initial cache.
     */
    public SSLCertificateManager_Factory(Provider2<CommonSSLCertificateManager> commonSSLCertificateManagerProvider, Provider2<EplusSSLCertificateManager> eplusSSLCertificateManagerProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.commonSSLCertificateManagerProvider = commonSSLCertificateManagerProvider;
        this.eplusSSLCertificateManagerProvider = eplusSSLCertificateManagerProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static SSLCertificateManager_Factory create(Provider2<CommonSSLCertificateManager> commonSSLCertificateManagerProvider, Provider2<EplusSSLCertificateManager> eplusSSLCertificateManagerProvider, Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new SSLCertificateManager_Factory(commonSSLCertificateManagerProvider, eplusSSLCertificateManagerProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * A null common or eplus manager makes the constructor throw IllegalArgumentException; a null
     * cache is accepted here and only fails later, when a manager is selected by app type.
     */
    public static SSLCertificateManager newInstance(CommonSSLCertificateManager commonSSLCertificateManager, EplusSSLCertificateManager eplusSSLCertificateManager, MobileSDKInitialCache mobileSDKInitialCache) {
        return new SSLCertificateManager(commonSSLCertificateManager, eplusSSLCertificateManager, mobileSDKInitialCache);
    }

    @Override // unnamed.Provider2
    public SSLCertificateManager get() {
        // No instance is kept, so each get() builds a new manager around whatever instances the
        // providers return.
        return newInstance(this.commonSSLCertificateManagerProvider.get(), this.eplusSSLCertificateManagerProvider.get(), this.mobileSDKInitialCacheProvider.get());
    }
}
