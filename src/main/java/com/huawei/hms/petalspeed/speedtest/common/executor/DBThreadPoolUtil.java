/*
 * Queues database work onto one worker thread, so tasks run one after another in submission order;
 * callers reach it through a shared instance.
 */
package com.huawei.hms.petalspeed.speedtest.common.executor;

import java.util.concurrent.ExecutorService;

public class DBThreadPoolUtil {
    public static final String THREAD_NAME = "db_thread";

    public static volatile DBThreadPoolUtil instance;

    public final ExecutorService executor;

    public DBThreadPoolUtil() {
        // The worker is named from the shared prefix, this name and a counter, so the first one is
        // SpeedTest_db_thread_0.
        executor = ExecutorsUtils.newSingleThreadExecutor( THREAD_NAME);
    }

    public static DBThreadPoolUtil getInstance() {
        if (instance == null) {
            instance = new DBThreadPoolUtil();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
