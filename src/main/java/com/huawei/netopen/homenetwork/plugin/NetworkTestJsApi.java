/*
 * Gives page JavaScript methods for Wi-Fi tests, roaming tests, speed tests and their stored
 * rooms, reports and results. Each method takes the page argument as an Object, cast to a fastjson
 * JSONObject where it is needed, and answers through a CompletionHandler. Record operations pass
 * straight to the WifiTestManager singleton and return its JSON at once, and speed tests pass to
 * SpeedTestManager. The Wi-Fi and roam tests start PingManager and then a Timer that polls
 * WifiTestManager every 300 ms, streaming results with setProgressData until a result carries
 * state false or the test is stopped. Two timers and two stopped flags are shared between the
 * start methods, the stop methods, destroy and the timer threads; stopping sets the flag and
 * cancels the timer.
 */
package com.huawei.netopen.homenetwork.plugin;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.entity.ToolItem;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.WebViewActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.newwifioptimize.WifiOptimizeActivity;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppMetaStore;
import com.huawei.netopen.common.util.WifiTestFileUtil;
import com.huawei.netopen.common.util.Logger;
import unnamed.PermissionManager;
import unnamed.PingManager;
import unnamed.PreferenceStore;
import unnamed.ResourceTitles;
import unnamed.WifiTestManager;

public class NetworkTestJsApi extends PluginJsApi {
    private static final String TAG = "m0";
    private static final String KEY_STATE = "state";
    private static final String KEY_ERROR_MESSAGE = "errorMessage";
    private static final String KEY_DATA = "data";
    private static final String KEY_BASE_URL = "baseUrl";
    private static final String KEY_URL_NAME = "urlName";
    /**
     * Interval between polls of the Wi-Fi and roam test loops; the first poll runs with no delay.
     */
    private static final int POLL_PERIOD_MS = 300;

    /**
     * Computed once, when the object is built, from the stored account and MAC. Account "u1" and
     * MAC "m" give "u1_msetting". startWifiTest uses it to find this user's settings in
     * wifiTestData.json.
     */
    private final String settingKey = PreferenceStore.getString("userAccount") + "_" + PreferenceStore.getString("mac") + "setting";

    /**
     * wifiTestTimer is only cancelled and kept, while roamTestTimer is also set to null, because
     * runRoamTest creates a new timer only when the field is null.
     */
    private Timer wifiTestTimer;
    private Timer roamTestTimer;

    /**
     * Read by the timer threads on each poll: once a flag is true, the matching loop stops sending
     * progress to the page.
     */
    private boolean wifiTestStopped;
    private boolean roamTestStopped;

    public NetworkTestJsApi(WebViewActivity activity) {
        super(activity);
    }

    @JavascriptInterface
    public void addRoom(Object objParam, CompletionHandler handler) {
        // The page argument must be a JSONObject, otherwise the cast throws ClassCastException;
        // the same holds for every method here that casts objParam.
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().addRoom(jsonObject));
    }

    @JavascriptInterface
    public void delAllReport(Object objParam, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().deleteAllEvaluationReports(jsonObject));
    }

    @JavascriptInterface
    public void delReport(Object objParam, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().deleteEvaluationReport(jsonObject));
    }

    @JavascriptInterface
    public void delReports(Object objParam, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().deleteEvaluationReports(jsonObject));
    }

    @JavascriptInterface
    @RequiresApi(api = 19)
    public void deleteResultList(Object objParam, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().deleteResultList(jsonObject));
    }

    @JavascriptInterface
    @RequiresApi(api = 19)
    public void deleteRoamTestResultList(Object objParam, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().deleteRoamTestResultList(jsonObject));
    }

    @JavascriptInterface
    @RequiresApi(api = 19)
    public void deleteRoom(Object objParam, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().deleteRoom(jsonObject));
    }

    @Override
    public void destroy() {
        // Runs the parent teardown first, then stops both loops, clears the roam timing state in
        // WifiTestManager and stops SpeedTestManager's progress reporting.
        super.destroy();
        this.wifiTestStopped = true;
        this.roamTestStopped = true;
        WifiTestManager.getInstance().setEndTime(0L);
        WifiTestManager.getInstance().setStartTime(0L);
        WifiTestManager.getInstance().setSwitching(false);
        SpeedTestManager.getInstance().stopProgressScheduler();
        if (this.wifiTestTimer != null) {
            this.wifiTestTimer.cancel();
        }
        if (this.roamTestTimer != null) {
            this.roamTestTimer.cancel();
        }
    }

    @JavascriptInterface
    public void getAllResultList(Object objParam, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().getAllResultList(jsonObject));
    }

    @JavascriptInterface
    public void getReports(Object objParam, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().getEvaluationReports(jsonObject));
    }

    @JavascriptInterface
    public void getRoamTestResultList(Object objParam, CompletionHandler handler) {
        // The argument is ignored, because the roam result list is not filtered.
        handler.complete(WifiTestManager.getInstance().getRoamTestResultList());
    }

    @JavascriptInterface
    public void getRoomList(Object objParam, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().getRoomList(jsonObject));
    }

    @JavascriptInterface
    public void getSpeedTestHost(Object objParam, CompletionHandler handler) {
        // The handler is passed on, so SpeedTestManager completes the call when it has found a
        // server.
        SpeedTestManager.getInstance().fetchBestServer(handler);
    }

    @JavascriptInterface
    public void getSpeedTestHostList(Object objParam, CompletionHandler handler) {
        SpeedTestManager.getInstance().getSpeedTestHostList(handler);
    }

    @JavascriptInterface
    public void modifyRoom(Object objParam, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().modifyRoom(jsonObject));
    }

    @JavascriptInterface
    public void openAppActivity(Object objParam, CompletionHandler handler) {
        String pluginName = JsonUtil.optString((JSONObject) objParam, "pluginName");
        // With no activity or a blank plugin name the method returns without calling the handler.
        // Names other than the two handled below are ignored in the same way.
        if (this.mActivity == null || StringUtils.isBlank(pluginName)) {
            return;
        }
        if ("ONE_CLICK_OPTIMIZATION".equals(pluginName)) {
            Intent mIntent = new Intent(this.mActivity, WifiOptimizeActivity.class);
            // The optimisation screen is started for a result, and the result arrives in the
            // activity with request code 3.
            this.mActivity.startActivityForResult(mIntent, 3);
        } else if ("wifidisturbReport".equals(pluginName)) {
            // If no metadata is stored for the report plugin, nothing is opened.
            AppMeta title = AppMetaStore.findAppByName("wifidisturbReport");
            if (title == null) {
                return;
            }
            ToolItem toolItem = ResourceTitles.toToolItem(title);
            Intent intent = new Intent();
            // SINGLE_TOP reuses a PluginActivity that is already at the top of the task instead of
            // stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(this.mActivity, PluginActivity.class);

            Bundle bundle = new Bundle();
            intent.putExtra("appTitle", toolItem.getTitle());
            intent.putExtra("appName", toolItem.getName());
            bundle.putString("URL",
                    "file://" + toolItem.getPluginEntry());
            intent.putExtras(bundle);
            this.mActivity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void saveReport(Object objParam, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().addEvaluationReport(jsonObject));
    }

    @JavascriptInterface
    @RequiresApi(api = 19)
    public void saveResult(Object objParam, CompletionHandler handler) {
        JSONObject jsonObject = (JSONObject) objParam;
        handler.complete(WifiTestManager.getInstance().saveResult(jsonObject));
    }

    @JavascriptInterface
    public void saveScreenShotPicture(Object objParam, CompletionHandler handler) {
        // All work waits for storage permission. If it is refused, the page receives the failure
        // result with errorCode "1" and empty data.
        PermissionManager.getInstance().requestStorage(this.mActivity, new PermissionManager.EmptyPermissionListener() {
            @Override
            public void accept() {
                JSONObject jsonObj = ((JSONObject) objParam);
                try {
                    String urlName = JsonUtil.getString(jsonObj, KEY_URL_NAME);
                    String baseUrl = JsonUtil.getString(jsonObj, KEY_BASE_URL);
                    // Both the data URI and the file name are required; if either is missing, no
                    // file is written.
                    if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(urlName)) {
                        handler.complete(buildResult(false, ""));
                        return;
                    }
                    // saveBase64DataUri returns the saved path or null. On success the page is
                    // answered first, and then the file is handed to the media scanner so it
                    // appears in galleries.
                    String saveFilePath = HomeFileUtils.saveBase64DataUri(baseUrl, urlName);
                    if (saveFilePath == null) {
                        handler.complete(buildResult(false, ""));
                    } else {
                        handler.complete(buildResult(true, saveFilePath));
                        HomeFileUtils.scanMediaFile(new File(saveFilePath));
                    }
                } catch (JSONException e) {
                    // A JSONException from reading the parameters is logged and reported as the
                    // same failure result.
                    Logger.info(NetworkTestJsApi.TAG, "JSONException Get JsonObj Param Failed");
                    handler.complete(buildResult(false, ""));
                }
            }

            @Override
            public void refused() {
                handler.complete(buildResult(false, ""));
            }
        });
    }

    @JavascriptInterface
    public void startRoamTest(Object objParam, CompletionHandler handler) {
        // The roam test needs location permission. If it is refused, the page receives
        // WifiTestManager's Wi-Fi disconnected data instead of a running test.
        PermissionManager.getInstance().requestLocation(mActivity, new PermissionManager.EmptyPermissionListener() {
            @Override
            public void accept() {
                runRoamTest(objParam, handler);
            }

            @Override
            public void refused() {
                JSONObject dataJsonObj = WifiTestManager.getInstance().buildWifiDisconnectedData();
                handler.complete(dataJsonObj);
            }
        });
    }

    @JavascriptInterface
    public void startSpeedTest(Object objParam, CompletionHandler handler) {
        // The handler is registered for progress before the test starts, so updates sent from the
        // very start have somewhere to go.
        SpeedTestManager.getInstance().startProgressReporting(handler);
        SpeedTestManager.getInstance().startSpeedTest((JSONObject) objParam);
    }

    @JavascriptInterface
    public void startWifiTest(Object objParam, CompletionHandler handler) {
        Logger.info(NetworkTestJsApi.TAG, "begin smartwifi test");
        // Reads wifiTestData.json and, if it holds an entry under settingKey, sets PingManager's
        // target from that entry's pingTarget. If the content fails to parse, this is logged and
        // ping starts with the target PingManager already had.
        String jsonContent = WifiTestFileUtil.getFileContent(this.mActivity, "wifiTestData.json");
        try {
            JSONObject jsonObject = FastJsonAdapter.parseObject(jsonContent);
            if (jsonObject.containsKey((this.settingKey))) {
                String pingTarget = jsonObject.getJSONObject(this.settingKey).getString("pingTarget");
                PingManager.getInstance().setTarget(pingTarget);
            }
        } catch (JSONException e) {
            Logger.info(NetworkTestJsApi.TAG, "startWifiTest JSONException ");
        }
        PingManager.getInstance().startPing();
        this.wifiTestStopped = false;
        // Each call cancels any previous Timer before creating a new one, so only one loop
        // polls at a time.
        if (this.wifiTestTimer != null) {
            this.wifiTestTimer.cancel();
        }
        this.wifiTestTimer = new Timer();
        // Delay 0 with period POLL_PERIOD_MS: the first poll runs at once, then one every 300 ms,
        // on the Timer's own thread.
        this.wifiTestTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mActivity != null) {
                    JSONObject result = WifiTestManager.getInstance().startWifiTest();

                    // A state of false means the test is over. The key is removed before the
                    // result is sent, the pending name change is cleared and polling stops, but
                    // this last result still goes out as progress.
                    if (result.containsKey((KEY_STATE)) && !result.getBooleanValue(KEY_STATE)) {
                        result.remove(KEY_STATE);
                        WifiTestManager.getInstance().setNameChangePending(false);
                        wifiTestTimer.cancel();
                    }
                    // A poll that runs after stopWifiTest or destroy still calls WifiTestManager,
                    // but its result is dropped here.
                    if (!NetworkTestJsApi.this.wifiTestStopped) {
                        handler.setProgressData(result);
                    }
                } else {
                    // Once the activity is gone, the loop ends and the page's call completes with
                    // errorCode "-1".
                    NetworkTestJsApi.this.wifiTestTimer.cancel();
                    JSONObject dataJsonObj = new JSONObject();
                    dataJsonObj.put("errorCode", "-1");
                    dataJsonObj.put(KEY_ERROR_MESSAGE, "interface error");
                    handler.complete(dataJsonObj);
                }
            }
        }, 0, NetworkTestJsApi.POLL_PERIOD_MS);
    }

    @JavascriptInterface
    public void stopRoamTest(Object objParam, CompletionHandler handler) {
        // Stops ping, clears the roam timing and switching state, and cancels and clears the timer
        // so that a later runRoamTest schedules a new loop.
        PingManager.getInstance().stopPing();
        WifiTestManager.getInstance().setEndTime(0L);
        WifiTestManager.getInstance().setStartTime(0L);
        WifiTestManager.getInstance().setSwitching(false);

        this.roamTestStopped = true;
        if (this.roamTestTimer != null) {
            this.roamTestTimer.cancel();
            this.roamTestTimer = null;
        }

        JSONObject dataJsonObj = new JSONObject();
        // With parameters, WifiTestManager.stopRoamTest builds the answer; without them, errorCode
        // "-2" is returned.
        if (objParam != null) {
            JSONObject jsonObject = (JSONObject) objParam;
            dataJsonObj = WifiTestManager.getInstance().stopRoamTest(jsonObject);
        } else {
            dataJsonObj.put("errorCode", "-2");
            dataJsonObj.put(KEY_ERROR_MESSAGE, "param error");
        }
        handler.complete(dataJsonObj);
    }

    @JavascriptInterface
    public void stopRoamTestWithoutSave(Object objParam, CompletionHandler handler) {
        // Same teardown as stopRoamTest, but the page receives resetRoamTest's result instead of a
        // stopped and saved test.
        PingManager.getInstance().stopPing();
        WifiTestManager.getInstance().setEndTime(0L);
        WifiTestManager.getInstance().setStartTime(0L);
        WifiTestManager.getInstance().setSwitching(false);

        this.roamTestStopped = true;
        if (this.roamTestTimer != null) {
            this.roamTestTimer.cancel();
            this.roamTestTimer = null;
        }
        handler.complete(WifiTestManager.getInstance().resetRoamTest());
    }

    @JavascriptInterface
    public void stopSpeedTest(Object objParam, CompletionHandler handler) {
        SpeedTestManager.getInstance().stopSpeedTestService(handler);
    }

    @JavascriptInterface
    public void stopWifiTest(Object objParam, CompletionHandler handler) {
        // Stops ping and the polling loop, clears the pending name change and always answers with
        // errorCode "0".
        PingManager.getInstance().stopPing();
        this.wifiTestStopped = true;
        if (this.wifiTestTimer != null) {
            this.wifiTestTimer.cancel();
        }
        WifiTestManager.getInstance().resetNameChangePending();
        JSONObject resultJson = new JSONObject();
        resultJson.put("errorCode", "0");
        handler.complete(resultJson);
    }

    /**
     * Shared result shape for screenshot saving: errorCode "0" on success and "1" on failure, with
     * data holding the saved path or an empty string.
     */
    private JSONObject buildResult(boolean success, String data) {
        JSONObject dataJsonObj = new JSONObject();
        dataJsonObj.put("errorCode", success ? "0" : "1");
        dataJsonObj.put(KEY_DATA, data);
        return dataJsonObj;
    }

    private void runRoamTest(Object objParam, CompletionHandler handler) {
        // With GPS off, the special permission request is shown and the page immediately receives
        // the disconnected data; no test is started.
        boolean gsmEnabled = NetworkUtils2.isGpsEnabled(this.mActivity);
        if (!gsmEnabled) {
            PermissionManager.getInstance().requestSpecialPermission(this.mActivity);
            JSONObject dataJsonObj = WifiTestManager.getInstance().buildWifiDisconnectedData();
            handler.complete(dataJsonObj);
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Mobile data only triggers a toast, and the test still starts.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            SingleToastUtils.showToast(this.mActivity, R.string.use_mobile_data_tip);
        }
        PingManager.getInstance().startPing();
        // Switching state and timestamps are cleared before the loop starts, so each roam test
        // begins from zero.
        WifiTestManager.getInstance().setSwitching(false);
        WifiTestManager.getInstance().setStartTime(0L);
        WifiTestManager.getInstance().setEndTime(0L);
        WebViewActivity webViewActivity = this.mActivity;
        // Clears the disconnected flag on plugin pages before polling begins.
        if (webViewActivity instanceof PluginWebViewActivity) {
            ((PluginWebViewActivity) webViewActivity).setWifiDisconnected(false);
        }
        this.roamTestStopped = false;
        // A new loop is created only when none exists. Calling start again while a loop is running
        // resets the state and the flag but keeps the existing loop and its original handler.
        if (this.roamTestTimer == null) {
            this.roamTestTimer = new Timer("RoamTest");
            this.roamTestTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mActivity != null) {
                        JSONObject result = WifiTestManager.getInstance().startRoamTest();
                        Logger.info("PluginJsApi", "result: %s", result.size());
                        // A state of false ends the loop. The timer is cancelled and cleared, so
                        // the next start creates a fresh one.
                        if (result.containsKey((KEY_STATE)) && !result.getBooleanValue(KEY_STATE)) {
                            result.remove(KEY_STATE);
                            roamTestTimer.cancel();
                            roamTestTimer = null;
                        }
                        // Unlike the Wi-Fi loop, a poll that runs after a stop is delivered
                        // through complete instead of being dropped.
                        if (!NetworkTestJsApi.this.roamTestStopped) {
                            handler.setProgressData(result);
                        } else {
                            handler.complete(result);
                        }
                    } else {
                        // Once the activity is gone, the timer is cancelled and cleared, and the
                        // page's call completes with errorCode "-1".
                        NetworkTestJsApi.this.roamTestTimer.cancel();
                        JSONObject dataJsonObj = new JSONObject();
                        dataJsonObj.put("errorCode", "-1");
                        dataJsonObj.put(KEY_ERROR_MESSAGE, "interface error");
                        handler.complete(dataJsonObj);
                        NetworkTestJsApi.this.roamTestTimer = null;
                    }
                }

            }, 0, NetworkTestJsApi.POLL_PERIOD_MS);
        }
    }

}
