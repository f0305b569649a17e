package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.exception.SpeedTestException;
import com.huawei.hms.petalspeed.speedtest.exception.TestCancelledException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * define a speed test task, e.g. HTTP download or upload
 *
 */
public abstract class SpeedTestWork implements LoadManager.LoadListener {
    public static final String TAG = "SpeedTestWork";

    /**
     * whether the work is cancelled
     */
    public volatile boolean cancelled;

    /**
     * whether the work finish
     */
    public volatile boolean finished;

    /**
     * whether the work begin to load more data
     */
    public boolean started = false;

    /**
     * error
     */
    public Exception error;

    /**
     * bit mask of the threads' states, one bit per thread
     */
    public byte threadMask;

    // tasks started by the work
    public final List<CancellableTask> tasks = new CopyOnWriteArrayList<>();

    /**
     * cancel
     */
    public void cancel() {
        LogManager.i(TAG, "cancel");
        // Cancelling before any thread connected is ignored, so the cancelled flag stays false.
        if (!started) {
            // task not start
            LogManager.w(TAG, "SpeedTestWork has not started!");
            return;
        }
        this.cancelled = true;
        for (CancellableTask task : tasks) {
            task.cancel();
        }
    }

    public abstract void startWork(SpeedTestServer server);

    public void finish() {
        LogManager.i(TAG, "finish");
        this.finished = true;
    }

    public Exception resolveError() {
        // when task is canceled
        if (SpeedTestServiceImpl.getInstance().isCancelled() && !(error instanceof TestCancelledException)) {
            return new TestCancelledException("speed test cancelled.", error);
        } else {
            // Other errors are wrapped so callers always get a SpeedTestException; a null error is
            // wrapped too.
            if (!(error instanceof SpeedTestException)) {
                return new SpeedTestException("speed test exception.", error);
            }
            return error;
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isFinished() {
        return finished;
    }
}
