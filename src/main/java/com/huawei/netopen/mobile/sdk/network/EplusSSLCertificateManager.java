/*
 * Singleton certificate manager that supplies client key managers from a PKCS12 file chosen by the
 * Eplus handler's env header, and otherwise relies on BaseSSLCertificateManager. getSslContext and
 * resetSslContext are both synchronized on this instance, so clearing the cached context cannot
 * interleave with a call to getSslContext here.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import java.util.Locale;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Singleton;
import javax.inject.Inject;

@Singleton
public class EplusSSLCertificateManager extends BaseSSLCertificateManager {

    private static final String TAG = EplusSSLCertificateManager.class.getName();

    @Inject
    public EplusSSLCertificateManager(@NonNull NearHTTPSTrustManager nearTrustManager,
            @NonNull BaseHTTPSTrustManager trustManager, RestUtil restUtil,
            MobileSDKInitialCache mobileSDKInitialCache) {
        super(nearTrustManager, trustManager, restUtil, mobileSDKInitialCache);
    }

    @Override
    public KeyManager[] getKeyManagers() {
        String evnType = mobileSDKInitialCache.getIEplusHandler().getHeaderMap().get("env");
        char[] keyStorePwd = mobileSDKInitialCache.getIEplusHandler().getKeyStorePassword();
        // A blank environment, a missing password or an empty password makes this return null
        // instead of key managers, after logging an error.
        if (StringUtils.isBlank(evnType) || keyStorePwd == null || keyStorePwd.length == 0) {
            Logger.error(TAG, "evnType or keystore pwd is empty");
            return null;
        }
        // For example, env "test" loads client_test.pfx, and Locale.ROOT keeps the file name
        // independent of the device locale.
        return getKeyStore("PKCS12", String.format(Locale.ROOT, "client_%s.pfx", evnType), keyStorePwd);
    }

    @Override
    public synchronized SSLContext getSslContext() {
        return super.getSslContext();
    }

    /**
     * Only drops the cached context, so the next getSslContext call goes through the base class
     * with sslContext set to null.
     */
    @Override
    public synchronized void resetSslContext() {
        sslContext = null;
    }
}
