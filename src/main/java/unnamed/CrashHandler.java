/*
 * Builds one crash report string from the time, the app package, the device make, model and API
 * level, and the thread name. It then sends a one-line summary to AppLogger and the full report to
 * FileLogger. The class holds no state, so calls need no set order.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a crash report (time, device, thread, stack trace) to the app's log files.
 */
public final class CrashHandler {
    private static final String TAG = CrashHandler.class.getSimpleName();

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void handleCrash(Context context, Thread thread, Throwable throwable) {
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        // An English locale keeps the date digits and format the same on every device, and the
        // stack text follows the header after a line separator.
        String report = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date())
            + " crash in " + context.getPackageName() + " on " + Build.MANUFACTURER + " " + Build.MODEL
            + " API " + Build.VERSION.SDK_INT + ", thread " + thread.getName() + System.lineSeparator() + stack;
        AppLogger.error(TAG, "crash on thread %s: %s", thread.getName(), throwable.toString());
        FileLogger.log(report);
    }
}
