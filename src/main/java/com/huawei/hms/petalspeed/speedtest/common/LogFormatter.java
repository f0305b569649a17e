/*
 * Builds the text pieces of log output: a time stamp for each line, one formatted line with method
 * tag, process and thread ids, tag, message and optional stack trace, and a daily file name.
 * formatTime and createLogFileName share one static Date and reset its time before each use.
 */
package com.huawei.hms.petalspeed.speedtest.common;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFormatter {
    public static final String DATE_FILE_PATTERN = "yyyyMMdd";
    public static final String LOG_SUFFIX = ".log";
    public static final String TIME_PATTERN = "MM-dd HH:mm:ss.SSS";

    /**
     * lastTime and lastTimeText cache the most recent stamp; they start as 0 and null.
     */
    public static String lastTimeText;
    public static long lastTime;
    public static final Date date = new Date();

    /**
     * 获取格式化后的日志时间，
     * 如果传入的时间戳和上一次格式化调用时相同，就直接返回缓存的结果
     *
     * @param millis 时间戳，毫秒级
     * @return 格式化后的时间字符串
     */
    public static String formatTime(long millis) {
        // Several lines logged in the same millisecond reuse the cached text without building a
        // new SimpleDateFormat.
        if (millis == lastTime) {
            return lastTimeText;
        }

        date.setTime(millis);
        lastTime = millis;
        lastTimeText = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(date);
        return lastTimeText;
    }

    /**
     * 格式化一行日志
     */
    public static String formatLogLine(long threadId, String tag, String methodTag, String message, Throwable t) {
        StringBuilder sb = new StringBuilder(16);
        sb.append(methodTag).append(": ");
        // The line reads "methodTag: pid-threadId: tag: message", followed by a line separator.
        sb.append(android.os.Process.myPid()).append("-").append(threadId).append(": ");
        sb.append(tag).append(": ");
        sb.append(message).append(System.lineSeparator());

        if (t != null) {
            sb.append(Log.getStackTraceString(t)).append(System.lineSeparator());
        }

        return sb.toString();
    }

    /**
     * 生成日志文件名
     */
    public static String createLogFileName(String prefix) {
        StringBuilder sb = new StringBuilder(16);
        // A null or empty prefix adds no underscore, so "app" gives "app_" plus the eight-digit
        // day and ".log".
        if (!TextUtils.isEmpty(prefix)) {
            sb.append(prefix).append('_');
        }

        date.setTime(System.currentTimeMillis());
        sb.append(new SimpleDateFormat(DATE_FILE_PATTERN, Locale.CHINA).format(date))
                .append(LOG_SUFFIX);
        return sb.toString();
    }
}
