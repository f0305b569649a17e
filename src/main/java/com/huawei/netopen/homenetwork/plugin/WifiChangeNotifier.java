/*
 * Detects Wi-Fi network changes by comparing the SSID and BSSID read on each run call with the
 * last values seen. A change is reported by passing a JSON object with wifiStatus set to changed
 * as progress data to the completion handler. The first reading only sets the baseline, and a
 * failed read after a baseline exists reports once and clears it. A report within three seconds of
 * the previous one is dropped. A switch to the unknown ssid placeholder is deferred three seconds
 * on a shared static timer and cancelled if the same network returns; pausing an activity cancels
 * that timer and blocks new deferrals until an activity starts.
 */
package com.huawei.netopen.homenetwork.plugin;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.application.ActivityLifecycleAdapter;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;

import java.util.Timer;
import java.util.TimerTask;

import com.huawei.netopen.common.util.Logger;
import unnamed.WifiTestManager;

public class WifiChangeNotifier extends TimerTask {
    private static final String UNKNOWN_SSID = "unknown ssid";

    /**
     * Serves both as the delay before a deferred report and as the minimum gap between two
     * reports.
     */
    private static final int INFORM_DELAY_MS = 3000;

    private static final String TAG = WifiChangeNotifier.class.getSimpleName();

    private final CompletionHandler completionHandler;

    private String lastBssid;

    private String lastSsid;

    /**
     * Static, so every instance shares it. It is replaced after each cancel because a cancelled
     * java.util.Timer rejects further schedule calls.
     */
    private static Timer informTimer;

    /**
     * The network in use just before the unknown placeholder appeared. Clearing it makes a pending
     * deferred report do nothing.
     */
    private String ssidBeforeUnknown;

    private String bssidBeforeUnknown;

    /**
     * Set when an activity pauses and cleared when one starts. While it is set, a switch to the
     * unknown SSID is suppressed without scheduling anything.
     */
    private static boolean timerCancelled;

    /**
     * Starts at 0, so the first real change always passes the three-second gap check.
     */
    private long lastChangeTime;

    private boolean enabled = true;

    static {
        informTimer = new Timer();
    }

    public WifiChangeNotifier(CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    static void onAppPaused() {
        cancelInformTimer();
    }

    private static synchronized void cancelInformTimer() {
        if (informTimer != null) {
            Logger.info(TAG, "Activity paused, cancel informTimer");
            informTimer.cancel();
            informTimer = new Timer();
            timerCancelled = true;
        }
    }

    private static void clearTimerCancelled() {
        timerCancelled = false;
    }

    private void notifyWifiChanged() {
        Logger.error(TAG, "wifi changed");
        ssidBeforeUnknown = null;
        bssidBeforeUnknown = null;
        // Clearing the snapshot above means a deferred task already queued will skip its report,
        // so the same change is not reported twice.
        lastChangeTime = System.currentTimeMillis();
        if (completionHandler != null) {
            Logger.info(TAG, "handle change");
            JSONObject json = new JSONObject();
            try {
                json.put("wifiStatus", "changed");
            } catch (JSONException e) {
                Logger.error(TAG, "informWiFiChange an exception JSONException");
            }
            completionHandler.setProgressData(json);
        }
    }

    @Override
    public void run() {
        JSONObject wifiInfo = WifiTestManager.getInstance().getWifiInfo(BaseApplication.getInstance().getApplicationContext());
        String bssid = JsonUtil.optString(wifiInfo, "BSSID");
        String ssid = JsonUtil.optString(wifiInfo, "SSID");
        // While disabled, nothing is checked or recorded, so the last values stay as they were
        // before disabling.
        if (enabled && checkWifiState(wifiInfo, bssid, ssid)) {
            boolean changed = false;
            boolean isSwitchingSsid = false;
            if (!TextUtils.equals(lastSsid, ssid)) {
                // This must run before lastSsid is overwritten, because the method reads the
                // previous SSID.
                isSwitchingSsid = handleSsidSwitch(bssid, ssid);
                Logger.error(TAG, "ssid Changed");
                lastSsid = ssid;
                changed = true;
            }
            if (!TextUtils.equals(lastBssid, bssid)) {
                Logger.error(TAG, "mac changed");
                lastBssid = bssid;
                changed = true;
            }
            // For example, with the last report at time 10000, a change seen at 14000 is reported,
            // but one seen at 12000 is not. Its new values are still stored, so the next run sees
            // no difference.
            if (changed && System.currentTimeMillis() - lastChangeTime > INFORM_DELAY_MS && !isSwitchingSsid) {
                notifyWifiChanged();
            }
        }
    }

    static void onAppStarted() {
        clearTimerCancelled();
    }

    private boolean checkWifiState(JSONObject wifiInfo, String bssid, String ssid) {
        // With no baseline, either at first use or after the Wi-Fi failure branch below cleared
        // it, the reading only becomes the baseline and is not reported.
        if (StringUtils.isBlank(lastBssid) && StringUtils.isBlank(lastSsid)) {
            lastBssid = bssid;
            lastSsid = ssid;
            return false;
        }
        // A reading is treated as failed only when the state key is present and false; a missing
        // key counts as success.
        if (wifiInfo.containsKey("state") && !wifiInfo.getBooleanValue("state")) {
            Logger.warn(TAG, "failed to obtain WiFi state");
            if (!StringUtils.isBlank(lastBssid) && !StringUtils.isBlank(lastSsid)) {
                notifyWifiChanged();
                lastBssid = null;
                lastSsid = null;
                Logger.warn(TAG, "WiFi switched off");
            }
            return false;
        }
        return true;
    }

    // Handles switches to and from an unknown SSID; returns true when the change is not to be reported now
    private boolean handleSsidSwitch(String bssid, String ssid) {
        if (UNKNOWN_SSID.equals(ssid)) {
            ssidBeforeUnknown = lastSsid;
            bssidBeforeUnknown = lastBssid;
            Logger.warn(TAG, "Switch to unknown ssid, do not inform.");
            if (timerCancelled) {
                return true;
            }
            // The deferred report fires after three seconds unless the snapshot was cleared in the
            // meantime.
            informTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (bssidBeforeUnknown != null && ssidBeforeUnknown != null) {
                        Logger.error(TAG, "inform WiFi change after 3 seconds");
                        notifyWifiChanged();
                    }
                    // Cancelling from inside its own task lets this run finish but discards any
                    // other task still queued on that timer.
                    informTimer.cancel();
                    informTimer = new Timer();
                }
            }, INFORM_DELAY_MS);
            return true;
        } else if (UNKNOWN_SSID.equals(lastSsid)) {
            // Returning to exactly the same SSID and BSSID counts as no change at all, and
            // clearing the snapshot also stops the pending deferred report.
            if (ssid.equals(ssidBeforeUnknown) && bssid.equals(bssidBeforeUnknown)) {
                ssidBeforeUnknown = null;
                bssidBeforeUnknown = null;
                Logger.warn(TAG, "unknown ssid Switched to same WiFi, do not inform.");
                return true;
            } else {
                // The method then returns false, so the caller reports the change, subject to the
                // three-second gap.
                Logger.error(TAG, "unknown ssid Switched to different WiFi, inform WiFi change.");
            }
        }
        return false;
    }

    public static void registerLifecycleCallbacks(Application application) {
        // Any activity pausing cancels the deferred report. The next activity start, such as the
        // following screen opening, allows deferrals again.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                super.onActivityPaused(activity);
                WifiChangeNotifier.onAppPaused();
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                super.onActivityStarted(activity);
                WifiChangeNotifier.onAppStarted();
            }
        });
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
