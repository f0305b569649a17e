/*
 * Holds four process-wide executors that are created when the class loads and are never shut down
 * in this class. Callers reach three of them through getters and the cached pool only through
 * execute.
 */
package com.huawei.netopen.homenetwork.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The type Thread pools.
 */
public final class ThreadPools {
    private static ExecutorService cachedPool = Executors.newCachedThreadPool(Executors.defaultThreadFactory());

    /**
     * Sized at twice the processor count, so 8 threads on a 4-core device.
     */
    private static ExecutorService fixedPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2, Executors.defaultThreadFactory());

    /**
     * Runs submitted tasks one at a time, in submission order.
     */
    private static ExecutorService singlePool = Executors.newSingleThreadExecutor();

    /**
     * With 4 processors this keeps 40 core threads and allows up to 64; the queue has no bound, so
     * submissions wait instead of being rejected for lack of capacity.
     */
    private static ExecutorService workerPool = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors() * 10,
            Runtime.getRuntime().availableProcessors() * 16, 0L, TimeUnit.NANOSECONDS,
            new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory());

    private ThreadPools() {

    }

    /**
     * Gets worker pool.
     *
     * @return the worker pool
     */
    public static ExecutorService getWorkerPool() {
        return workerPool;
    }

    /**
     * Gets fixed pool.
     *
     * @return the fixed pool
     */
    public static ExecutorService getFixedPool() {
        return fixedPool;
    }

    /**
     * Gets single pool.
     *
     * @return the single pool
     */
    public static ExecutorService getSinglePool() {
        return singlePool;
    }

    /**
     * Execute.
     *
     * @param runnable the runnable
     */
    public static void execute(Runnable runnable) {
        cachedPool.execute(runnable);
    }
}
