/*
 * Holds the SDK's executors in one injected singleton, each created when the object is built and
 * exposed through Lombok getters, while execute() hands a task to the fixed default pool. The
 * pools differ in size and lifetime: one cached pool that grows on demand, pools sized by CPU
 * count or fixed at five threads, a scheduled pool, a single-thread executor, and a pool whose
 * idle threads time out.
 */
package com.huawei.netopen.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;

/**
 * The SDK's shared thread pools; threads are started on first use.
 */
@Singleton
@Getter
public class ThreadUtils {
    /**
     * Never fewer than two threads: 8 cores give 8, a single core gives 2.
     */
    private static final int DEFAULT_POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());

    private static final int FIXED_POOL_SIZE = 5;

    private static final long IDLE_SECONDS = 60L;

    private final ExecutorService cachedExecutorService = Executors.newCachedThreadPool();

    private final ExecutorService defaultExecutorService = Executors.newFixedThreadPool(DEFAULT_POOL_SIZE);

    private final ScheduledExecutorService defaultScheduledExecutorService =
        Executors.newScheduledThreadPool(DEFAULT_POOL_SIZE);

    private final ExecutorService fixedExecutorService = Executors.newFixedThreadPool(FIXED_POOL_SIZE);

    private final ExecutorService singleExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Its threads end after a minute without work, so it holds no thread while idle.
     */
    private final ExecutorService timeoutExecutorService = newTimeoutExecutorService();

    @Inject
    public ThreadUtils() {
    }

    /**
     * Runs the task on the default pool.
     */
    public void execute(Runnable runnable) {
        defaultExecutorService.execute(runnable);
    }

    private static ExecutorService newTimeoutExecutorService() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(DEFAULT_POOL_SIZE, DEFAULT_POOL_SIZE, IDLE_SECONDS,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Because the maximum equals the core size, the 60-second keep-alive would otherwise never
        // apply, and the core threads would live forever.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
