// Stand-in for the HMS network kit Callback, which no registry serves.
package com.huawei.hms.network.httpclient;

import java.io.IOException;

/**
 * Told the outcome of an enqueued submit.
 *
 * @param <T> body type
 */
public abstract class Callback<T> {
    public abstract void onResponse(Submit<T> submit, Response<T> response) throws IOException;

    public abstract void onFailure(Submit<T> submit, Throwable throwable);
}
