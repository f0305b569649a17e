package unnamed;

import android.content.Context;

/**
 * Installs the process-wide handler for uncaught exceptions: the listener hears of each one, then
 * the handler that was installed before takes over as usual.
 */
public final class CrashMonitor {
    private CrashMonitor() {
    }

    public static void install(Context context, CrashListener listener) {
        // Captured before being replaced so the chain still reaches it. Installing twice calls
        // both listeners, the newest first.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                listener.dispatch(thread, throwable);
            } finally {
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
