// Stand-in for the HMS network kit HttpClient, which no registry serves. It hands every request on to OkHttp.
package com.huawei.hms.network.httpclient;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTP client: builds requests and submits them.
 */
public class HttpClient {
    final OkHttpClient okHttpClient;

    HttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public Request.Builder newRequest() {
        return new Request.Builder();
    }

    public Submit<ResponseBody> newSubmit(Request request) {
        return new Submit<>(okHttpClient, request);
    }

    /**
     * Timeouts are in milliseconds.
     */
    public static class Builder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /**
         * Kit tuning options (JSON) have no OkHttp counterpart and are ignored.
         */
        public Builder options(String options) {
            return this;
        }

        /**
         * OkHttp speaks no QUIC; requests go over TCP.
         */
        public Builder enableQuic(boolean enable) {
            return this;
        }

        public Builder connectTimeout(int millis) {
            builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder readTimeout(int millis) {
            builder.readTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder writeTimeout(int millis) {
            builder.writeTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder callTimeout(int millis) {
            builder.callTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder retryTimeOnConnectionFailure(int times) {
            // Only whether times is above zero counts in this stub, and OkHttp then decides how
            // often to retry; the kit takes times as a retry count.
            builder.retryOnConnectionFailure(times > 0);
            return this;
        }

        /**
         * A null factory or trust manager keeps the platform default.
         */
        public Builder sslSocketFactory(SSLSocketFactory factory, X509TrustManager trustManager) {
            if (factory != null && trustManager != null) {
                builder.sslSocketFactory(factory, trustManager);
            }
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier verifier) {
            if (verifier != null) {
                builder.hostnameVerifier(verifier);
            }
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            builder.addInterceptor(interceptor.toOkHttp());
            return this;
        }

        public Builder addNetworkInterceptor(Interceptor interceptor) {
            builder.addNetworkInterceptor(interceptor.toOkHttp());
            return this;
        }

        public HttpClient build() {
            builder.eventListenerFactory(call -> {
                RequestFinishedInfo info = call.request().tag(RequestFinishedInfo.class);
                return info != null ? info.listener : EventListener.NONE;
            });
            return new HttpClient(builder.build());
        }
    }
}
