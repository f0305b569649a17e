/*
 * Base class holding a request's URL, method, headers, body and content type for the network
 * layer; subclasses supply response parsing, timeouts and delivery. The two post helpers make
 * listener callbacks run on Android's main thread, whatever thread the request finished on.
 */
package com.huawei.sdc.common.network.http;

import android.os.Handler;
import android.os.Looper;

import com.huawei.sdc.common.network.ActionException;

import java.util.Map;

public abstract class HttpRequest<T> implements NetworkRequest<T> {

    protected String body;

    protected String contentType;

    protected String baseUrl;

    protected Map<String, String> headers;

    protected HttpMethod method;

    public String getBaseUrl() {
        // Surrounding whitespace is trimmed on read, and a null URL stays null.
        return baseUrl != null ? baseUrl.trim() : null;
    }

    public String getBody() {
        return body;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * getHeader and setHeader satisfy NetworkRequest by forwarding to the plural accessors, which
     * share one field.
     */
    public Map<String, String> getHeader() {
        return getHeaders();
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpMethod getMethod() {
        return method;
    }

    protected void postMainThreadError(final Response.Listener<T> listener, ActionException error) {

        // Off the main thread the callback is queued to the main Looper and runs later; on the
        // main thread it runs at once. The listener must not be null.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
        } else {
            listener.onError(error);
        }
    }

    protected void postMainThreadSuccess(final Response.Listener<T> listener, T response) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(response));
        } else {
            listener.onSuccess(response);
        }
    }

    public void setHeader(Map<String, String> headers) {
        setHeaders(headers);
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    //------------------------------以下方法由子类按需实现------------------------------

    protected abstract Response<T> parseResponse(HttpResponse httpResponse);

    /**
     * These delivery hooks do nothing unless a subclass overrides them.
     */
    protected void deliverResponse(T response) {

    }

    protected void deliverError(ActionException error) {

    }

    protected void deliverNetworkError(ActionException error) {

    }

    protected abstract int getConnectTimeout();

    protected abstract int getReadTimeout();
}
