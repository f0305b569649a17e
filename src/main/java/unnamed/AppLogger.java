package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * The app's own log to logcat. Messages may hold %s placeholders filled from args; a Throwable
 * given as the only argument is logged with its stack trace.
 */
public final class AppLogger {
    private AppLogger() {
    }

    private static String format(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            return msg;
        }
        if (args.length == 1 && args[0] instanceof Throwable && !msg.contains("%")) {
            return msg + System.lineSeparator() + Log.getStackTraceString((Throwable) args[0]);
        }
        try {
            return String.format(Locale.ENGLISH, msg, args);
        } catch (java.util.IllegalFormatException e) {
            return msg;
        }
    }

    public static void verbose(String tag, String msg, Object... args) {
        Log.v(tag, format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
