package com.huawei.hms.petalspeed.speedtest.common.log.impl;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.petalspeed.speedtest.common.log.LogEntity;
import com.huawei.hms.petalspeed.speedtest.common.log.utils.LogFileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logs to logcat and, from the entity's level up, to one file per day named "{logName}_yyyyMMdd.log" in the
 * entity's directory. With shrinking on and a max length set, a file past maxLength is cut to its last
 * baseLength bytes.
 */
public class DateLogImpl extends LogBase {
    private String logName;

    private LogEntity logEntity;

    private LogInterceptor logInterceptor;

    /**
     * Until this runs, logEntity is null, so log writes to logcat only.
     */
    @Override
    public void init(String logName, LogEntity logEntity, LogInterceptor logInterceptor) {
        this.logName = logName;
        this.logEntity = logEntity;
        this.logInterceptor = logInterceptor;
    }

    /**
     * Today's log file, or null without a log directory.
     */
    public String getSavepath() {
        if (logEntity == null || TextUtils.isEmpty(logEntity.getLogDir())) {
            return null;
        }
        // The date is read on every call, so lines written after midnight go to the next day's
        // file.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
        return LogFileUtils.getFilePath(logEntity.getLogDir(), logName + "_" + day + ".log");
    }

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        String text = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
        Log.println(priority, tag, text);
        // Logcat gets every line. The file gets only lines at or above the entity's level that the
        // interceptor allows; a null interceptor allows all.
        if (logEntity == null || priority < logEntity.getLevel()
                || (logInterceptor != null && !logInterceptor.allowFileLog())) {
            return;
        }
        String path = getSavepath();
        if (path == null) {
            return;
        }
        // A new formatter is made on each call so that no SimpleDateFormat, which is not
        // thread-safe, is shared.
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
        LogFileUtils.appendFile(time + ' ' + tag + ' ' + text + '\n', path);
        // Checked after every append. With maxLength 0 or less, the file grows without limit.
        if (logEntity.isShrink() && logEntity.getMaxLength() > 0) {
            LogFileUtils.shrink(path, logEntity.getMaxLength(), logEntity.getBaseLength());
        }
    }

    /**
     * Lines go to the file as they come, so nothing is held back.
     */
    @Override
    public void tryFlush() {
    }
}
