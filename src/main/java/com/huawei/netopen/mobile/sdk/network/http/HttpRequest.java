/*
 * Base type for HTTP requests, holding the URL, body, content type, headers and method as plain
 * fields. Subclasses supply the timeouts, parsing and delivery. The two posting helpers make each
 * listener callback run on the Android main thread.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import android.os.Handler;
import android.os.Looper;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.network.NetworkRequest;

import java.util.Map;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

public abstract class HttpRequest<T> implements NetworkRequest<T> {
    @Setter
    @Getter
    protected String baseUrl;
    @Getter
    @Setter
    protected String body;

    @Setter
    @Getter
    protected String contentType;

    @Setter
    @Getter
    protected Map<String, String> headers;

    @Setter
    @Getter
    protected HttpMethod method;

    protected abstract int getConnectTimeout();

    protected abstract int getReadTimeout();

    public abstract void deliverError(ActionException exception);

    public abstract void deliverNetworkError(ActionException exception);

    @Override
    public Map<String, String> getHeader() {
        return getHeaders();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.REMOTE;
    }

    protected abstract Response<T> parseResponse(HttpResponse response);

    /**
     * Removes leading and trailing whitespace from the stored URL; a null URL stays null.
     */
    public String getBaseUrl() {
        return baseUrl != null ? baseUrl.trim() : null;
    }

    /**
     * From any other thread, including one with no looper, where myLooper returns null, the
     * callback is posted to the main looper and runs later. On the main thread it runs at once,
     * before this method returns.
     */
    protected void postMainThreadError(final Response.Listener<T> listener, final ActionException e) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(e));
        } else {
            listener.onError(e);
        }
    }

    protected void postMainThreadSuccess(final Response.Listener<T> listener, final T response) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(response));
        } else {
            listener.onSuccess(response);
        }
    }

    protected abstract void deliverResponse(T response);

    /**
     * Maps the NetworkRequest header accessor onto the headers field, as getHeader does for
     * reading.
     */
    @Override
    public void setHeader(@NonNull Map<String, String> header) {
        setHeaders(header);
    }
}
