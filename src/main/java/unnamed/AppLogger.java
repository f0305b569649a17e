package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * The app's own log, to logcat and to FileLogger's files. Messages may hold %s placeholders filled
 * from args; a Throwable given as the only argument is logged with its stack trace.
 */
public final class AppLogger {
    private AppLogger() {
    }

    private static String format(String msg, Object... args) {
        // With no args the message is returned unchanged, so a literal % in it stays as written.
        if (msg == null || args == null || args.length == 0) {
            return msg;
        }
        // The % check means a message with a placeholder formats the throwable through toString
        // instead of a stack trace.
        if (args.length == 1 && args[0] instanceof Throwable && !msg.contains("%")) {
            return msg + System.lineSeparator() + Log.getStackTraceString((Throwable) args[0]);
        }
        try {
            // Locale.ENGLISH keeps numbers in the same form on every device; a bad pattern or
            // mismatched args logs the raw message.
            return String.format(Locale.ENGLISH, msg, args);
        } catch (java.util.IllegalFormatException e) {
            return msg;
        }
    }

    /** To logcat, and the same line, with its time and level, to the log files that a feedback uploads. */
    private static void println(int priority, String tag, String line) {
        Log.println(priority, tag, line);
        // The level letter is taken by offset from VERBOSE, e.g. WARN (5) minus VERBOSE (2) is 3,
        // which gives 'W'.
        FileLogger.log(String.format(Locale.ENGLISH, "%tF %<tT.%<tL %c/%s: %s", System.currentTimeMillis(),
            "VDIWE".charAt(priority - Log.VERBOSE), tag, line));
    }

    public static void verbose(String tag, String msg, Object... args) {
        println(Log.VERBOSE, tag, format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        println(Log.DEBUG, tag, format(msg, args));
    }

    public static void info(String tag, String msg, Object... args) {
        println(Log.INFO, tag, format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        println(Log.WARN, tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        println(Log.ERROR, tag, format(msg, args));
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
