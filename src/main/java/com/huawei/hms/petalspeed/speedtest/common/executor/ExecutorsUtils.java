package com.huawei.hms.petalspeed.speedtest.common.executor;

import com.huawei.hms.petalspeed.speedtest.common.StringBuilderFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pool tool class.
 */

public class ExecutorsUtils {
    public static final String THREAD_NAME_PREFIX = "SpeedTest_";

    /**
     * A null, empty or whitespace-only name throws NullPointerException rather than
     * IllegalArgumentException.
     */
    public static ThreadFactory createThreadFactory(final String threadName) {
        if (threadName == null || threadName.trim().isEmpty()) {
            throw new NullPointerException("ThreadName is empty");
        }
        // Each factory has its own counter, so thread names restart at 0 for every pool. For
        // example, "db_thread" gives "SpeedTest_db_thread_0".
        return new ThreadFactory() {
            public final AtomicInteger threadCounter = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                // The pool name sits between the fixed prefix and the counter. Two pools created
                // with the same name produce threads with the same names.
                return new Thread(r, StringBuilderFactory.createStringBuilder(THREAD_NAME_PREFIX).append(threadName)
                    .append("_")
                    .append(threadCounter.getAndIncrement())
                    .toString());
            }
        };
    }

    /**
     * Create a cacheable thread pool, if the thread pool length exceeds the processing requirement, the recycled thread (60 seconds not to be executed) can be flexibly recycled.
     *
     * @param threadName Thread pool name
     * @return A cacheable thread pool
     */
    public static ExecutorService newCachedThreadPool(String threadName) {
        // Idle threads are reclaimed after 60 seconds, and the number of threads has no upper
        // bound.
        return Executors.newCachedThreadPool(createThreadFactory(threadName));
    }

    /**
     * Creates a thread pool of fixed length, controlling the maximum number of concurrent threads that can be controlled, and the excess threads will stay in the waiting for processing queue.
     *
     * @param nThreads   The length of the created thread pool is nThreads
     * @param threadName Thread pool name
     * @return Fixed length thread pool created
     */
    public static ExecutorService newFixedThreadPool(int nThreads, String threadName) {
        // nThreads must be positive or the JDK throws IllegalArgumentException. Extra tasks wait
        // in an unbounded queue.
        return Executors.newFixedThreadPool(nThreads, createThreadFactory(threadName));
    }

    /**
     * Create a scheduled thread pool to support regular and periodic task execution
     *
     * @param corePoolSize The length of the pool is set to corePoolSize
     * @param threadName   Thread pool name
     * @return Scheduled thread pool created
     */
    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize, String threadName) {
        // A negative corePoolSize makes the JDK throw IllegalArgumentException.
        return Executors.newScheduledThreadPool(corePoolSize, createThreadFactory(threadName));
    }

    /**
     * Create a single-threaded thread pool, it will use a single work thread to perform the tasks one after another in submission order
     *
     * @param threadName Thread pool name
     * @return Created single thread pool
     */
    public static ExecutorService newSingleThreadExecutor(String threadName) {
        // If a task throws, a new worker thread replaces the old one, and the counter suffix goes
        // up for it.
        return Executors.newSingleThreadExecutor(createThreadFactory(threadName));
    }
}
