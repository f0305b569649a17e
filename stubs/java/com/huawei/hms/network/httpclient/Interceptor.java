// Stand-in for the HMS network kit Interceptor, which no registry serves; it runs as an OkHttp interceptor.
package com.huawei.hms.network.httpclient;

import java.io.IOException;

/**
 * Sees each request on its way out and may change it or its response.
 */
public abstract class Interceptor {
    public abstract Response<ResponseBody> intercept(Chain chain) throws IOException;

    /**
     * The rest of the call: the request so far and a way to send it on.
     */
    public abstract static class Chain {
        public abstract Request request();

        public abstract Response<ResponseBody> proceed(Request request) throws IOException;
    }

    okhttp3.Interceptor toOkHttp() {
        return okChain -> intercept(new Chain() {
            @Override
            public Request request() {
                return Request.fromOkHttp(okChain.request());
            }

            @Override
            public Response<ResponseBody> proceed(Request request) throws IOException {
                okhttp3.Request okRequest = request.toOkHttp().newBuilder()
                        .tag(RequestFinishedInfo.class, okChain.request().tag(RequestFinishedInfo.class)).build();
                return new Response<>(okChain.proceed(okRequest));
            }
        }).raw;
    }
}
