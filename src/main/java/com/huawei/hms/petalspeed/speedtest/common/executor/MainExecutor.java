/*
 * Adapts the Android main thread to the Executor interface, so code written against an Executor
 * can send work to the UI thread.
 */
package com.huawei.hms.petalspeed.speedtest.common.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainExecutor implements Executor {

    public static final MainExecutor EXECUTOR = new MainExecutor();

    public final Handler handler;

    public MainExecutor() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static MainExecutor getInstance() {
        return EXECUTOR;
    }

    @Override
    public void execute(Runnable runnable) {
        // Queues the runnable on the main looper's message queue instead of running it inline,
        // even when called from the main thread.
        handler.post(runnable);
    }
}
