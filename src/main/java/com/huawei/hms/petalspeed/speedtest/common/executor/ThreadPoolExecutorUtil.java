/*
 * Runs tasks on a cached pool, which reuses idle workers and adds new ones when all are busy;
 * callers share one instance.
 */
package com.huawei.hms.petalspeed.speedtest.common.executor;

import java.util.concurrent.ExecutorService;

public class ThreadPoolExecutorUtil {
    public static final String THREAD_NAME = "Speed_Pool_thread";

    public static volatile ThreadPoolExecutorUtil instance;

    public final ExecutorService executor;

    public ThreadPoolExecutorUtil() {
        // Workers are named SpeedTest_Speed_Pool_thread_0, _1 and so on, and an idle one ends
        // after the cached pool's 60-second keep-alive.
        this.executor = ExecutorsUtils.newCachedThreadPool(THREAD_NAME);
    }

    public static ThreadPoolExecutorUtil getInstance() {
        if (instance == null) {
            instance = new ThreadPoolExecutorUtil();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
