/*
 * Wraps Context calls for system services, receivers and services. A null Context is logged as a
 * warning, and a RuntimeException from the call is logged and swallowed. In both cases every
 * method with a return value gives null, so callers must handle null rather than catch exceptions.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

public class SafeContextCompat {
    public static final String TAG = "SafeContextCompat";

    public static Object getSystemService(Context context, String name) {
        Object systemService = null;
        if (context == null) {
            LogManager.w(TAG, "context is null");
            return null;
        }
        try {
            systemService = context.getSystemService(name);
            return systemService;
        } catch (RuntimeException e) {
            LogManager.e(TAG, "SystemServer error:", e);
            // systemService is still null here because the assignment never completed.
            return systemService;
        }
    }

    /**
     * Returns the Intent from Context.registerReceiver, which is the matching sticky broadcast or
     * null. A null result can therefore mean either no sticky broadcast or a failed registration.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        Intent intent = null;
        if (context == null) {
            LogManager.w(TAG, "context is null");
            return null;
        }
        try {
            intent = context.registerReceiver(broadcastReceiver, intentFilter);
            return intent;
        } catch (RuntimeException e) {
            LogManager.e(TAG, "dealType rethrowFromSystemServer:", e);
            return intent;
        }
    }

    /**
     * Same handling as the three-argument form; broadcastPermission and handler are passed through
     * unchanged.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String broadcastPermission, Handler handler) {
        Intent intent = null;
        if (context == null) {
            LogManager.w(TAG, "context is null");
            return null;
        }
        try {
            intent = context.registerReceiver(broadcastReceiver, intentFilter, broadcastPermission, handler);
            return intent;
        } catch (RuntimeException e) {
            LogManager.e(TAG, "dealType rethrowFromSystemServer:", e);
            return intent;
        }
    }

    /**
     * A null result covers both a service that could not be found and a RuntimeException, such as
     * IllegalStateException or SecurityException, thrown by startService.
     */
    public static ComponentName startService(Context context, Intent intent) {
        ComponentName componentName = null;
        if (context == null) {
            LogManager.w(TAG, "context is null");
            return null;
        }
        try {
            componentName = context.startService(intent);
            return componentName;
        } catch (RuntimeException e) {
            LogManager.e(TAG, "SystemServer error:", e);
            return componentName;
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        if (context == null) {
            LogManager.w(TAG, "context is null");
            return;
        }
        try {
            // Unregistering a receiver that is not registered makes Android throw
            // IllegalArgumentException, which lands in the catch below, so a second unregister
            // only logs an error.
            context.unregisterReceiver(broadcastReceiver);
        } catch (RuntimeException e) {
            LogManager.e(TAG, "SystemServer error:", e);
        }
    }
}
