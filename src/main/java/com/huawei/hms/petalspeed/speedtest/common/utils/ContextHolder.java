/*
 * Static holder for one Android Context; getContext returns null until setContext has been called.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import android.content.Context;

import androidx.annotation.NonNull;

public class ContextHolder {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(@NonNull Context context) {
        ContextHolder.context = context;
    }
}
