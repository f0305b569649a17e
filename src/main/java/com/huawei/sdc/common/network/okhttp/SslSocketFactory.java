/*
 * Builds a TLSv1.2 SSLSocketFactory that uses TrustCerManager as its only trust manager and has no
 * key managers, so no client certificate is offered. On API 26 and above the random source is
 * SecureRandom.getInstanceStrong(); below that it is a default SecureRandom.
 */
package com.huawei.sdc.common.network.okhttp;

import android.os.Build;

import com.huawei.sdc.utils.MyLogUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * ssl socket factory
 */
public class SslSocketFactory {
    private SslSocketFactory() {
    }

    public static SSLSocketFactory getSocketFactory() {
        // Stays null if creating or initialising the context fails, and the error is only logged,
        // so callers must handle a null factory.
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sslcontext = SSLContext.getInstance("TLSv1.2");
            TrustCerManager tm = new TrustCerManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sslcontext.init(null, new TrustManager[]{tm}, SecureRandom.getInstanceStrong());
            } else {
                sslcontext.init(null, new TrustManager[]{tm}, new SecureRandom());
            }
            ssfFactory = sslcontext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            MyLogUtils.processLog("getSocketFactory error: " + e.getMessage());
        }
        return ssfFactory;
    }
}
