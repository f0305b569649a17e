/*
 * Runs the multi-threaded HTTP upload test the same way the download work runs its download: eight
 * UploadTask workers are started on the executor and report back by index. A progress report waits
 * once on the shared barrier before marking the work started, and it clears the thread's bit in
 * the mask. Errors set the bit, and once every bit is set the work makes sure the barrier has been
 * passed and then cancels itself.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedTestServer;

import java.util.Objects;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;

/**
 * MultiThreadHttpUploadWork
 *
 * Implement the content of multi-threaded upload test
 *
 */
public class HttpUploadWork extends SpeedTestWork {
    public static final String TAG = "HttpUploadWork";

    public final CyclicBarrier barrier;

    public final ExecutorService executor;

    public final Object lock = new Object();

    public HttpUploadWork(ExecutorService executorService, CyclicBarrier cyclicBarrier) {
        Objects.requireNonNull(cyclicBarrier, "cyclicBarrier == null");
        Objects.requireNonNull(executorService, "executorService == null");

        this.barrier = cyclicBarrier;
        this.executor = executorService;
    }

    private void setThreadBit(boolean positive, int idx) {
        // Example: with threads 0 and 2 failing the mask is 0b00000101, and a progress call from
        // thread 2 leaves 0b00000001. Only when all eight bits are set does the mask equal (byte)
        // 0xFF, which is -1.
        threadMask = (byte) (positive ? threadMask & ~(1 << idx) : threadMask | (0x1 << idx));
    }

    private boolean allThreadsDone() {
        return threadMask == (byte) 0xFF;
    }

    @Override
    public void onLoadProgress(int index) {
        LogManager.i(TAG, "HttpUploadWork connected, thread sequence is: " + index);
        synchronized (lock) {
            if (!started) {
                try {
                    // await
                    barrier.await();
                    started = true;
                } catch (BrokenBarrierException | InterruptedException e) {
                    LogManager.w(TAG, "HttpDownloadWork cyclicBarrier.await exception.");
                }
            }
        }
        setThreadBit(true, index);
    }

    @Override
    public void onLoadError(int index, Exception exception) {
        LogManager.i(TAG, "HttpUploadWork aborted, thread sequence is: " + index + ", exception: " + exception);
        setThreadBit(false, index);
        this.error = exception;

        // Awaiting here keeps the barrier's other side from waiting forever when no thread ever
        // connected. This must happen before cancel(), because cancel() in SpeedTestWork does
        // nothing unless started is true.
        if (allThreadsDone()) {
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
            cancel();
        }
    }

    @Override
    public void startWork(SpeedTestServer server) {
        EditableSpeedTestServer testServer = (EditableSpeedTestServer) server;
        for (int i = 0; i < 8; i++) {
            UploadTask task = new UploadTask(i, testServer, this);
            tasks.add(task);
            this.executor.execute(task);
        }
    }
}
