/*
 * Keeps one value with the elapsed-realtime timestamp of when it was stored, and on each refresh
 * decides whether to hand that value to the caller and whether to start a new request. refresh
 * first delivers any held value with its expired flag, and only when the value is missing or older
 * than maxAgeMillis passes the callback on to the inherited request. saveCache stores an incoming
 * result and resets its age. value and createdAt are plain fields, read and written without
 * locking.
 */
package unnamed;

import com.huawei.netopen.common.util.Logger;
import android.os.SystemClock;

import com.huawei.netopen.mobile.sdk.ActionException;

public abstract class ExpiringCache<T> extends AsyncRequest<T> {
    private static final String TAG = "rk";

    private final long maxAgeMillis;

    private T value;

    private long createdAt;

    public ExpiringCache(String name, long maxAgeMillis) {
        super(name);
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * Example with maxAgeMillis 60000: a value stored at 1000 ms and refreshed at 62000 ms goes to
     * onCached with expired true, and then the same callback is registered, so it can receive both
     * a cached and a fresh result.
     */
    public void refresh(CacheCallback<T> callback) {
        StringBuilder warnInfo = new StringBuilder();
        if (value != null) {
            boolean expired = isExpired();

            if (callback != null) {
                AppLogger.debug(TAG, "send cache to %s", name);
                callback.onCached(value, expired);
            }

            if (!expired) {
                return;
            }
            warnInfo.append(" currentTime: ").append(SystemClock.elapsedRealtime());
            warnInfo.append(" mCacheCreatedAt ").append(createdAt);
        } else {
            warnInfo.append(" no cache ");
        }

        AppLogger.debug(TAG, "%s update, reason:%s.", name, warnInfo.toString());
        registerCallback(callback);
    }

    @Override
    protected void saveCache(AsyncRequest<T>.Request request, T value) {
        this.value = value;
        // Uses the uptime clock, which includes sleep time, so changes to the wall-clock time do
        // not alter the age.
        this.createdAt = SystemClock.elapsedRealtime();
        AppLogger.debug(TAG, "%s save cache.", name);
    }

    public T getValue() {
        return value;
    }

    public void registerCallback(ActionListener<T> listener) {
        super.request(listener);
    }

    public void clear() {
        value = null;
        createdAt = 0;
    }

    /**
     * Compares the absolute gap strictly, so a gap of exactly maxAgeMillis still counts as fresh.
     */
    public boolean isExpired() {
        long currentTime = SystemClock.elapsedRealtime();
        long delta = Math.abs(currentTime - createdAt);
        return delta > maxAgeMillis;
    }

    /**
     * Leaves createdAt unchanged, so the new value keeps the previous age; after clear, its age is
     * measured from 0.
     */
    public void setValue(T value) {
        this.value = value;
    }

    public interface CacheCallback<T> extends ActionListener<T> {
        void onCached(T value, boolean expired);
    }

    public static abstract class NamedCallback<T> implements ActionListener<T> {

        private final String name;

        public NamedCallback(String name) {
            this.name = name;
        }

        @Override
        public final String getName() {
            return name;
        }
    }

    /**
     * stillLoad mirrors the expired flag, which in refresh means this callback is also registered
     * for a request.
     */
    public static abstract class FlaggedCallback<T> extends NamedCallback<T> implements CacheCallback<T> {

        public FlaggedCallback(String name) {
            super(name);
        }

        @Override
        public final void onCached(T value, boolean expired) {
            deliver(value, true, expired);
        }

        @Override
        public final void handle(T value) {
            deliver(value, false, false);
        }

        /**
         * Deliver result.
         *
         * @param result    The result
         * @param cached    True if result is from local cache, otherwise
         *                  false meaning that the operation returned result
         *                  from remote
         * @param stillLoad True if response later will be called to update UI, otherwise false
         */
        public abstract void deliver(T result, boolean cached, boolean stillLoad);
    }

    /**
     * Discards both results and exceptions.
     */
    public static class IgnoringCallback<T> extends NamedCallback<T> {
        public IgnoringCallback(String invocation) {
            super(invocation);
        }

        @Override
        public void handle(T value) {

        }

        @Override
        public void exception(ActionException e) {

        }
    }
}
