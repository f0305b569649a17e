/*
 * Wraps a scheduled pool with three core threads that runs tasks at once or after a delay; callers
 * share one instance through getInstance.
 */
package com.huawei.hms.petalspeed.speedtest.common.executor;

import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ScheduledThreadPoolUtil {
    public static final String THREAD_NAME = "scheduled";

    public static volatile ScheduledThreadPoolUtil instance;

    public final ScheduledExecutorService executor;

    public ScheduledThreadPoolUtil() {
        // Up to three due tasks can run at the same time, on workers named SpeedTest_scheduled_0,
        // SpeedTest_scheduled_1 and so on.
        this.executor = ExecutorsUtils.newScheduledThreadPool(3, THREAD_NAME);
    }

    public static ScheduledThreadPoolUtil getInstance() {
        if (instance == null) {
            instance = new ScheduledThreadPoolUtil();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void schedule(Runnable runnable, long delay) {
        // The delay is read as milliseconds, so 1500 runs the task about 1.5 seconds later, once.
        executor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public void schedule(Runnable command, long delay, TimeUnit unit) {
        executor.schedule(command, delay, unit);
    }

    public void schedule(TimerTask command, long delay) {
        // TimerTask is a Runnable, so it is scheduled like any other task and runs once after the
        // delay.
        schedule(command, delay, TimeUnit.MILLISECONDS);
    }

    public void schedule(TimerTask command, long delay, TimeUnit unit) {
        executor.schedule(command, delay, unit);
    }
}
