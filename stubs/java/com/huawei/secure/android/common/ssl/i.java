// Stand-in for SecureX's SSL socket factory, which no registry serves; the callers know it by its short name "i".
package com.huawei.secure.android.common.ssl;

import android.content.Context;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * TLS sockets that check the server against the system's certificate authorities.
 */
public final class i {
    /**
     * Strict host name check: the certificate must name the host.
     */
    public static final HostnameVerifier j = OkHostnameVerifier.INSTANCE;

    private i() {
    }

    public static SSLSocketFactory b(Context context) throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, KeyManagementException, IllegalAccessException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[] {new l(context)}, null);
        return sslContext.getSocketFactory();
    }
}
