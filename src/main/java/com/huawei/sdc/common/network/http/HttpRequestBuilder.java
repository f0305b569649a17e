/*
 * Mutable builder collecting a request's path, host, method, headers, JSON parameters, timeouts
 * and result listener. Its setters return the builder for chaining, and same-named no-argument
 * methods read the values back.
 */
package com.huawei.sdc.common.network.http;

import java.util.Map;

import org.json.JSONObject;

public class HttpRequestBuilder<T> {

    /**
     * Timeouts stay 0 until set, and their setters return void, so they cannot be chained.
     */
    private int connectTimeOut;

    private Map<String, String> headers;

    private String host;

    private Response.Listener<T> listener;

    /**
     * Requests default to GET when no method is given.
     */
    private HttpMethod method = HttpMethod.GET;

    /**
     * HttpJsonRequest sends its toString form as the body, or an empty string when it is null.
     */
    private JSONObject parameters;

    private String path;

    private int readTimeout;

    public HttpRequestBuilder() {

    }

    public int connectTimeOut() {
        return connectTimeOut;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public HttpRequestBuilder<T> headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public HttpRequestBuilder<T> host(String host) {
        this.host = host;
        return this;
    }

    public HttpRequestBuilder<T> listener(Response.Listener<T> listener) {
        this.listener = listener;
        return this;
    }

    public HttpRequestBuilder<T> method(HttpMethod method) {
        this.method = method;
        return this;
    }

    public HttpRequestBuilder<T> parameters(JSONObject parameters) {
        this.parameters = parameters;
        return this;
    }

    public HttpRequestBuilder<T> path(String path) {
        this.path = path;
        return this;
    }

    public int readTimeout() {
        return readTimeout;
    }

    /**
     * Same effect as method(HttpMethod), but returns nothing.
     */
    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void connectTimeOut(int connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
    }

    /**
     * Null is allowed; OkHttpQueue.add gives the built request an empty map in that case.
     */
    public Map<String, String> headers() {
        return headers;
    }

    public String host() {
        return host;
    }

    public Response.Listener<T> listener() {
        return listener;
    }

    public HttpMethod method() {
        return method;
    }

    public JSONObject parameters() {
        return parameters;
    }

    public String path() {
        return path;
    }


    public void readTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

}
