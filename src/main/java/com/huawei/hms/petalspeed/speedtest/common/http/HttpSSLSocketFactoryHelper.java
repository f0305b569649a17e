/*
 * Supplies the hostname verifier, SSL socket factory and X509 trust manager for HTTP clients. The
 * single instance is built when the class is first initialized, reading the context from
 * ContextHolder at that moment. The trust manager is made once into a static field and shared,
 * while the socket factory is built from the context for this instance.
 */
package com.huawei.hms.petalspeed.speedtest.common.http;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.secure.android.common.ssl.i;
import com.huawei.secure.android.common.ssl.l;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * okhttp ssl certificate verification management class
 *
 */
public class HttpSSLSocketFactoryHelper {
    public static final String TAG = "OkHttpSSLSocketFactoryHelper";
    /**
     * Volatile and guarded by double-checked locking, so only one trust manager is created and
     * other threads see it fully built.
     */
    public static volatile X509TrustManager sharedTrustManager;
    public static final HttpSSLSocketFactoryHelper instance = new HttpSSLSocketFactoryHelper();
    public final HostnameVerifier hostnameVerifier;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;

    public HttpSSLSocketFactoryHelper() {
        initSslSocketFactory();
        // Assigned after initSslSocketFactory, so it is set even when factory creation failed.
        hostnameVerifier = i.j;
    }

    /**
     * Initialize SSL certificate
     */
    private void initSslSocketFactory() {
        try {
            if (sharedTrustManager == null) {
                synchronized (HttpSSLSocketFactoryHelper.class) {
                    if (sharedTrustManager == null) {
                        // use a global TrustManager.
                        sharedTrustManager = new l(ContextHolder.getContext());
                    }
                }
            }

            trustManager = sharedTrustManager;
            sslSocketFactory = i.b(ContextHolder.getContext());
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException | KeyManagementException | IllegalAccessException e) {
          LogManager.w(TAG, "catch exception when create sslSocketFactory", e);
        }
    }

    public static HttpSSLSocketFactoryHelper getInstance() {
        return instance;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }
}
