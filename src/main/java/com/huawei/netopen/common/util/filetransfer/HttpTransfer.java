/*
 * Provides the HTTP steps used by the download thread: opening a connection that matches the URL
 * scheme, copying caller params onto the request, and pulling the port text out of a URL. HTTPS
 * connections get the custom hostname verifier. They also get a socket factory wrapped by
 * CustomSslSocketMetaFactory when the certificate manager has an SSL context. When a URL has no
 * second colon, the cached SDK port is returned instead.
 */
package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.CustomSslSocketMetaFactory;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class HttpTransfer {

    @NonNull
    private final HwHostnameVerifier hwHostnameVerifier;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    @NonNull
    private final SSLCertificateManager sslCertificateManager;

    @NonNull
    private final CustomSslSocketMetaFactory customSslSocketMetaFactory;

    @NonNull
    private final RestUtil util;

    @Inject
    public HttpTransfer(@NonNull HwHostnameVerifier hwHostnameVerifier, @NonNull MobileSDKInitialCache mobileSDKInitialCache, @NonNull SSLCertificateManager sslCertificateManager, @NonNull CustomSslSocketMetaFactory customSslSocketMetaFactory, @NonNull RestUtil util) {
        this.hwHostnameVerifier = hwHostnameVerifier;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
        this.sslCertificateManager = sslCertificateManager;
        this.customSslSocketMetaFactory = customSslSocketMetaFactory;
        this.util = util;
    }

    /**
     * Leaves the platform's default socket factory in place when no SSL context is available.
     */
    private void initSSL(HttpsURLConnection connection) {
        SSLContext sslContext = sslCertificateManager.getSslContext();
        if (sslContext != null) {
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            connection.setSSLSocketFactory(customSslSocketMetaFactory.create(sslSocketFactory, util));
        }
    }

    /**
     * A null map is ignored. A key equal to Method in any case, with a non-blank value, sets the
     * request method and is removed from the map through the iterator. The map must therefore
     * allow removal, and a second call with the same map keeps the default method. Every other
     * entry, including a blank Method, becomes a request header.
     */
    public void addHeaderIfExist(HttpURLConnection httpConn, Map<String, String> params) throws ProtocolException {
        if (params != null) {
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                if (entry.getKey().equalsIgnoreCase("Method") && StringUtils.isNotBlank(entry.getValue())) {
                    httpConn.setRequestMethod(entry.getValue());
                    it.remove();
                } else {
                    httpConn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * The scheme comparison ignores case, so HTTPS counts as https. Any other scheme, such as
     * http, gets a plain connection with no SSL setup. openConnection does not connect yet, so
     * callers can still set headers.
     */
    public HttpURLConnection getHttpConnectionByProtocol(URL urlResource) throws IOException {
        String protocol = urlResource.getProtocol();
        if (protocol.toLowerCase(Locale.ENGLISH).equals("https")) {
            HttpsURLConnection urlConnection = (HttpsURLConnection) urlResource.openConnection();
            initSSL(urlConnection);
            urlConnection.setHostnameVerifier(hwHostnameVerifier);
            return urlConnection;
        }
        return (HttpURLConnection) urlResource.openConnection();
    }

    public String getIpPortFromUrl(String url) {
        String[] split = url.split(":");
        String ippos = String.valueOf(mobileSDKInitialCache.getPort());
        if (split.length >= 3) {
            // Takes the text between the second colon and the next slash as the port; a URL with
            // no slash after the port yields the rest of the text.
            int slash = split[2].indexOf('/');
            ippos = slash >= 0 ? split[2].substring(0, slash) : split[2];
        }
        return ippos;
    }
}
