/*
 * Collects requests from the application in a bounded queue and fans them out on one background
 * thread. add offers a request, or reports the -11 error through its callback on the main thread
 * when the queue is full. start launches a RequestDispatcher, which keeps taking requests and
 * passing each one to every DeliveryQueue in the injected map. When it finds the queue empty it
 * clears dispatching and ends. add never starts dispatching, so a request added after the
 * dispatcher ends waits for the next start.
 */
package com.huawei.netopen.mobile.sdk.network;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import javax.inject.Singleton;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * Concrete class for processing the requests from application
 */
@Singleton
public class RequestQueue {

    private static final String TAG = RequestQueue.class.getName();

    /**
     * Serves both as the queue's capacity and as the limit add checks, so changing it changes
     * both.
     */
    @VisibleForTesting
    protected static final int DEFAULT_QUEUE_SIZE = 30;

    /**
     * Pause after an interrupted take before the loop tries again.
     */
    private static final long WAIT_IN_MS = 10L;

    /**
     * Volatile because start sets it and the dispatcher thread clears it, both under the lock.
     */
    @VisibleForTesting
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    protected volatile boolean dispatching;

    @Setter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    private LinkedBlockingQueue<Request<?>> requestLinkedBlockingQueue = new LinkedBlockingQueue<>(DEFAULT_QUEUE_SIZE);

    /**
     * One worker thread; together with the dispatching flag it keeps at most one dispatcher taking
     * from the queue.
     */
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    private ExecutorService dispatchSinglePool = Executors.newSingleThreadExecutor();

    /**
     * Keys appear only in log output; each value receives every dispatched request.
     */
    @NonNull
    @Getter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    final Map<String, DeliveryQueue> queues;

    @Inject
    public RequestQueue(@Named @NonNull final Map<String, DeliveryQueue> queues) {
        this.queues = queues;
    }

    /**
     * Add request to the queue
     *
     * @param request Request&lt;?&gt;
     */
    public void add(final Request<?> request) {
        // The size check and offer are separate steps, so concurrent callers can both pass the
        // check; a request that finds the queue full gets error -11 through its callback on the
        // main thread.
        if (requestLinkedBlockingQueue.size() >= DEFAULT_QUEUE_SIZE || !requestLinkedBlockingQueue.offer(request)) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(new FullQueueResponseTask(request));
            } else {
                request.getCallback().exception(new ActionException("-11"));
            }
        }
    }

    /**
     * Synchronized on the same monitor the dispatcher holds for its empty check, so the flag
     * cannot be set and cleared at once. While it is true, start only logs; once the dispatcher
     * has cleared it, the next start launches a new dispatcher.
     */
    public synchronized void start() {
        if (dispatching) {
            Logger.info(TAG, "dispatcher has already been working ");
            return;
        }
        dispatching = true;
        dispatchSinglePool.execute(new RequestDispatcher());
    }

    @VisibleForTesting
    protected static final class FullQueueResponseTask implements Runnable {
        @Getter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
        private final Request<?> req;

        FullQueueResponseTask(Request<?> req) {
            this.req = req;
        }

        @Override
        public void run() {
            // Same error the main-thread branch of add raises, delivered here after being posted
            // to the main looper.
            req.getCallback().exception(new ActionException("-11"));
        }
    }

    @VisibleForTesting
    protected class RequestDispatcher implements Runnable {
        @Override
        public void run() {
            for (; ; ) {
                synchronized (RequestQueue.this) {
                    // The empty check is locked but take is not. This loop is the only code here
                    // that removes items, so a queue seen as non-empty still holds an item when
                    // take runs.
                    if (requestLinkedBlockingQueue.isEmpty()) {
                        // Cleared under the lock so that a later start can launch a new dispatcher.
                        dispatching = false;
                        break;
                    }
                }

                try {
                    Request<?> request = requestLinkedBlockingQueue.take();

                    // Every queue gets the same Request object, in the map's iteration order.
                    for (Map.Entry<String, DeliveryQueue> entry : queues.entrySet()) {
                        Logger.debug(TAG, "Dispatching to queue: %s", entry.getKey());
                        entry.getValue().add(request);
                    }
                } catch (InterruptedException e) {
                    // The interrupted take removed nothing, so no request is lost; after a 10 ms
                    // pause the loop rechecks the queue. Interruption never ends the dispatcher;
                    // only an empty queue does.
                    Logger.error(TAG, "Error happened when taking request from requestQueue. Retry immediately...");
                    try {
                        Thread.sleep(WAIT_IN_MS);
                    } catch (InterruptedException interruptedException) {
                        Logger.error(TAG, "RequestDispatcher error cause interruptedException");
                        // Restores the interrupt status the exception cleared. If the queue is
                        // still non-empty, the next take throws at once and comes back through
                        // this handler.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }
}
