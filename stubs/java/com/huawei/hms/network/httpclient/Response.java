// Stand-in for the HMS network kit Response, which no registry serves; it wraps an OkHttp response.
package com.huawei.hms.network.httpclient;

import java.io.Closeable;

/**
 * An HTTP response. A 2xx response carries its body in getBody, any other in getErrorBody.
 *
 * @param <T> body type
 */
public class Response<T> implements Closeable {
    final okhttp3.Response raw;
    private final T body;
    private final ResponseBody errorBody;

    @SuppressWarnings("unchecked")
    Response(okhttp3.Response raw) {
        this.raw = raw;
        ResponseBody wrapped = raw.body() == null ? null : new ResponseBody(raw.body());
        this.body = raw.isSuccessful() ? (T) wrapped : null;
        this.errorBody = raw.isSuccessful() ? null : wrapped;
    }

    public int getCode() {
        return raw.code();
    }

    public String getMessage() {
        return raw.message();
    }

    public boolean isOK() {
        return raw.isSuccessful();
    }

    public T getBody() {
        return body;
    }

    public ResponseBody getErrorBody() {
        return errorBody;
    }

    @Override
    public void close() {
        raw.close();
    }
}
