/*
 * Runs tasks on one shared ThreadPoolExecutor and reports its counters. submit returns a Future
 * for a Callable, join runs a Runnable without one and always returns true, and info gives a
 * snapshot of pool figures as strings.
 */
package com.huawei.sdc.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtil {
    private static final int CORE_POOL_SIZE = 10;
    private static final int MAXIMUM_POOL_SIZE = 50;
    private static final long KEEP_ALIVE_TIME = 300;
    /**
     * Tasks go to new threads until 10 exist, then wait in the queue of 200, then get extra
     * threads up to 50. With 50 threads busy and 200 queued, the default policy rejects further
     * tasks with RejectedExecutionException. Threads above the core 10 stop after 300 idle
     * seconds.
     */
    private static ThreadPoolExecutor THREAD_EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_TIME,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(200),
            threadFactory()
    );

    public static <T> Future<T> submit(Callable<T> task) {
        task.getClass().getName();
        return THREAD_EXECUTOR.submit(task);
    }

    public static Boolean join(Runnable task) {
        task.getClass().getName();
        THREAD_EXECUTOR.execute(task);
        return true;
    }

    private static ThreadFactory threadFactory() {
        // Each thread is named with a random UUID, so thread names don't show which task or pool
        // they belong to.
        return r -> {
            String uuid = UUID.randomUUID().toString();
            return new Thread(r, uuid);
        };
    }

    /**
     * Figures are read one by one while the pool keeps running, so they may not agree with each
     * other exactly.
     */
    public static Map<String, String> info() {
        long taskCount = THREAD_EXECUTOR.getTaskCount();
        long completedTaskCount = THREAD_EXECUTOR.getCompletedTaskCount();
        int largestPoolSize = THREAD_EXECUTOR.getLargestPoolSize();
        int poolSize = THREAD_EXECUTOR.getPoolSize();
        int corePoolSize = THREAD_EXECUTOR.getCorePoolSize();
        int maximumPoolSize = THREAD_EXECUTOR.getMaximumPoolSize();
        int activeCount = THREAD_EXECUTOR.getActiveCount();
        int size = THREAD_EXECUTOR.getQueue().size();
        Map<String, String> map = new HashMap<>();
        map.put("taskCount", String.valueOf(taskCount));
        map.put("completedTaskCount", String.valueOf(completedTaskCount));
        map.put("largestPoolSize", String.valueOf(largestPoolSize));
        map.put("poolSize", String.valueOf(poolSize));
        map.put("activeCount", String.valueOf(activeCount));
        map.put("workQueueSize", String.valueOf(size));
        map.put("corePoolSize", String.valueOf(corePoolSize));
        map.put("maximumPoolSize", String.valueOf(maximumPoolSize));
        return map;
    }
}
