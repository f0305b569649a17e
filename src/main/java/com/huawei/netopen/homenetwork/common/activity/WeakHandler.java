/*
 * Handler that passes each message to a callback it holds only weakly, so pending messages do not
 * keep that callback reachable. Once the callback has been collected, messages are dropped.
 */
package com.huawei.netopen.homenetwork.common.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * the weak handler for reference view if necessary
 *
 */
public class WeakHandler<T extends WeakHandler.MessageCallback> extends Handler {
    private final WeakReference<T> ref;

    public WeakHandler(T t) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be built on a
        // thread that has one.
        super();
        ref = new WeakReference<>(t);
    }

    public WeakHandler(Looper looper, T t) {
        super(looper);
        ref = new WeakReference<>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T t = ref.get();
        // Null means the callback was collected, and the message is silently ignored.
        if (t != null)
            t.onMessage(msg);
    }

    public interface MessageCallback {
        void onMessage(Message msg);
    }
}
