/*
 * Decides whether to trust a server by walking the presented chain from index 0 upward. It checks
 * that each certificate is signed by the key of the next one, and accepts as soon as a
 * certificate's public key, in string form, equals the value read from SharedPrefUtils. No
 * accepted issuers are advertised.
 */
package com.huawei.sdc.common.network.okhttp;

import com.huawei.sdc.utils.SharedPrefUtils;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class TrustCerManager implements X509TrustManager {
    /**
     * Smallest chain length accepted; an empty or null array is rejected before the stored key is
     * read.
     */
    private static final int NUMBER_1 = 1;

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) {
    }

    /**
     * Accepts the chain once a certificate's public key string equals the value stored in shared
     * preferences and every certificate below it is valid and signed by the next one; the authType
     * argument is not checked here.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
        if (x509Certificates == null || x509Certificates.length < NUMBER_1) {
            throw new CertificateException("checkServerTrusted : X509Certificate array is null or empty");
        }
        final String flagRt;
        try {
            // Any failure while reading the stored value becomes a CertificateException, so the
            // handshake is rejected instead of failing with an unchecked exception.
            flagRt = SharedPrefUtils.getInstance().getSdcRtCt();
        } catch (Exception e) {
            throw new CertificateException("checkServerTrusted: stored root key is unavailable", e);
        }
        for (int i = 0; i < x509Certificates.length; i++) {
            X509Certificate x509Certificate = x509Certificates[i];
            // A null entry breaks the chain and rejects it.
            if (x509Certificate == null) {
                throw new CertificateException("checkServerTrusted: certificate chain contains a null entry");
            }
            // Index 0 has no certificate before it, so signature checks start at index 1. For a
            // chain [leaf, intermediate, root], i=1 verifies the leaf with the intermediate's key
            // and i=2 verifies the intermediate with the root's key.
            if (i > 0) {
                try {
                    x509Certificates[i - 1].verify(x509Certificate.getPublicKey());
                } catch (GeneralSecurityException e) {
                    throw new CertificateException("checkServerTrusted: certificate chain signature is invalid", e);
                }
            }
            // The match is tested before checkValidity, so the loop returns before checking the
            // dates of the matching certificate itself. If the root at index 2 matches, only the
            // leaf and intermediate have had their dates checked.
            if (x509Certificate.getPublicKey().toString().equals(flagRt)) {
                return;
            }
            x509Certificate.checkValidity();
        }
        // Reached when no key in the chain matches, which includes the case where the stored value
        // is null.
        throw new CertificateException("checkServerTrusted: server certificate does not match stored root key");
    }

    private void checkParams(X509Certificate[] x509Certificates, String authType) throws CertificateException {
        if (x509Certificates == null || x509Certificates.length < NUMBER_1) {
            throw new CertificateException("checkServerTrusted : X509Certificate array is null or empty");
        }
        if (!"ECDHE_RSA".equals(authType)) {
            throw new CertificateException("checkServerTrusted: AuthType is not ECDHE_RSA");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array means no issuer names are sent as hints.
        return new X509Certificate[0];
    }
}
