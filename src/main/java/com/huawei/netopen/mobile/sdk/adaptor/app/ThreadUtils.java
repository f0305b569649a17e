package com.huawei.netopen.mobile.sdk.adaptor.app;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;

import java.util.concurrent.ExecutorService;

import lombok.AccessLevel;
import lombok.Setter;

import javax.inject.Inject;

/**
 * The type Thread utils.
 *
 * @deprecated 版本废弃
 */
@Deprecated
public class ThreadUtils {
    /**
     * Volatile so that the double-checked lazy creation in getInstance never publishes a partly
     * constructed instance to another thread.
     */
    private static volatile ThreadUtils INSTANCE;
    /**
     * The field initializer pulls the shared helper from the registered root component as soon as
     * the singleton is built, so DaggerComponentRegister must be usable before the first call
     * here; the injector or the test setter can replace it afterwards.
     */
    @Inject
    @lombok.Getter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    protected com.huawei.netopen.common.util.ThreadUtils threadUtils =
        DaggerComponentRegister.getRegisteredComponent().coreComponent().threadUtils();

    /**
     * Private so the only instance comes from getInstance.
     */
    private ThreadUtils() {
    }

    /**
     * Execute.
     *
     * @param runnable
     *     the runnable
     */
    public static void execute(Runnable runnable) {
        // Every static entry point delegates through the lazily created singleton, so the first
        // call triggers component lookup.
        getInstance().threadUtils.execute(runnable);
    }

    /**
     * Gets cached executor service.
     *
     * @return the cached executor service
     */
    public static ExecutorService getCachedExecutorService() {
        return getInstance().threadUtils.getCachedExecutorService();
    }

    /**
     * Gets default executor service.
     *
     * @return the default executor service
     */
    public static ExecutorService getDefaultExecutorService() {
        return getInstance().threadUtils.getDefaultExecutorService();
    }

    /**
     * Gets default scheduled executor service.
     *
     * @return the default scheduled executor service
     */
    public static ExecutorService getDefaultScheduledExecutorService() {
        return getInstance().threadUtils.getDefaultScheduledExecutorService();
    }

    /**
     * Gets fixed executor service.
     *
     * @return the fixed executor service
     */
    public static ExecutorService getFixedExecutorService() {
        return getInstance().threadUtils.getFixedExecutorService();
    }

    /**
     * Gets single executorservice.
     *
     * @return the single executorservice
     */
    public static ExecutorService getSingleExecutorservice() {
        // Kept as an alias with the older lowercase spelling and returns the same executor as
        // getSingleExecutorService.
        return getSingleExecutorService();
    }

    /**
     * Get timeout executor service.
     *
     * @return the executor service
     */
    public static ExecutorService getTimeoutExecutorService() {
        return getInstance().threadUtils.getTimeoutExecutorService();
    }

    /**
     * Gets single executor service.
     *
     * @return the single executor service
     */
    public static ExecutorService getSingleExecutorService() {
        return getInstance().threadUtils.getSingleExecutorService();
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    protected static ThreadUtils getInstance() {
        // The first unsynchronized check skips locking once the instance exists, and the second
        // check inside the lock stops two racing threads from each creating one.
        if (INSTANCE == null) {
            synchronized (ThreadUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ThreadUtils();
                }
            }
        }

        return INSTANCE;
    }
}
