// Stand-in for the HMS framework Logger, which no registry serves; it writes to android.util.Log.
package com.huawei.hms.framework.common;

import android.util.Log;

/**
 * Debug log of the network framework.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
