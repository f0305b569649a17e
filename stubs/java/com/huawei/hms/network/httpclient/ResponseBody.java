// Stand-in for the HMS network kit ResponseBody, which no registry serves; it wraps an OkHttp body.
package com.huawei.hms.network.httpclient;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * A response body, read once.
 */
public class ResponseBody implements Closeable {
    private final okhttp3.ResponseBody body;

    ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public InputStream getInputStream() {
        return body.byteStream();
    }

    public byte[] bytes() throws IOException {
        return body.bytes();
    }

    public Reader charStream() {
        return body.charStream();
    }

    @Override
    public void close() {
        body.close();
    }
}
