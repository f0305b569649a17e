/*
 * Network-level interceptor that passes each request on unchanged and returns the reply as is. Its
 * helper writes a debug log of a request's URL, method, headers, body type and length, followed by
 * the response code and message.
 */
package com.huawei.hms.petalspeed.speedtest.inner.httpclient;

import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

import java.io.IOException;

public class HttpLogInterceptor extends Interceptor {

    public static final String TAG = "HttpLogInterceptor";

    @Override
    public Response<ResponseBody> intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    private void logReqAndRsp(Request request, Response<ResponseBody> response) {
        LogManager.d(TAG, "url : " + request.getUrl());
        LogManager.d(TAG, "method : " + request.getMethod());
        // The header dump is skipped when the request has no headers.
        if (request.getHeaders().size() > 0) {
            LogManager.d(TAG, "headers : " + request.getHeaders().toString());
        }
        RequestBody httpRequestBody = request.getBody();
        // Body details are logged only when a body exists and declares a content type. A failing
        // contentLength is logged as a warning rather than aborting the log.
        if (httpRequestBody != null && httpRequestBody.contentType() != null) {
            LogManager.d(TAG, "mediaType : " + httpRequestBody.contentType());
            try {
                LogManager.d(TAG, "contentLength : " + httpRequestBody.contentLength());
            } catch (IOException e) {
                LogManager.w(TAG, "HttpLogInterceptor contentLength catch error", e);
            }
        }

        LogManager.d(TAG, "response code: " + response.getCode());
        LogManager.d(TAG, "response message : " + response.getMessage());
    }
}
