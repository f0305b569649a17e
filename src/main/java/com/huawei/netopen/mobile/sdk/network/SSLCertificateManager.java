package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

import lombok.Generated;
import lombok.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SSLCertificateManager {
    private static final String TAG = "com.huawei.netopen.mobile.sdk.network.SSLCertificateManager";
    @NonNull
    private CommonSSLCertificateManager commonSSLCertificateManager;
    @NonNull
    private EplusSSLCertificateManager eplusSSLCertificateManager;
    @NonNull
    private MobileSDKInitialCache mobileSDKInitialCache;

    @Inject
    public SSLCertificateManager(@NonNull CommonSSLCertificateManager commonSSLCertificateManager, @NonNull EplusSSLCertificateManager eplusSSLCertificateManager, MobileSDKInitialCache mobileSDKInitialCache) {
        if (commonSSLCertificateManager == null) {
            throw new IllegalArgumentException("commonSSLCertificateManager is marked non-null but is null");
        } else if (eplusSSLCertificateManager != null) {
            this.commonSSLCertificateManager = commonSSLCertificateManager;
            this.eplusSSLCertificateManager = eplusSSLCertificateManager;
            this.mobileSDKInitialCache = mobileSDKInitialCache;
        } else {
            throw new IllegalArgumentException("eplusSSLCertificateManager is marked non-null but is null");
        }
    }

    private BaseSSLCertificateManager getSSLCertificateManager() {
        if (AppType.EPLUS.equals(this.mobileSDKInitialCache.getAppType())) {
            return this.eplusSSLCertificateManager;
        }
        return this.commonSSLCertificateManager;
    }

    @Generated
    @NonNull
    public CommonSSLCertificateManager getCommonSSLCertificateManager() {
        return this.commonSSLCertificateManager;
    }

    @Generated
    @NonNull
    public EplusSSLCertificateManager getEplusSSLCertificateManager() {
        return this.eplusSSLCertificateManager;
    }

    public KeyManager[] getKeyManagers() {
        return getSSLCertificateManager().getKeyManagers();
    }

    @Generated
    @NonNull
    public MobileSDKInitialCache getMobileSDKInitialCache() {
        return this.mobileSDKInitialCache;
    }

    @NonNull
    public NearHTTPSTrustManager getNearTrustManager() {
        return getSSLCertificateManager().getNearTrustManager();
    }

    public SSLContext getSslContext() {
        return getSSLCertificateManager().getSslContext();
    }

    public SSLContext getSslContextNear() {
        return getSSLCertificateManager().getSslContextNear();
    }

    @NonNull
    public BaseHTTPSTrustManager getTrustManager() {
        return getSSLCertificateManager().getTrustManager();
    }

    public void resetNearSslContext() {
        getSSLCertificateManager().resetNearSslContext();
    }

    public void resetSslContext() {
        getSSLCertificateManager().resetSslContext();
    }

    @Generated
    public void setCommonSSLCertificateManager(@NonNull CommonSSLCertificateManager commonSSLCertificateManager) {
        if (commonSSLCertificateManager != null) {
            this.commonSSLCertificateManager = commonSSLCertificateManager;
            return;
        }
        throw new IllegalArgumentException("commonSSLCertificateManager is marked non-null but is null");
    }

    @Generated
    public void setEplusSSLCertificateManager(@NonNull EplusSSLCertificateManager eplusSSLCertificateManager) {
        if (eplusSSLCertificateManager != null) {
            this.eplusSSLCertificateManager = eplusSSLCertificateManager;
            return;
        }
        throw new IllegalArgumentException("eplusSSLCertificateManager is marked non-null but is null");
    }

    @Generated
    public void setMobileSDKInitialCache(@NonNull MobileSDKInitialCache mobileSDKInitialCache) {
        if (mobileSDKInitialCache != null) {
            this.mobileSDKInitialCache = mobileSDKInitialCache;
            return;
        }
        throw new IllegalArgumentException("mobileSDKInitialCache is marked non-null but is null");
    }

    @NonNull
    public void setNearTrustManager(@NonNull NearHTTPSTrustManager nearTrustManager) {
        if (nearTrustManager != null) {
            getSSLCertificateManager().setNearTrustManager(nearTrustManager);
            return;
        }
        throw new IllegalArgumentException("nearTrustManager is marked non-null but is null");
    }

    @NonNull
    public void setTrustManager(@NonNull BaseHTTPSTrustManager trustManager) {
        if (trustManager != null) {
            getSSLCertificateManager().setTrustManager(trustManager);
            return;
        }
        throw new IllegalArgumentException("trustManager is marked non-null but is null");
    }
}
