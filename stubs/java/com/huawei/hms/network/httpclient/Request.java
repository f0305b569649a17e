// Stand-in for the HMS network kit Request, which no registry serves; it carries an OkHttp request's parts.
package com.huawei.hms.network.httpclient;

import okhttp3.Headers;

import java.util.List;
import java.util.Map;

/**
 * An HTTP request: url, method, headers and an optional body.
 */
public class Request {
    final String url;
    final String method;
    final Headers headers;
    final RequestBody body;
    final String options;

    Request(Builder builder) {
        this.url = builder.url;
        this.body = builder.body;
        // Without a method, a request with a body is a POST and one without a GET.
        this.method = builder.method != null ? builder.method : (builder.body != null ? "POST" : "GET");
        this.headers = builder.headers.build();
        this.options = builder.options;
    }

    static Request fromOkHttp(okhttp3.Request request) {
        Builder builder = new Builder().url(request.url().toString()).method(request.method());
        builder.headers.addAll(request.headers());
        if (request.body() != null) {
            builder.requestBody(RequestBody.fromOkHttp(request.body()));
        }
        return builder.build();
    }

    okhttp3.Request toOkHttp() {
        okhttp3.RequestBody okBody = body != null ? body.toOkHttp() : null;
        if (okBody == null && ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method))) {
            okBody = okhttp3.RequestBody.create(new byte[0], null);
        }
        return new okhttp3.Request.Builder().url(url).headers(headers).method(method, okBody).build();
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Header names are lower case.
     */
    public Map<String, List<String>> getHeaders() {
        return headers.toMultimap();
    }

    public RequestBody getBody() {
        return body;
    }

    public Builder newBuilder() {
        Builder builder = new Builder().url(url).method(method).options(options);
        builder.headers.addAll(headers);
        builder.body = body;
        return builder;
    }

    /**
     * Builds a request.
     */
    public static class Builder {
        String url;
        String method;
        final Headers.Builder headers = new Headers.Builder();
        RequestBody body;
        String options;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.add(name, value);
            return this;
        }

        public Builder requestBody(RequestBody body) {
            this.body = body;
            return this;
        }

        /**
         * Per-request kit options (JSON); kept but not acted on.
         */
        public Builder options(String options) {
            this.options = options;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
