/*
 * Application interceptor that picks a registered token factory by the request's token_type
 * header, adds that factory's headers, and sends the request on. A 401 reply clears that factory's
 * cached token and fails the call with an IOException, so the next tagged request fetches a fresh
 * token.
 */
package com.huawei.hms.petalspeed.speedtest.inner.httpclient;

import com.huawei.hms.network.base.common.Headers;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.petalspeed.speedtest.inner.TokenGetFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CheckTokenInterceptor extends Interceptor {
    public static final String TAG = "CheckTokenInterceptor";

    /**
     * Keyed by getName; registering a second factory with the same name replaces the first.
     */
    public final Map<String, TokenGetFactory> factorys = new HashMap<>();
    public void addTokenGetFactory(TokenGetFactory factory) {
        factorys.put(factory.getName(), factory);
    }

    @Override
    public Response<ResponseBody> intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String type = Headers.of(request.getHeaders()).get("token_type");
        TokenGetFactory factory = factorys.get(type);
        // Requests with no token_type header, or one matching no registered name, go out
        // unchanged.
        if (factory != null) {
            Request.Builder builder = request.newBuilder();
            // Each entry from tokenHeaders, such as Authorization, is added to the rebuilt
            // request.
            Map<String, String> headers = factory.tokenHeaders();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            request = builder.build();
        }
        Response<ResponseBody> response = chain.proceed(request);
        if (isTokenExpired(response)) {
            if (null != factory) {
                factory.clearTokenAndCache();
            }
            // Thrown even when no factory matched, so a 401 response is never returned to the
            // caller.
            throw new IOException("token has been expired.");
        }
        return response;
    }

    private boolean isTokenExpired(Response<ResponseBody> response) {
        return response.getCode() == 401;
    }
}
