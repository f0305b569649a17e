/*
 * Singleton concrete certificate manager that adds nothing to its base except supplying no client
 * key managers, so both SSL contexts are initialized with null key managers.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import javax.net.ssl.KeyManager;

import lombok.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * SSLCertificateManager
 */
@Singleton
public class CommonSSLCertificateManager extends BaseSSLCertificateManager {
    @Inject
    public CommonSSLCertificateManager(@NonNull NearHTTPSTrustManager nearTrustManager, @NonNull BaseHTTPSTrustManager trustManager,
            RestUtil restUtil, MobileSDKInitialCache mobileSDKInitialCache) {
        super(nearTrustManager, trustManager, restUtil, mobileSDKInitialCache);
    }

    /**
     * This null is passed straight to SSLContext.init in both context builders.
     */
    @Override
    protected KeyManager[] getKeyManagers() {
        return null;
    }
}
