/*
 * Verifies TLS hostnames in two stages. The host must match the configured server, the backup
 * server IP, or an entry in RestUtil's trusted URL list. It must also pass the platform's default
 * HostnameVerifier against the session.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;
import javax.inject.Provider;

@AllArgsConstructor(onConstructor_ = {@Inject})
public class HwHostnameVerifier implements HostnameVerifier {

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    @NonNull
    private final RestUtil restUtil;

    @NonNull
    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    @Override
    public boolean verify(@NonNull final String hostname, final SSLSession session) {
        String serverAddress = mobileSDKInitialCache.getServer();

        // The SDK is fetched through its provider on every verification, so the backup IP is read
        // anew at each handshake.
        String backupServerIp = nceFanAppSDKProvider.get().getBackupServerIp();

        // Case is ignored in both comparisons, and comparing against a null server or backup value
        // simply yields false.
        return (hostname.equalsIgnoreCase(serverAddress) || hostname.equalsIgnoreCase(backupServerIp)
                || isTrustedUrl(hostname))
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    private boolean isTrustedUrl(String hostname) {
        for (String trustedUrl : restUtil.getTrustedUrlList()) {
            // Matches when a trusted entry contains the hostname anywhere, not only when the two
            // are equal, and an empty list makes the result false.
            if (trustedUrl.contains(hostname)) {
                return true;
            }
        }

        return false;
    }
}
