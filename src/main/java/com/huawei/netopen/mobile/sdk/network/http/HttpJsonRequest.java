/*
 * Builds an HTTP request whose body and reply are JSON objects, copying method, headers and
 * timeouts from a fluent builder when it is constructed. The URL and body are derived once, from
 * the builder's path and parameters, so changing the builder afterwards does not change a built
 * request. Parsed replies and both kinds of error go to the builder's listener through the base
 * class's main-thread posting helpers.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;

import java.util.Locale;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

public class HttpJsonRequest extends HttpRequest<JSONObject> {
    public static final String PROTOCOL_CONTENT_TYPE = String.format(Locale.ENGLISH, "application/json; charset=%s",
            "utf-8");
    private static final String TAG = HttpJsonRequest.class.getName();
    protected HttpJsonRequestBuilder builder;
    @Getter(AccessLevel.PROTECTED)
    @Setter(AccessLevel.PROTECTED)
    private int connectTimeout;
    @Getter(AccessLevel.PROTECTED)
    @Setter(AccessLevel.PROTECTED)
    private int readTimeout;

    public HttpJsonRequest(@NonNull HttpJsonRequestBuilder builder) {
        this.builder = builder;
        this.headers = builder.headers();
        this.method = builder.method();
        this.connectTimeout = builder.connectTimeOut();
        // GET encodes the parameters into the URL through getUrl; every other method uses postUrl
        // with the path alone.
        this.baseUrl = generateBaseUrl(builder);
        this.body = generateBody(builder);
        this.contentType = PROTOCOL_CONTENT_TYPE;
        this.readTimeout = builder.readTimeout();
    }

    private String generateBaseUrl(HttpJsonRequestBuilder builder) {
        if (HttpMethod.GET == builder.method()) {
            return builder.restUtil().getUrl(builder.path(), builder.parameters());
        } else {
            return builder.restUtil().postUrl(builder.path());
        }
    }

    /**
     * The body is the parameters' JSON text for every method, GET included, and the empty string
     * when no parameters are set.
     */
    private String generateBody(HttpJsonRequestBuilder builder) {
        if (builder.parameters() != null) {
            return builder.parameters().toString();
        } else {
            return "";
        }
    }

    /**
     * deliverError and deliverNetworkError both call the same listener method, so the listener can
     * tell them apart only by the exception they carry.
     */
    @Override
    public void deliverError(@NonNull ActionException exception) {
        super.postMainThreadError(builder.listener(), exception);
    }

    @Override
    public void deliverNetworkError(ActionException exception) {
        super.postMainThreadError(builder.listener(), exception);
    }

    @Override
    public Response<JSONObject> parseResponse(@NonNull HttpResponse response) {
        // When the first parse of the content yields null, the raw content goes to the final
        // parse; otherwise the parsed object's text is parsed a second time. A JSONException at
        // any step is logged and replaced by an empty object, so this method returns a success
        // result even for unreadable content.
        JSONObject result;
        try {
            result = FastJsonAdapter.parseObject(
                    FastJsonAdapter.parseObject(response.getHttpContent()) == null ? response.getHttpContent()
                            : FastJsonAdapter.parseObject(response.getHttpContent()).toString());
        } catch (JSONException e) {
            Logger.error(TAG, "HttpJsonRequest parseResponse info failed");
            result = new JSONObject();
        }
        return Response.success(result);
    }

    @Override
    public void deliverResponse(@NonNull JSONObject response) {
        super.postMainThreadSuccess(builder.listener(), response);
    }

    /**
     * build reads the builder's values at that moment, so every setting must be made before it is
     * called.
     */
    public static class HttpJsonRequestBuilder extends HttpRequestBuilder<JSONObject> {
        public HttpJsonRequestBuilder(@NonNull RestUtil restUtil) {
            super(restUtil);
        }

        public HttpJsonRequest build() {
            return new HttpJsonRequest(this);
        }
    }
}
