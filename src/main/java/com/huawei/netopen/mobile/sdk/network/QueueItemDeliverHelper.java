/*
 * Hands a response to the request's service on the Android main thread. deliveryResponse compares
 * the current looper with the main looper. Off the main thread it posts a ResponseTask to a
 * main-looper Handler and returns at once. On the main thread it calls doResponse directly and
 * synchronously.
 */
package com.huawei.netopen.mobile.sdk.network;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import javax.inject.Inject;

@NoArgsConstructor(onConstructor_ = @Inject)
public class QueueItemDeliverHelper {

    public void deliveryResponse(Request<?> request, Response<?> response) {
        if (myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new ResponseTask(request, response));
        } else {
            request.getService().doResponse(request, response);
        }
    }

    @VisibleForTesting
    protected Looper myLooper() {
        return Looper.myLooper();
    }

    @Getter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    @VisibleForTesting
    protected static final class ResponseTask implements Runnable {
        private final Request<?> req;
        private final Response<?> resp;

        ResponseTask(Request<?> req, Response<?> resp) {
            this.req = req;
            this.resp = resp;
        }

        @Override
        public void run() {
            req.getService().doResponse(req, resp);
        }
    }
}
