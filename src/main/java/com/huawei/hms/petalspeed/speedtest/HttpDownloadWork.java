/*
 * Coordinates a multi-threaded HTTP download test: startWork launches eight DownloadRunnable tasks
 * on the supplied executor, and those tasks call back into onLoadProgress and onLoadError with
 * their index. The first connection waits once on the shared barrier before the work counts as
 * started. A byte mask tracks which threads are currently failing, and when all eight are failing
 * at the same time the work passes the barrier if it has not already done so and then cancels
 * itself.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedTestServer;

import java.util.Objects;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;

/**
 * MultiThreadHttpDownloadWork
 *
 * Implementation of multi-threaded download speed test
 *
 */
public class HttpDownloadWork extends SpeedTestWork {
    public static final String TAG = "HttpDownloadWork";

    public final ExecutorService executor;

    public final CyclicBarrier barrier;

    public final Object lock = new Object();

    public HttpDownloadWork(ExecutorService executorIn, CyclicBarrier cyclicBarrierIn) {
        Objects.requireNonNull(cyclicBarrierIn, "cyclicBarrier == null");
        Objects.requireNonNull(executorIn, "executorService == null");

        this.barrier = cyclicBarrierIn;
        this.executor = executorIn;
    }

    private void setThreadBit(boolean positive, int idx) {
        // A progress report clears the thread's bit and an error sets it. With eight threads,
        // indices 0 to 7 fill the whole byte, and the int result is narrowed back to a byte.
        threadMask = (byte) (positive ? threadMask & ~(1 << idx) : threadMask | (0x1 << idx));
    }

    private boolean allThreadsDone() {
        return threadMask == (byte) 0xFF;
    }

    @Override
    public void onLoadProgress(int index) {
        LogManager.i(TAG, "HttpDownloadWork connected, thread sequence is: " + index);
        // The lock lets only one thread await the barrier; the others wait on the lock and then
        // find started already true. If the await fails, started stays false and the next caller
        // tries again.
        synchronized (lock) {
            if (!started) {
                try {
                    // await
                    barrier.await();
                    started = true;
                } catch (BrokenBarrierException | InterruptedException e) {
                    // cyclicBarrier await exception
                    LogManager.w(TAG, "HttpDownloadWork cyclicBarrier.await exception.");
                }
            }
        }
        setThreadBit(true, index);
    }

    @Override
    public void onLoadError(int index, Exception exception) {
        LogManager.i(TAG, "aborted, thread sequence is: " + index + ", exception: " + exception);
        setThreadBit(false, index);
        this.error = exception;

        if (allThreadsDone()) {
            synchronized (lock) {
                if (!started) {
                    try {
                        // await
                        barrier.await();
                        started = true;
                    } catch (BrokenBarrierException | InterruptedException ex) {
                        // cyclicBarrier await exception
                        LogManager.w(TAG, "HttpDownloadWork cyclicBarrier.await exception.");
                    }
                }
            }
            cancel();
        }
    }

    @Override
    public void startWork(SpeedTestServer server) {
        EditableSpeedTestServer testtServer = (EditableSpeedTestServer) server;
        for (int i = 0; i < 8; i++) {
            DownloadRunnable runnable = new DownloadRunnable(i, testtServer, this);
            // add to list
            tasks.add(runnable);
            // execute task
            this.executor.execute(runnable);
        }
    }
}
