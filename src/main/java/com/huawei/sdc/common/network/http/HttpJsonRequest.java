/*
 * Sends a JSON request built from an HttpJsonRequestBuilder. The builder's path, method, headers,
 * timeouts and parameters are copied at construction, and the parameters become the JSON body
 * string. Responses are parsed into an org.json JSONObject. Success and error are handed to the
 * builder's listener on the main thread through HttpRequest's posting helpers.
 */
package com.huawei.sdc.common.network.http;

import com.alibaba.fastjson.JSON;
import com.huawei.sdc.common.network.ActionException;
import com.huawei.sdc.utils.MyLogUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpJsonRequest extends HttpRequest<JSONObject> {

    public static final String PROTOCOL_CONTENT_TYPE = String.format(Locale.ENGLISH,
            "application/json; charset=%s", "utf-8");
    private static final String TAG = HttpJsonRequest.class.getName();

    protected HttpJsonRequestBuilder builder;

    private int connectTimeout;

    private int readTimeout;

    /**
     * The chained setters return HttpRequestBuilder, so build is reachable only on a reference
     * typed as HttpJsonRequestBuilder, not at the end of a chain.
     */
    public static class HttpJsonRequestBuilder extends HttpRequestBuilder<JSONObject> {

        public HttpJsonRequest build() {
            return new HttpJsonRequest(this);
        }
    }

    public HttpJsonRequest(HttpJsonRequestBuilder builder) {
        this.headers = builder.headers();
        this.method = builder.method();
        // The request URL is taken from the builder's path.
        this.baseUrl = builder.path();
        this.body = generateBody(builder);
        this.contentType = PROTOCOL_CONTENT_TYPE;
        this.builder = builder;
        this.connectTimeout = builder.connectTimeOut();
        this.readTimeout = builder.readTimeout();
    }

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    protected void deliverError(ActionException error) {
        super.postMainThreadError(builder.listener(), error);
    }

    @Override
    protected void deliverNetworkError(ActionException error) {
        super.postMainThreadError(builder.listener(), error);
    }

    @Override
    public Response<JSONObject> parseResponse(HttpResponse response) {
        JSONObject obj;
        try {
            // The content is parsed by fastjson, and its re-serialized text is parsed again by
            // org.json, e.g. {"a":1} becomes an equal JSONObject. When fastjson returns null, the
            // raw text goes to org.json instead, and a JSONException from either library lands in
            // the catch.
            obj = new JSONObject(JSON.parseObject(response.getHttpContent()) == null ?
                    response.getHttpContent() : JSON.parseObject(response.getHttpContent()).toJSONString());
        }catch (JSONException | com.alibaba.fastjson.JSONException e) {
            MyLogUtils.processLog("HttpJsonRequest parseResponse info failed.");
            obj = new JSONObject();
        }

        // Always reported as success: unparseable content yields an empty JSONObject rather than
        // an error Response.
        return Response.success(obj);
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        super.postMainThreadSuccess(builder.listener(), response);
    }

    /**
     * 接口要求的请求body
     * @param builder builder
     * @return 请求参数的字符串形式，无参数时为空串
     */
    private String generateBody(HttpJsonRequestBuilder builder) {
        return builder.parameters() != null ? builder.parameters().toString() : "";
    }
}
