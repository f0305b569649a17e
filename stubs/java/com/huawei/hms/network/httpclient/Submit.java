// Stand-in for the HMS network kit Submit, which no registry serves; it runs an OkHttp call.
package com.huawei.hms.network.httpclient;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import java.io.IOException;

/**
 * One execution of a request, synchronous or enqueued, that can be cancelled.
 *
 * @param <T> body type
 */
public class Submit<T> {
    private final Call call;
    private final RequestFinishedInfo info;

    Submit(OkHttpClient client, Request request) {
        info = new RequestFinishedInfo(request.url);
        call = client.newCall(request.toOkHttp().newBuilder().tag(RequestFinishedInfo.class, info).build());
    }

    public Response<T> execute() throws IOException {
        return new Response<>(call.execute());
    }

    public void enqueue(Callback<T> callback) {
        Submit<T> submit = this;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(submit, e);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                try {
                    callback.onResponse(submit, new Response<>(response));
                } catch (IOException e) {
                    callback.onFailure(submit, e);
                }
            }
        });
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }

    /**
     * Timings and addresses of the exchange, filled in as it runs.
     */
    public RequestFinishedInfo getRequestFinishedInfo() {
        return info;
    }
}
