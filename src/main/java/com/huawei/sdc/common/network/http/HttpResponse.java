/*
 * Plain holder for an HTTP response's status code, headers and body text;
 * HttpJsonRequest.parseResponse reads the body text.
 */
package com.huawei.sdc.common.network.http;

import java.util.List;
import java.util.Map;

/**
 * http响应类
 */
public class HttpResponse {
    /**
     * Each header name maps to all of its values, since a header may repeat.
     */
    private Map<String, List<String>> headers;

    private String httpContent;

    /**
     * Reads 0 until setStatusCode is called.
     */
    private int statusCode;

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public String getHttpContent() {
        return httpContent;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public void setHttpContent(String httpContent) {
        this.httpContent = httpContent;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
