/*
 * Formats tag and message and forwards each call to a LogBase backend at the matching level. init
 * must run first: it stores the backend and module name and then initializes the backend, and
 * every logging method except tryFlush dereferences logBase without a null check. Each call builds
 * its tag from the module name, the calling thread's name and the fixed prefix, and passes its
 * message through buildMessage.
 */
package com.huawei.hms.petalspeed.speedtest.common.log;

import android.text.TextUtils;

import com.huawei.hms.petalspeed.speedtest.common.StringBuilderFactory;
import com.huawei.hms.petalspeed.speedtest.common.log.impl.LogBase;

public class BaseLog
{
    public static final String TAG_PREFIX = "SpeedTest_";

    public LogBase logBase;

    public String moduleName;

    /**
     * Hook applied to every message before it is forwarded; here it returns the text unchanged.
     */
    public String buildMessage(String message)
    {
        return message;
    }

    /**
     * The tag is built on every call so it names the thread doing the logging: module "net",
     * thread "main" and tag "ping" give "[net|main]SpeedTest_ping", and a null or empty module
     * gives "[main]SpeedTest_ping".
     */
    public String buildTag(String tag)
    {
        String newTag = TAG_PREFIX + tag;
        StringBuilder stringBuilder;
        if (TextUtils.isEmpty(moduleName))
        {
            stringBuilder = StringBuilderFactory.createStringBuilder("[");
        }
        else
        {
            stringBuilder = StringBuilderFactory.createStringBuilder("[");
            stringBuilder.append(moduleName);
            stringBuilder.append("|");
        }
        stringBuilder.append(Thread.currentThread().getName());
        stringBuilder.append("]");
        stringBuilder.append(newTag);
        return stringBuilder.toString();
    }

    /**
     * Shortcut with a fixed tag at info level, the same as test and ui below.
     */
    public void core(String message)
    {
        logBase.i(buildTag("core"), buildMessage(message));
    }

    public void d(String tag, String message)
    {
        logBase.d(buildTag(tag), buildMessage(message));
    }

    public void d(String tag, String message, Throwable exception)
    {
        logBase.d(buildTag(tag), buildMessage(message), exception);
    }

    public void e(String tag, String message)
    {
        logBase.e(buildTag(tag), buildMessage(message));
    }

    public void e(String tag, String message, Throwable exception)
    {
        logBase.e(buildTag(tag), buildMessage(message), exception);
    }

    public LogBase getLog()
    {
        return logBase;
    }

    public void i(String tag, String message)
    {
        logBase.i(buildTag(tag), buildMessage(message));
    }

    public void i(String tag, String message, Throwable exception)
    {
        logBase.i(buildTag(tag), buildMessage(message), exception);
    }

    /**
     * Both fields are assigned before logBase.init runs, so they stay set if that call throws; a
     * null logBase is stored first and then throws NullPointerException.
     */
    public void init(LogBase logBase, String modulename, LogEntity logEntity, String baseLogName, LogBase.LogInterceptor logInterceptor)
    {
        this.logBase = logBase;
        this.moduleName = modulename;
        logBase.init(baseLogName, logEntity, logInterceptor);
    }

    public void test(String message)
    {
        logBase.i(buildTag("test"), buildMessage(message));
    }

    /**
     * The only method here that tolerates a backend that was never set.
     */
    public void tryFlush()
    {
        if (logBase != null)
        {
            logBase.tryFlush();
        }
    }

    public void ui(String message)
    {
        logBase.i(buildTag("ui"), buildMessage(message));
    }

    public void v(String tag, String message)
    {
        logBase.v(buildTag(tag), buildMessage(message));
    }

    public void v(String tag, String message, Throwable exception)
    {
        logBase.v(buildTag(tag), buildMessage(message), exception);
    }

    public void w(String tag, String message)
    {
        logBase.w(buildTag(tag), buildMessage(message));
    }

    public void w(String tag, String message, Throwable exception)
    {
        logBase.w(buildTag(tag), buildMessage(message), exception);
    }

    /**
     * Passes an empty message, so only the throwable carries detail.
     */
    public void w(String tag, Throwable exception)
    {
        logBase.w(buildTag(tag), buildMessage(""), exception);
    }
}
