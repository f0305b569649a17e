package com.huawei.hms.petalspeed.speedtest;

/**
 * A task that can be cancelled.
 *
 */
public abstract class CancellableTask implements Runnable {
    /**
     * Must stop the task's current work from another thread.
     */
    public abstract void cancel();
}
