package unnamed;

/**
 * Told by CrashMonitor about exceptions nothing else caught.
 */
public abstract class CrashListener {
    /**
     * An exception thrown on the main thread.
     */
    protected abstract void onException(Throwable throwable);

    /**
     * An exception that ended another thread.
     */
    protected abstract void onUncaughtException(Thread thread, Throwable throwable);

    /**
     * Routes by thread: the main looper's thread goes to onException, every other thread to
     * onUncaughtException.
     */
    void dispatch(Thread thread, Throwable throwable) {
        if (thread == android.os.Looper.getMainLooper().getThread()) {
            onException(throwable);
        } else {
            onUncaughtException(thread, throwable);
        }
    }
}
