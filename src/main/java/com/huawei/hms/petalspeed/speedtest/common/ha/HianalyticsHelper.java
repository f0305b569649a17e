/*
 * Decides whether analytics may be reported and forwards lifecycle and event data to the
 * HiAnalytics SDK. At construction, the shared instance probes whether the SDK can be called. Each
 * report method then requires that probe to have succeeded and the optional callback to allow
 * reporting. It sends through the SDK's global instance when that is initialized, otherwise
 * through the instance registered under haTag, and otherwise drops the data. A single-thread
 * executor is created for callers that want to run reports off their own thread.
 */
package com.huawei.hms.petalspeed.speedtest.common.ha;

import android.content.Context;

import com.huawei.hianalytics.process.HiAnalyticsManager;
import com.huawei.hianalytics.v2.HiAnalytics;
import com.huawei.hms.petalspeed.speedtest.common.executor.ExecutorsUtils;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

public class HianalyticsHelper {

    public static final String TAG = "HianalyticsHelper";
    public static final int TYPE_OPERATION = 0;
    public static final int TYPE_EVENT = 1;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile HianalyticsHelper instance;
    public final ExecutorService reportExecutor;
    /**
     * Stays false when the context was missing at construction, which disables every report for
     * the life of the instance.
     */
    public boolean hiAnalyticsAvailable;
    public CallBack callBack;
    public String haTag;

    public HianalyticsHelper() {
        reportExecutor = ExecutorsUtils.newSingleThreadExecutor("report_ha");

        if (ContextHolder.getContext() == null) {
            return;
        }
        try {
            // Any Throwable here, such as a missing SDK class, marks the SDK unavailable instead
            // of failing construction.
            HiAnalytics.getInitFlag();
            hiAnalyticsAvailable = true;
        } catch (Throwable error) {
            LogManager.i(TAG, "Hianalytics sdk not found");
            hiAnalyticsAvailable = false;
        }
    }

    public static HianalyticsHelper getInstance() {
        if (instance == null) {
            synchronized (HianalyticsHelper.class) {
                if (instance == null) {
                    instance = new HianalyticsHelper();
                }
            }
        }
        return instance;
    }

    public ExecutorService getReportExecutor(){
        return reportExecutor;
    }

    public boolean isEnableReport() {
        return hiAnalyticsAvailable && checkCallBack();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private boolean checkCallBack() {
        // With no callback set, reporting is allowed.
        boolean isAllowReport = true;
        if (callBack != null) {
            isAllowReport = callBack.checkIfAllowReport();
        }
        return isAllowReport;
    }

    /**
     * Names the tagged SDK instance used when the global instance is not initialized, so it has to
     * be set before reports depend on that path.
     */
    public void setHaTag(String haTag) {
        this.haTag = haTag;
    }

    public void onPause(Context context, LinkedHashMap<String, String> data) {
        if (!isEnableReport()) {
            LogManager.i(TAG, "HianalyticsSDK not found or not need report");
            return;
        }
        LogManager.v(TAG, "HianalyticsSDK  onPause: data: " + data.toString());
        if (HiAnalytics.getInitFlag()) {
            HiAnalytics.onPause(context, data);
        } else if (HiAnalyticsManager.getInstanceByTag(haTag) != null) {
            HiAnalyticsManager.getInstanceByTag(haTag).onPause(context, data);
        }
    }

    public void onResume(Context context, LinkedHashMap<String, String> data) {
        if (!isEnableReport()) {
            LogManager.i(TAG, "HianalyticsSDK not found or not need report");
            return;
        }
        LogManager.v(TAG, "HianalyticsSDK  onResume: data: " + data.toString());
        if (HiAnalytics.getInitFlag()) {
            HiAnalytics.onResume(context, data);
        } else if (HiAnalyticsManager.getInstanceByTag(haTag) != null) {
            HiAnalyticsManager.getInstanceByTag(haTag).onResume(context, data);
        }
    }

    public void onEvent(String type, LinkedHashMap<String, String> data) {
        if (!isEnableReport()) {
            LogManager.i(TAG, "HianalyticsSDK not found or not need report");
            return;
        }
        // A null or empty type or data is dropped after the enable check, without logging.
        if (data == null || data.isEmpty() || type == null || type.isEmpty()) {
            return;
        }
        LogManager.v(TAG, "HianalyticsSDK  onEvent: data: " + data.toString());
        if (HiAnalytics.getInitFlag()) {
            HiAnalytics.onEvent(TYPE_EVENT, type, data);
        } else if (HiAnalyticsManager.getInstanceByTag(haTag) != null) {
            HiAnalyticsManager.getInstanceByTag(haTag).onEvent(TYPE_EVENT, type, data);
        }
    }

    public void onEventOperation(String type,LinkedHashMap<String, String> data) {
        if (!isEnableReport()) {
            LogManager.i(TAG, "HianalyticsSDK not found or not need report");
            return;
        }
        if (data == null || data.isEmpty() || type == null || type.isEmpty()) {
            return;
        }
        LogManager.v(TAG, "HianalyticsSDK  onEvent: data: " + data.toString());
        if (HiAnalytics.getInitFlag()) {
            // The same data is sent twice, first as an operation record (type 0) and then as an
            // event (type 1).
            HiAnalytics.onEvent(TYPE_OPERATION, type, data);
            HiAnalytics.onEvent(TYPE_EVENT, type, data);
        } else if (HiAnalyticsManager.getInstanceByTag(haTag) != null) {
            HiAnalyticsManager.getInstanceByTag(haTag).onEvent(TYPE_OPERATION, type, data);
            HiAnalyticsManager.getInstanceByTag(haTag).onEvent(TYPE_EVENT, type, data);
        }
    }

    public interface CallBack {
        boolean checkIfAllowReport();
    }
}
