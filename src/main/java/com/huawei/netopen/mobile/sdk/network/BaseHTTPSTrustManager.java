/*
 * Builds a TLS trust checker from certificates in the app's assets, plus any the injected Util
 * adds to the same key store, and layers revocation checks and user notification on top of the
 * platform's trust decision. The constructor fills the key store and loads the revocation list
 * from assets. It then keeps the first X509TrustManager the default factory produces, and every
 * check method delegates to it. Server checks run in order: each certificate's validity dates,
 * then the delegated chain check, then revocation. Invalid or untrusted chains can be reported
 * through the SDK's untrusted-server callback before a CertificateException is thrown.
 */
package com.huawei.netopen.mobile.sdk.network;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.exception.SDKException;
import com.huawei.netopen.common.util.LocalTokenManager;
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
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * HTTPSTrustManager
 */
@SuppressLint("CustomX509TrustManager")
public class BaseHTTPSTrustManager implements X509TrustManager {
    /**
     * Prefix for key store aliases; each entry is named prefix plus a running counter, e.g.
     * "https0", "https1", so entries from different sources never share a name.
     */
    @VisibleForTesting
    protected static final String CERT_PREFIX = "https";
    @VisibleForTesting
    protected static final int CERT_INDEX = 0;
    private static final String TAG = BaseHTTPSTrustManager.class.getName();
    /**
     * Asset files read in this order when the key store is built; the list cannot be modified at
     * runtime.
     */
    private static final List<String> CERTIFICATE_FILE_NAME_LIST =
            Collections.unmodifiableList(Arrays.asList("Actalis Authentication Root CA.cer",
                                                       "Actalis Organization Validated Server CA G3.cer",
                                                       "GlobalSign RSA OV SSL CA 2018.cer",
                                                       "HuaweiCloudClient.cer"));

    /**
     * Delegate that makes the actual chain decision; the constructor sets it once, and the
     * protected getter and setter let tests read or replace it.
     */
    @Getter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    private X509TrustManager standardTrustManager;

    /**
     * Revocation list read from assets; it stays null if loading failed, and then server checks
     * skip the revocation step entirely.
     */
    private X509CRL x509CRL = null;

    private final MobileSDKInitialCache mobileSDKInitialCache;

    private final LocalTokenManager localTokenManager;

    /**
     * Resolved only when a check fails, not at construction, so the SDK instance is looked up at
     * the moment a notification may be needed.
     */
    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    private final Util util;

    @Inject
    public BaseHTTPSTrustManager(@NonNull MobileSDKInitialCache mobileSDKInitialCache, @NonNull LocalTokenManager localTokenManager,
            @NonNull Provider<NceFanAppSDK> nceFanAppSDKProvider, @NonNull Util util) {
        try {
            this.mobileSDKInitialCache = mobileSDKInitialCache;
            this.localTokenManager = localTokenManager;
            this.nceFanAppSDKProvider = nceFanAppSDKProvider;
            this.util = util;

            // Supply the source of the keys
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // If getHttpsKeyStore failed and returned null, TrustManagerFactory.init(null) falls
            // back to the platform's default trust store instead of the bundled certificates.
            trustManagerFactory.init(getHttpsKeyStore());

            // Retrieve the list of trust managers from the tmf and make sure at least one X509TrustManager is present.
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // A factory that yields no trust managers leaves nothing to delegate to, so
            // construction stops here.
            if (trustManagers.length == 0) {
                throw new TrustManagerException("Cannot find any trust manager.");
            }


            // Loaded here so x509CRL is ready before any handshake; a load failure is only logged
            // and leaves revocation checks off.
            loadCertificateRevocationList();

            // The first X509TrustManager wins; the early return is what skips the throw below,
            // which runs only when none matched.
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    standardTrustManager = (X509TrustManager) trustManager;
                    return;
                }
            }
            throw new TrustManagerException("Cannot find any X509TrustManager trust manager.");
        } catch (final KeyStoreException | NoSuchAlgorithmException e) {
            throw new TrustManagerException("Failed to initialize trust manager.", e);
        } catch (Exception e) {
            throw new SDKException("Failed to initialize trust manager for internal error.");
        }
    }

    /**
     * Checks one certificate against the list. On revocation it passes a one-certificate
     * HwCertificate for the current server to the callback, if one is registered, and then throws.
     * The caller's catch therefore treats the chain as untrusted.
     */
    private void checkCertRevoked(X509CRL x509crl, X509Certificate x509Certificate)
            throws CertificateException {
        if (x509crl.isRevoked(x509Certificate)) {
            Logger.error(TAG, "certificates Revoked");
            final UntrustServerNotifyCallback untrustServerNotifyCallback =
                    nceFanAppSDKProvider.get().getUntrustServerNotifyCallback();
            if (untrustServerNotifyCallback != null) {
                untrustServerNotifyCallback
                        .registerRevokedServerCallback(new HwCertificate(new Certificate[]{x509Certificate}, mobileSDKInitialCache.getServer()));
            }
            throw new CertificateException("certificates Revoked");
        }
    }

    @Nullable
    private KeyStore getHttpsKeyStore() {
        try {
            final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with nulls initializes an empty store; KeyStore rejects setCertificateEntry
            // on a store that was never loaded.
            keyStore.load(null, null);

            int numberInKeyStore = 0;
            for (String certificateFileName : CERTIFICATE_FILE_NAME_LIST) {
                final X509Certificate[] certificates = getX509Certificates(certificateFileName);

                for (X509Certificate certificate : certificates) {
                    keyStore.setCertificateEntry(CERT_PREFIX + numberInKeyStore++, certificate);
                }
            }

            numberInKeyStore = util.loadSystemCA(keyStore, CERT_PREFIX, numberInKeyStore);
            util.loadCachedCerts(keyStore, CERT_PREFIX, numberInKeyStore);
            return keyStore;
        } catch (final CertificateException e) {
            Logger.error(TAG, "getHttpsKeyStore CertificateException");
        } catch (final NoSuchAlgorithmException e) {
            Logger.error(TAG, "getHttpsKeyStore NoSuchAlgorithmException", e);
        } catch (final KeyStoreException e) {
            Logger.error(TAG, "getHttpsKeyStore KeyStoreException", e);
        } catch (final IOException e) {
            Logger.error(TAG, "getHttpsKeyStore IOException");
        }
        return null;
    }

    /**
     * Parses every certificate in one asset file, since a file may hold several. An unreadable or
     * unparsable file yields an empty array, so the caller's loop simply adds nothing for it.
     */
    private X509Certificate[] getX509Certificates(String x509crlName) {
        try (final InputStream inputStream = mobileSDKInitialCache.getCtx().getAssets().open(x509crlName)) {
            final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            return certificateFactory.generateCertificates(inputStream).toArray(new X509Certificate[0]);
        } catch (final CertificateException e) {
            Logger.error(TAG, "getX509Certificates failed", e);
        } catch (final IOException e) {
            Logger.error(TAG, "getX509Certificates failed cause IOException");
        }
        return new X509Certificate[0];
    }

    /**
     * Reads a single CRL from the asset "intermediateCA.crl"; any failure leaves x509CRL as it
     * was, which is null when called from the constructor.
     */
    private void loadCertificateRevocationList() {
        try (final InputStream inputStream = mobileSDKInitialCache.getCtx().getAssets().open("intermediateCA.crl")) {
            final CertificateFactory factory = CertificateFactory.getInstance("X.509");
            x509CRL = (X509CRL) factory.generateCRL(inputStream);
        } catch (final IOException e) {
            Logger.error(TAG, "load CRL file error");
        } catch (final CertificateException e) {
            Logger.error(TAG, "load CRL Certificate exception");
        } catch (final CRLException e) {
            Logger.error(TAG, "load CRL exception");
        }
    }

    /**
     * Client checks go straight to the delegate with none of the extra server-side rules.
     */
    @Override
    public void checkClientTrusted(@NonNull X509Certificate[] x509Certificates, @NonNull String authType) throws CertificateException {
        standardTrustManager.checkClientTrusted(x509Certificates, authType);
    }

    /**
     * An expired or not-yet-valid certificate ends the handshake here only when all of these hold:
     * a callback is registered, the user is not on a local login, and
     * util.isCallbackUnTrustServerNotify accepts the chain against the SDK's stored certificates.
     * Otherwise the loop continues and the later delegated check decides.
     */
    @Override
    public void checkServerTrusted(@NonNull X509Certificate[] chain, @NonNull String authType) throws CertificateException {

        for (X509Certificate x509Certificate : chain) {
            try {
                x509Certificate.checkValidity();
            } catch (final CertificateExpiredException | CertificateNotYetValidException e) {
                Logger.error(TAG, "Server certificates invalid");
                final UntrustServerNotifyCallback untrustServerNotifyCallback =
                        nceFanAppSDKProvider.get().getUntrustServerNotifyCallback();
                // The whole chain, not just the failing certificate, is reported, tagged with the
                // current server and marked INVALID.
                final HwCertificate hwCertificate = new HwCertificate(chain, mobileSDKInitialCache.getServer());
                hwCertificate.setCertificateStatus(CertificateStatus.INVALID);
                if (untrustServerNotifyCallback != null && !localTokenManager.isLocalLogin()
                        && util.isCallbackUnTrustServerNotify(nceFanAppSDKProvider.get().getHwCertificates(), hwCertificate)) {
                    untrustServerNotifyCallback.untrustServerNotify(hwCertificate);
                    throw new CertificateException("Certificates invalid");
                }
            }
        }

        // Any CertificateException from the delegate or from checkCertRevoked lands in the single
        // catch below.
        try {
            standardTrustManager.checkServerTrusted(chain, authType);
            // Revocation is checked only after the delegate accepts the chain, and for every
            // certificate in it.
            if (x509CRL != null) {
                for (X509Certificate certificate : chain) {
                    checkCertRevoked(x509CRL, certificate);
                }
            }
        } catch (final CertificateException e) {
            // The callback gets the whole chain marked UNTRUSTED under the same three conditions
            // used for validity failures.
            final UntrustServerNotifyCallback untrustServerNotifyCallback =
                    nceFanAppSDKProvider.get().getUntrustServerNotifyCallback();
            final HwCertificate certificate = new HwCertificate(chain, mobileSDKInitialCache.getServer());
            certificate.setCertificateStatus(CertificateStatus.UNTRUSTED);
            if (untrustServerNotifyCallback != null && !localTokenManager.isLocalLogin()
                    && util.isCallbackUnTrustServerNotify(nceFanAppSDKProvider.get().getHwCertificates(), certificate)) {
                untrustServerNotifyCallback.untrustServerNotify(certificate);
            }
            // Thrown whether or not the callback was notified, replacing the delegate's original
            // message.
            throw new CertificateException("Untrusted Certificates");
        }
    }

    /**
     * Returns whatever issuers the delegate reports; no extra filtering is applied here.
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return standardTrustManager.getAcceptedIssuers();
    }
}
