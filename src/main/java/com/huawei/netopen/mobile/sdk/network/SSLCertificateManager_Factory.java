/*
 * Builds SSLCertificateManager instances for dependency injection. The three providers are stored
 * at construction. get() reads each one once, in the order common manager, Eplus manager, initial
 * cache, and hands the results to newInstance, which calls the constructor directly. create and
 * the public constructor produce the same factory.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SSLCertificateManager_Factory implements Factory<SSLCertificateManager> {
    private final Provider<CommonSSLCertificateManager> commonSSLCertificateManagerProvider;
    private final Provider<EplusSSLCertificateManager> eplusSSLCertificateManagerProvider;
    private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

    public SSLCertificateManager_Factory(Provider<CommonSSLCertificateManager> commonSSLCertificateManagerProvider, Provider<EplusSSLCertificateManager> eplusSSLCertificateManagerProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        this.commonSSLCertificateManagerProvider = commonSSLCertificateManagerProvider;
        this.eplusSSLCertificateManagerProvider = eplusSSLCertificateManagerProvider;
        this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    }

    public static SSLCertificateManager_Factory create(Provider<CommonSSLCertificateManager> commonSSLCertificateManagerProvider, Provider<EplusSSLCertificateManager> eplusSSLCertificateManagerProvider, Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
        return new SSLCertificateManager_Factory(commonSSLCertificateManagerProvider, eplusSSLCertificateManagerProvider, mobileSDKInitialCacheProvider);
    }

    /**
     * Works without any provider; the SSLCertificateManager constructor throws
     * IllegalArgumentException when the common or Eplus manager is null, but it accepts a null
     * initial cache.
     */
    public static SSLCertificateManager newInstance(CommonSSLCertificateManager commonSSLCertificateManager, EplusSSLCertificateManager eplusSSLCertificateManager, MobileSDKInitialCache mobileSDKInitialCache) {
        return new SSLCertificateManager(commonSSLCertificateManager, eplusSSLCertificateManager, mobileSDKInitialCache);
    }

    @Override
    public SSLCertificateManager get() {
        // Each call constructs a new manager, so reusing one instance has to happen outside this
        // factory.
        return newInstance(this.commonSSLCertificateManagerProvider.get(), this.eplusSSLCertificateManagerProvider.get(), this.mobileSDKInitialCacheProvider.get());
    }
}
