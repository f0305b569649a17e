/*
 * Holds three HTTP clients that are built once, when the eager INSTANCE singleton is created, and
 * then shared. All three use the same SSL socket factory, trust manager and hostname verifier from
 * HttpSSLSocketFactoryHelper and retry once on connection failure. They differ in their timeouts
 * and in whether fixed request headers are added. ServerManagerImpl.pingServer uses the
 * short-timeout client.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.petalspeed.speedtest.common.http.HttpSSLSocketFactoryHelper;

import java.io.IOException;

public class SpeedTestHttpClients {
    public static final String TAG = "HttpClientManager";
    /**
     * Created eagerly, so the clients below are built when the class is first loaded and
     * getInstance needs no locking.
     */
    public static final SpeedTestHttpClients INSTANCE = new SpeedTestHttpClients();
    public final HttpClient defaultClient;
    public final HttpClient shortTimeoutClient;
    public final HttpClient headerClient;

    public static SpeedTestHttpClients getInstance() {
        return INSTANCE;
    }

    {
        // Tight write, read and connect limits, plus an overall call timeout of 2000, keep a
        // single ping from stalling.
        shortTimeoutClient = new HttpClient.Builder()
                .writeTimeout(500)
                .connectTimeout(1001)
                .readTimeout(500)
                .callTimeout(2000)
                .retryTimeOnConnectionFailure(1)
                .sslSocketFactory(HttpSSLSocketFactoryHelper.getInstance().getSslSocketFactory(), HttpSSLSocketFactoryHelper.getInstance().getTrustManager())
                .hostnameVerifier(HttpSSLSocketFactoryHelper.getInstance().getHostnameVerifier())
                .build();

        // Uses 5000 for write, connect and read, and sets no call timeout.
        defaultClient = new HttpClient.Builder()
                .writeTimeout(5000)
                .connectTimeout(5000)
                .readTimeout(5000)
                .retryTimeOnConnectionFailure(1)
                .sslSocketFactory(HttpSSLSocketFactoryHelper.getInstance().getSslSocketFactory(), HttpSSLSocketFactoryHelper.getInstance().getTrustManager())
                .hostnameVerifier(HttpSSLSocketFactoryHelper.getInstance().getHostnameVerifier())
                .build();

        // Same limits as the default client, plus an interceptor that adds fixed headers to every
        // request.
        headerClient = new HttpClient.Builder()
                .writeTimeout(5000)
                .connectTimeout(5000)
                .readTimeout(5000)
                .retryTimeOnConnectionFailure(1)
                .sslSocketFactory(HttpSSLSocketFactoryHelper.getInstance().getSslSocketFactory(), HttpSSLSocketFactoryHelper.getInstance().getTrustManager())
                .hostnameVerifier(HttpSSLSocketFactoryHelper.getInstance().getHostnameVerifier())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response<ResponseBody> intercept(Chain chain) throws IOException {
                        // Each outgoing request is rebuilt with accept, keep-alive connection,
                        // charset, user agent, octet-stream content type and chunked
                        // transfer-encoding headers added before it is passed on.
                        com.huawei.hms.network.httpclient.Request request = chain.request().newBuilder()
                                .addHeader("accept", "*/*")
                                .addHeader("connection", "Keep-Alive")
                                .addHeader("Charset", "UTF-8")
                                .addHeader("User-Agent", "AndroidSpeedTest")
                                .addHeader("Content-Type", "application/octet-stream")
                                .addHeader("Transfer-Encoding", "chunked")
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
    }


    public HttpClient getDefaultClient() {
        return defaultClient;
    }

    public HttpClient getShortTimeoutClient() {
        return shortTimeoutClient;
    }

    public HttpClient getHeaderClient() {
        return headerClient;
    }

}
