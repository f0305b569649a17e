package com.huawei.sdc.common.network.okhttp;

import com.huawei.sdc.utils.SharedPrefUtils;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class TrustCerManager implements X509TrustManager {
    private static final int NUMBER_1 = 1;

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
    }

    /**
     * Accepts the chain as soon as any certificate's public key string equals the value stored in
     * shared preferences; the authType argument is not checked here.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        if (x509Certificates == null || x509Certificates.length < NUMBER_1) {
            throw new CertificateException("checkServerTrusted : X509Certificate array is null or empty");
        }
        final String flagRt;
        // A failure to read the stored value rejects the handshake instead of letting it pass.
        try {
            flagRt = SharedPrefUtils.getInstance().getSdcRtCt();
        } catch (Exception e) {
            throw new CertificateException("checkServerTrusted: stored root key is unavailable", e);
        }
        for (X509Certificate x509Certificate : x509Certificates) {
            // Null entries in the chain are skipped rather than rejected.
            if (x509Certificate != null && x509Certificate.getPublicKey().toString().equals(flagRt)) {
                return;
            }
        }
        throw new CertificateException("checkServerTrusted: server certificate does not match stored root key");
    }

    /**
     * Requires a non-empty chain and an authType of exactly "ECDHE_RSA".
     */
    private void checkParams(X509Certificate[] x509Certificates, String s) throws CertificateException {
        if (x509Certificates == null || x509Certificates.length < NUMBER_1) {
            throw new CertificateException("checkServerTrusted : X509Certificate array is null or empty");
        }
        if (!"ECDHE_RSA".equals(s)) {
            throw new CertificateException("checkServerTrusted: AuthType is not ECDHE_RSA");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Advertises no accepted issuers.
        return new X509Certificate[0];
    }
}
