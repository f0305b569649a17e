package com.huawei.hms.petalspeed.speedtest.common.log.impl;

import android.util.Log;

import com.huawei.hms.petalspeed.speedtest.common.log.LogEntity;

/**
 * Log back end: each level method hands its line to {@link #log}; init gives the settings.
 */
public abstract class LogBase {
    /**
     * Asked before a line is written to file; false keeps the line out of the file.
     */
    public interface LogInterceptor {
        /**
         * Consulted per line, after the level check.
         */
        boolean allowFileLog();
    }

    /**
     * The level methods check nothing themselves, so all filtering, including before init, is up
     * to log.
     */
    public abstract void init(String logName, LogEntity logEntity, LogInterceptor logInterceptor);

    /**
     * priority is an android.util.Log level such as Log.DEBUG. throwable may be null.
     */
    public abstract void log(int priority, String tag, String message, Throwable throwable);

    /**
     * Writes out lines still held back.
     */
    public abstract void tryFlush();

    /**
     * Each pair of methods differs only in the throwable, which is passed as null when absent.
     */
    public void d(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    public void d(String tag, String message, Throwable throwable) {
        log(Log.DEBUG, tag, message, throwable);
    }

    public void e(String tag, String message) {
        log(Log.ERROR, tag, message, null);
    }

    public void e(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public void i(String tag, String message) {
        log(Log.INFO, tag, message, null);
    }

    public void i(String tag, String message, Throwable throwable) {
        log(Log.INFO, tag, message, throwable);
    }

    public void v(String tag, String message) {
        log(Log.VERBOSE, tag, message, null);
    }

    public void v(String tag, String message, Throwable throwable) {
        log(Log.VERBOSE, tag, message, throwable);
    }

    public void w(String tag, String message) {
        log(Log.WARN, tag, message, null);
    }

    public void w(String tag, String message, Throwable throwable) {
        log(Log.WARN, tag, message, throwable);
    }
}
