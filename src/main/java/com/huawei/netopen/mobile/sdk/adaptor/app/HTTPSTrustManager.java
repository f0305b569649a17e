/*
 * An X509TrustManager whose three methods forward unchanged to a BaseHTTPSTrustManager, which the
 * constructor takes from the registered Dagger core component. A CertificateException thrown by
 * the delegate propagates to the caller doing the TLS handshake, so every trust decision comes
 * from the delegate.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import android.annotation.SuppressLint;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;
import com.huawei.netopen.mobile.sdk.network.BaseHTTPSTrustManager;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import javax.inject.Inject;

/**
 * 验证https信任证书
 *
 */
@Deprecated
@SuppressLint("CustomX509TrustManager")
public class HTTPSTrustManager implements X509TrustManager {

    /**
     * Holds the delegate behind every check. Tests can swap it through the protected setter, and
     * after that every method uses the new delegate.
     */
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Getter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Inject
    protected BaseHTTPSTrustManager baseHTTPSTrustManager;

    public HTTPSTrustManager() {
        this.baseHTTPSTrustManager = DaggerComponentRegister.getRegisteredComponent().coreComponent()
                .baseHttpsTrustManager();
    }

    @Override
    public void checkClientTrusted(@NonNull X509Certificate[] x509Certificates, @NonNull String authType) throws CertificateException {
        baseHTTPSTrustManager.checkClientTrusted(x509Certificates, authType);
    }

    @Override
    public void checkServerTrusted(@NonNull X509Certificate[] chain, @NonNull String authType) throws CertificateException {
        baseHTTPSTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns whatever issuer array the delegate provides.
        return baseHTTPSTrustManager.getAcceptedIssuers();
    }


}
