// Stand-in for a HiAnalytics SDK instance, which no registry serves.
package com.huawei.hianalytics.process;

import android.content.Context;

import java.util.LinkedHashMap;

/**
 * One analytics instance; reports go nowhere.
 */
public class HiAnalyticsInstance {
    public void onEvent(int type, String eventId, LinkedHashMap<String, String> data) {
    }

    public void onPause(Context context, LinkedHashMap<String, String> data) {
    }

    public void onResume(Context context, LinkedHashMap<String, String> data) {
    }
}
