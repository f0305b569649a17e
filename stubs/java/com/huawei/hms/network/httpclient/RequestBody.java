// Stand-in for the HMS network kit RequestBody, which no registry serves.
package com.huawei.hms.network.httpclient;

import okhttp3.MediaType;
import okio.BufferedSink;
import okio.Okio;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body written to the connection's stream. A length of -1 means unknown (sent chunked).
 */
public abstract class RequestBody {
    public abstract String contentType();

    public long contentLength() throws IOException {
        return -1;
    }

    public abstract void writeTo(OutputStream outputStream) throws IOException;

    okhttp3.RequestBody toOkHttp() {
        RequestBody body = this;
        return new okhttp3.RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType() == null ? null : MediaType.parse(body.contentType());
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeTo(sink.outputStream());
            }
        };
    }

    static RequestBody fromOkHttp(okhttp3.RequestBody okBody) {
        return new RequestBody() {
            @Override
            public String contentType() {
                return okBody.contentType() == null ? null : okBody.contentType().toString();
            }

            @Override
            public long contentLength() throws IOException {
                return okBody.contentLength();
            }

            @Override
            public void writeTo(OutputStream outputStream) throws IOException {
                BufferedSink sink = Okio.buffer(Okio.sink(outputStream));
                okBody.writeTo(sink);
                sink.flush();
            }

            @Override
            okhttp3.RequestBody toOkHttp() {
                return okBody;
            }
        };
    }
}
