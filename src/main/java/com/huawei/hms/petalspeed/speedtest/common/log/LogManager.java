/*
 * Process-wide logging facade built on a lazily created singleton, which sets up a BaseLog over a
 * DateLogImpl backend with tags that carry no module name. Its static methods forward to that
 * BaseLog. Exceptions passed to e and w first go through LogFormat.getNewThrowable, so the backend
 * receives the anonymized copy and not the original exception.
 */
package com.huawei.hms.petalspeed.speedtest.common.log;

import android.util.Log;

import com.huawei.hms.petalspeed.speedtest.common.log.impl.DateLogImpl;
import com.huawei.hms.petalspeed.speedtest.common.log.storage.ExternalStorage;
import com.huawei.hms.petalspeed.speedtest.common.log.utils.LogFileUtils;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;

public class LogManager {

    public static final String BASE_LOG_NAME = "base_log";
    public static final String LOG_TAG = "LogManager";
    public static volatile LogManager instance;
    public final BaseLog baseLog = new BaseLog();
    public final DateLogImpl dateLog = new DateLogImpl();

    /**
     * The log directory is set only if ContextHolder already has a context; a singleton created
     * earlier keeps a null directory for its whole lifetime.
     */
    public LogManager() {
        LogEntity entity = new LogEntity();
        if (ContextHolder.getContext() != null) {
            entity.setLogDir(LogFileUtils.getAppLog());
        }
        entity.setMaxLength(0);
        entity.setBaseLength(0);
        entity.setShrink(true);
        try {
            // A null module name gives tags like "[main]SpeedTest_tag"; the lambda is the
            // backend's interceptor and delegates to ExternalStorage's storage check.
            this.baseLog.init(this.dateLog, null, entity, BASE_LOG_NAME,
                () -> ExternalStorage.getInstance().checkStorageValid());
        } catch (NullPointerException e) {
            // A NullPointerException from init is only reported to Logcat, and the instance is
            // still created and returned.
            Log.w(LOG_TAG, "init LogManager Exception");
        }
    }

    public static void d(String tag, String content) {
        getInstance().baseLog.d(tag, content);
    }

    public static void e(String content) {
        getInstance().baseLog.e(LOG_TAG, content);
    }

    public static void e(String tag, String content) {
        getInstance().baseLog.e(tag, content);
    }

    public static void e(String tag, String content, Throwable exception) {
        getInstance().baseLog.e(tag, content, LogFormat.getNewThrowable(exception));
    }

    /**
     * Double-checked locking; the volatile field makes the fully constructed instance visible to
     * other threads.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    public static void i(String tag, String content) {
        getInstance().baseLog.i(tag, content);
    }

    public static void v(String tag, String content) {
        getInstance().baseLog.v(tag, content);
    }

    public static void w(String tag, String content) {
        getInstance().baseLog.w(tag, content);
    }

    public static void w(String tag, String content, Throwable exception) {
        getInstance().baseLog.w(tag, content, LogFormat.getNewThrowable(exception));
    }

    /**
     * Appends the content directly to the backend's save path, without going through BaseLog's tag
     * and level handling.
     */
    public void catchException(String content) {
        if (this.dateLog != null) {
            LogFileUtils.appendFile(content, this.dateLog.getSavepath());
        }
    }
}
