/*
 * Estimates whether the app heap can still provide a given number of MiB, returning false when the
 * activity manager is unavailable or any error is thrown.
 */
package com.huawei.hms.petalspeed.speedtest;

import android.app.ActivityManager;
import android.content.Context;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;

/**
 * Memory Check Util
 *
 */
public class MemoryUtils {
    public static final String TAG = "MemoryUtils";

    /**
     * Check if the memory is enough
     *
     * @param requiredSize requiredSize
     * @return is the memory is enough
     */
    public static boolean hasEnoughMemory(float requiredSize) {
        try {
            ActivityManager mActivityManager = (ActivityManager) ContextHolder.getContext().getSystemService(
                    Context.ACTIVITY_SERVICE);
            if (mActivityManager == null) {
                return false;
            }

            float maxMemory = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
            float totalMemory = (float) (Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024));
            float freeMemory = (float) (Runtime.getRuntime().freeMemory() * 1.0 / (1024 * 1024));
            LogManager.i(TAG, "maxMemory: " + maxMemory + "\ttotalMemory: " + totalMemory + "\tfreeMemory: "
                    + freeMemory);

            // This is the heap the runtime may still grow into, and adding the free space in the
            // current heap gives the usable total. Example: max 256, total 100 and free 20 give
            // 176, which is enough for a request of 150.
            float requiredMemUnused = maxMemory - totalMemory;
            return (requiredMemUnused > requiredSize) || (requiredMemUnused + freeMemory > requiredSize);
        } catch (Throwable t) {
            LogManager.w(TAG, "get runtime memory info err");
            return false;
        }
    }
}
