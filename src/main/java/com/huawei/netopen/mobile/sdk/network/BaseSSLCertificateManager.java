/*
 * Holds two lazily built SSLContexts. One uses BaseHTTPSTrustManager for regular server
 * connections and the other uses NearHTTPSTrustManager. Both take key managers from the subclass
 * and protocol and cipher names from RestUtil properties. The getters build a context on first
 * use, while resetSslContext and resetNearSslContext rebuild one on demand, e.g. after a trust
 * manager is swapped through its setter. getKeyStore gives subclasses a way to load client key
 * managers from an asset key store.
 */
package com.huawei.netopen.mobile.sdk.network;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import unnamed.RandomDigits;

/**
 * SSLCertificateManager
 */
@Getter
public abstract class BaseSSLCertificateManager {
    @VisibleForTesting
    protected static final String CLIENT_AGREEMENT = "TLSv1.2";
    private static final String TAG = BaseSSLCertificateManager.class.getName();
    protected final MobileSDKInitialCache mobileSDKInitialCache;
    protected final RestUtil restUtil;
    @Getter
    protected SSLContext sslContext;
    @Getter
    @Setter
    @NonNull
    protected BaseHTTPSTrustManager trustManager;
    @Setter
    @NonNull
    private NearHTTPSTrustManager nearTrustManager;
    private SSLContext sslContextNear;

    /**
     * Takes both trust managers up front; neither context is built until first requested.
     */
    public BaseSSLCertificateManager(@NonNull NearHTTPSTrustManager nearTrustManager, @NonNull BaseHTTPSTrustManager trustManager,
            RestUtil restUtil, MobileSDKInitialCache mobileSDKInitialCache) {
        this.nearTrustManager = nearTrustManager;
        this.trustManager = trustManager;
        this.restUtil = restUtil;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
    }

    /**
     * Opens the asset at certPath and loads it as a key store of storeType. The same password
     * unlocks the store and initializes an "X509" KeyManagerFactory for its private keys. Any
     * failure is logged and null is returned.
     */
    public KeyManager[] getKeyStore(String storeType, String certPath, char[] password) {
        try (final InputStream ksIs = mobileSDKInitialCache.getCtx().getAssets().open(certPath)) {
            final KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
            final KeyStore keyStore = KeyStore.getInstance(storeType);
            keyStore.load(ksIs, password);
            keyManagerFactory.init(keyStore, password);
            return keyManagerFactory.getKeyManagers();
        } catch (final CertificateException e) {
            Logger.error(TAG, "CertificateException");
        } catch (final KeyStoreException e) {
            Logger.error(TAG, "KeyStoreException");
        } catch (final IOException e) {
            Logger.error(TAG, "IOException");
        } catch (final UnrecoverableKeyException e) {
            Logger.error(TAG, "UnrecoverableKeyException");
        } catch (final NoSuchAlgorithmException e) {
            Logger.error(TAG, "NoSuchAlgorithmException");
        }
        return null;
    }

    /**
     * Builds on first call; while sslContext is still null, each later call tries again.
     */
    public SSLContext getSslContext() {
        if (sslContext == null) {
            loadDefaultCert();
        }
        return sslContext;
    }

    public SSLContext getSslContextNear() {
        if (sslContextNear == null) {
            resetNearSslContext();
        }
        return sslContextNear;
    }

    protected abstract KeyManager[] getKeyManagers();

    /**
     * Builds the main context with the protocol named by the "sslProtocolsVersion" property; an
     * unknown name throws NoSuchAlgorithmException, which is logged and leaves sslContext unset.
     */
    protected void loadDefaultCert() {
        try {
            sslContext = SSLContext.getInstance(restUtil.getProperty("sslProtocolsVersion"));
            // Only trustManager decides server trust in this context, with
            // RandomDigits.getSecureRandom supplying randomness.
            sslContext.init(getKeyManagers(), new TrustManager[]{trustManager}, RandomDigits.getSecureRandom());
            // Splits the comma-separated "cipherSuites" property, so "X,Y" becomes two suite
            // names, and enables them on an engine created from this context.
            sslContext.createSSLEngine()
                    .setEnabledCipherSuites(restUtil.getProperty("cipherSuites").split(","));
        } catch (final KeyManagementException e) {
            Logger.error(TAG, "KeyManagementException");
        } catch (final NoSuchAlgorithmException e) {
            Logger.error(TAG, "NoSuchAlgorithmException");
        }
    }

    /**
     * Mirrors loadDefaultCert but uses the near trust manager and the "nearCipherSuites" property.
     * It always rebuilds, so calling it replaces any existing near context.
     */
    public void resetNearSslContext() {
        try {
            sslContextNear = SSLContext.getInstance(restUtil.getProperty("sslProtocolsVersion"));
            sslContextNear.init(getKeyManagers(), new TrustManager[]{nearTrustManager}, RandomDigits.getSecureRandom());
            sslContextNear.createSSLEngine()
                    .setEnabledCipherSuites(restUtil.getProperty("nearCipherSuites").split(","));

        } catch (final NoSuchAlgorithmException | KeyManagementException e) {
            Logger.error(TAG, "NoSuchAlgorithmException|KeyManagementException");
        }
    }

    /**
     * Rebuilds the main context unconditionally, unlike getSslContext, which builds only when none
     * exists.
     */
    public void resetSslContext() {
        loadDefaultCert();
    }
}
