/*
 * Hands analytics work to one worker thread that runs tasks one after another in submission order;
 * callers reach it through a shared instance.
 */
package com.huawei.hms.petalspeed.speedtest.common.executor;

import java.util.concurrent.ExecutorService;

public class HiAnalyticsExecutorUtil {
    public static final String THREAD_NAME = "HiAnalytics_thread";

    public static volatile HiAnalyticsExecutorUtil instance;

    public final ExecutorService executor;

    public HiAnalyticsExecutorUtil() {
        this.executor = ExecutorsUtils.newSingleThreadExecutor(THREAD_NAME);
    }

    public static HiAnalyticsExecutorUtil getInstance() {
        // Creates the instance on the first call that finds the field null; later calls reuse the
        // stored one.
        if (instance == null) {
            instance = new HiAnalyticsExecutorUtil();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
