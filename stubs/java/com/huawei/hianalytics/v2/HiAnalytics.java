// Stand-in for the HiAnalytics SDK, which no registry serves. It is never initialised, so nothing is reported.
package com.huawei.hianalytics.v2;

import android.content.Context;

import java.util.LinkedHashMap;

/**
 * Default analytics instance.
 */
public final class HiAnalytics {
    private HiAnalytics() {
    }

    public static boolean getInitFlag() {
        return false;
    }

    public static void onEvent(int type, String eventId, LinkedHashMap<String, String> data) {
    }

    public static void onPause(Context context, LinkedHashMap<String, String> data) {
    }

    public static void onResume(Context context, LinkedHashMap<String, String> data) {
    }
}
