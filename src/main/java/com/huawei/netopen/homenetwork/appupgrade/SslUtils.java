/*
 * Provides TLS settings from the SDK: a hostname verifier taken from the SDK service and an SSL
 * socket factory. The factory's protocol and cipher suites come from RestUtil properties, and its
 * trust decisions come from HTTPSTrustManager.
 */
package com.huawei.netopen.homenetwork.appupgrade;

import android.os.Build;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.adaptor.app.HTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.CustomSslSocketFactory;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import com.huawei.netopen.common.util.Logger;

/**
 * SSL连接工厂类
 */
public final class SslUtils {
    private static final String TAG = "com.huawei.netopen.homenetwork.appupgrade.f";

    private SslUtils() {

    }

    public static HostnameVerifier getHostnameVerifier() {
        return ModuleFactory.getSDKService().getHwHostnameVerifier();
    }

    /**
     * Returns null when the protocol name is unknown or the context cannot be initialised, so
     * callers must cope with a null factory. Key managers are passed as null, so no client
     * certificate is offered.
     */
    public static SSLSocketFactory createSslSocketFactory() {

        try {
            RestUtil restUtil = ModuleFactory.getSDKService().getRestUtil();
            String sslProtocolsVersion = restUtil.getProperty("sslProtocolsVersion");
            SSLContext ctx = SSLContext.getInstance(sslProtocolsVersion);
            // SecureRandom.getInstanceStrong exists only from API 26 (Android O); older devices
            // fall back to a default SecureRandom.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ctx.init(null, createTrustManagers(), SecureRandom.getInstanceStrong());
            } else {
                ctx.init(null, createTrustManagers(), new SecureRandom());
            }
            String cipherSuites = restUtil.getProperty("cipherSuites");
            // The property is a comma-separated list with no trimming. A name the engine does not
            // support makes setEnabledCipherSuites throw IllegalArgumentException, which is not
            // caught here.
            String[] cipherSuitesArray = cipherSuites.split(",");
            SSLEngine sslEngine = ctx.createSSLEngine();
            sslEngine.setEnabledCipherSuites(cipherSuitesArray);
            // The engine above only checks the suites; CustomSslSocketFactory applies the configured
            // protocol and cipher suites to every socket the returned factory makes.
            return new CustomSslSocketFactory(ctx.getSocketFactory(), restUtil);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "NoSuchAlgorithmException:%s", e);
        } catch (KeyManagementException e) {
            Logger.error(TAG, "KeyManagementException:%s", e);
        } catch (KeyStoreException e) {
            Logger.error(TAG, "KeyStoreException:%s", e);
        }
        return null;
    }

    /**
     * Wraps a single HTTPSTrustManager, which decides whether server certificates are accepted.
     */
    private static TrustManager[] createTrustManagers() throws KeyStoreException, NoSuchAlgorithmException {
        return new TrustManager[]{new HTTPSTrustManager()};
    }
}
