/*
 * Builds an X509 trust manager whose in-memory store holds certificates from the trust.cer asset,
 * system CAs and cached certificates, then delegates checks to the platform trust manager made
 * from that store. Server checks first test each certificate's validity dates and then test the
 * chain against the store. On either failure it builds an HwCertificate for the configured server
 * and may notify the SDK's untrust callback before rejecting. All store setup happens in the
 * constructor, which throws TrustManagerException if no X509 manager can be made.
 */
package com.huawei.netopen.mobile.sdk.network;

import android.annotation.SuppressLint;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;
import com.huawei.netopen.mobile.sdk.exception.TrustManagerException;
import com.huawei.netopen.mobile.sdk.network.security.CertificateStatus;
import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;
import com.huawei.netopen.mobile.sdk.network.security.UntrustServerNotifyCallback;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import lombok.AccessLevel;
import lombok.NonNull;
import lombok.Setter;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressLint("CustomX509TrustManager")
public class NearHTTPSTrustManager implements X509TrustManager {
    /**
     * Prefix for every alias written to the store, and the shared counter keeps aliases unique
     * across the asset, system and cached certificate batches.
     */
    @VisibleForTesting
    protected static final String NEAR_CERT_PREFIX = "trustcert_";

    private static final String TAG = NearHTTPSTrustManager.class.getName();

    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * Assigned once by the constructor, and the protected setter lets tests swap in another
     * manager.
     */
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    private X509TrustManager standardTrustManager;

    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    private final Util util;

    @Inject
    public NearHTTPSTrustManager(@NonNull final MobileSDKInitialCache mobileSDKInitialCache,
            @NonNull final Provider<NceFanAppSDK> nceFanAppSDKProvider, @NonNull final Util util) {
        this.mobileSDKInitialCache = mobileSDKInitialCache;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
        this.util = util;

        try {
            final KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store to be filled in memory.
            trustStore.load(null, null);
            int certificateCounter = 0;

            // A missing or unreadable asset yields an empty array, so construction continues with
            // only system and cached certificates.
            final X509Certificate[] certificates = getX509Certificates();
            for (final X509Certificate certificate : certificates) {
                trustStore.setCertificateEntry(NEAR_CERT_PREFIX + certificateCounter, certificate);
                certificateCounter++;
            }

            // Receives the current counter, and its result is handed on as the starting index for
            // the cached batch.
            certificateCounter = util.loadSystemCA(trustStore, NEAR_CERT_PREFIX, certificateCounter);
            util.loadCachedCerts(trustStore, NEAR_CERT_PREFIX, certificateCounter);

            final TrustManagerFactory tmf =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            tmf.init(trustStore);
            final TrustManager[] trustManagers = tmf.getTrustManagers();
            // An empty result from the factory is treated as fatal rather than leaving
            // standardTrustManager null.
            if (trustManagers.length == 0) {
                throw new TrustManagerException("Cannot find any trust manager.");
            }

            // The first X509TrustManager found is kept and construction returns at once, so any
            // later ones are ignored.
            for (final TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    this.standardTrustManager = (X509TrustManager) trustManager;

                    return;
                }
            }

            throw new TrustManagerException("Cannot find any X509TrustManager trust manager.");
        } catch (KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e) {
            throw new TrustManagerException("Failed to initialize trust manager.", e);
        }
    }

    private X509Certificate[] getX509Certificates() {
        // Reads the certificates from the app's assets through the cached context, and
        // try-with-resources closes the stream on every path.
        try (final InputStream inputStream = mobileSDKInitialCache.getCtx().getAssets().open("trust.cer")) {
            final CertificateFactory cf = CertificateFactory.getInstance("X.509");

            return cf.generateCertificates(inputStream).toArray(new X509Certificate[0]);
        } catch (CertificateException | IOException e) {
            Logger.error(TAG, "getX509Certificates failed");
            return new X509Certificate[0];
        }
    }

    @Override
    public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        // Client checks go straight to the store-backed manager, with no date check and no
        // callback.
        this.standardTrustManager.checkClientTrusted(chain, authType);
    }

    /**
     * Date checks run before the chain check, so expired or not-yet-valid certificates are
     * reported with status INVALID rather than UNTRUSTED.
     */
    @Override
    public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        UntrustServerNotifyCallback untrustServerNotifyCallback;
        HwCertificate hwCertificate;
        for (X509Certificate certificate : chain) {
            try {
                certificate.checkValidity();
            } catch (CertificateExpiredException | CertificateNotYetValidException e) {
                Logger.error(TAG, "Server certificates invalid");
                untrustServerNotifyCallback = nceFanAppSDKProvider.get().getUntrustServerNotifyCallback();
                hwCertificate = new HwCertificate(chain, mobileSDKInitialCache.getServer());
                hwCertificate.setCertificateStatus(CertificateStatus.INVALID);
                // The callback is called and the handshake rejected only when
                // isCallbackUnTrustServerNotify approves this certificate against the SDK's
                // recorded certificates; otherwise the date failure is passed over and checking
                // goes on.
                if (util.isCallbackUnTrustServerNotify(nceFanAppSDKProvider.get().getHwCertificates(), hwCertificate)) {
                    untrustServerNotifyCallback.untrustServerNotify(hwCertificate);
                    throw new CertificateException("Certificates invalid", e);
                }
            }
        }
        try {
            this.standardTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException untrustedException) {
            UntrustServerNotifyCallback untrustedCallback = nceFanAppSDKProvider.get().getUntrustServerNotifyCallback();
            HwCertificate untrustedCertificate = new HwCertificate(chain, mobileSDKInitialCache.getServer());
            untrustedCertificate.setCertificateStatus(CertificateStatus.UNTRUSTED);
            if (util.isCallbackUnTrustServerNotify(nceFanAppSDKProvider.get().getHwCertificates(), untrustedCertificate)) {
                untrustedCallback.untrustServerNotify(untrustedCertificate);
            }

            Logger.error(TAG, "CertificateException");
            throw new CertificateException("Untrusted Certificates", untrustedException);
        }
    }

    /**
     * Returns an empty array no matter what the store holds.
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
