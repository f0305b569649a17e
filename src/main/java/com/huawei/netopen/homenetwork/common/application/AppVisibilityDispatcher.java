/*
 * Turns per-activity start and stop events into app-wide foreground and background notifications
 * for the registered listeners. Counting begins only once attachTo is called on the application.
 * Each call to attachTo registers another counter, so every transition is reported once per call.
 */
package com.huawei.netopen.homenetwork.common.application;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AppVisibilityDispatcher {
    private static final AppVisibilityDispatcher instance = new AppVisibilityDispatcher();
    private final List<AppVisibilityListener> listeners = new ArrayList<>();

    private void notifyBackground() {
        Object[] array = snapshotListeners();
        if (array != null) {
            for (Object o : array) {
                ((AppVisibilityListener) o).onBackground();
            }
        }
    }

    private void notifyForeground() {
        Object[] array = snapshotListeners();
        if (array != null) {
            for (Object o : array) {
                ((AppVisibilityListener) o).onForeground();
            }
        }
    }

    public static AppVisibilityDispatcher getInstance() {
        return instance;
    }

    public void attachTo(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            // Number of activities between onStart and onStop. Example: A starts (0 to 1,
            // foreground), B starts over it (2), A stops (1), B stops (0, background). A switch
            // between activities never reaches zero, because the new activity starts before the
            // old one stops.
            private int startedCount;

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                super.onActivityStarted(activity);
                if (startedCount == 0) {
                    notifyForeground();
                }
                ++startedCount;
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                super.onActivityStopped(activity);
                if (--startedCount == 0) {
                    notifyBackground();
                }
            }
        });
    }

    public void addListener(AppVisibilityListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppVisibilityListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Copies the list under the lock, so listeners run without the lock held and may add or remove
     * themselves during dispatch. Null stands for no listeners.
     */
    private Object[] snapshotListeners() {
        synchronized (listeners) {
            return listeners.isEmpty() ? null : listeners.toArray();
        }
    }
}
