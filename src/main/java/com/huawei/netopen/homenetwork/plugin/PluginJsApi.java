/*
 * Exposes native capabilities to web pages shown in a WebViewActivity through @JavascriptInterface
 * methods, each taking a parameter object from the page and answering through a dsbridge
 * CompletionHandler. Many methods build a fastjson JSONObject with errorCode "0" themselves;
 * others forward to singleton managers whose callbacks pass the JSON reply straight to the
 * handler. UI actions go through the held activity, which destroy clears. A static Timer, started
 * and stopped by the page and torn down by destroy or a restart, drives periodic Wi-Fi change
 * notifications.
 */
package com.huawei.netopen.homenetwork.plugin;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.utils.ColorUtils;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CountryCodes;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.WebViewActivity;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.OntInfoFetcher;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Timer;

import unnamed.PermissionManager;
import unnamed.CloudThresholdManager;
import unnamed.PingUtil;
import unnamed.WifiTestManager;
import com.huawei.netopen.common.util.Logger;
import unnamed.LanDeviceService;
import unnamed.PreferenceStore;
import unnamed.LanDeviceList;

/**
 * 提供给插件的api
 */
public class PluginJsApi {

    private static final String TAG = PluginJsApi.class.getSimpleName();

    /**
     * 回调错误码
     */
    protected static final String ERROR_CODE = "errorCode";

    /**
     * 错误码0
     */
    protected static final String ERROR_CODE_ZERO = "0";

    /**
     * 默认的错误码
     */
    protected static final String DEFAULT_ERROR_CODE = "-1";

    /**
     * Hosting activity used for UI actions, permission requests and resources; destroy sets it to
     * null, and of the methods that use it only closePage checks for null first.
     */
    protected WebViewActivity mActivity;

    /**
     * Period in milliseconds passed to Timer.schedule, so the notifier runs about three times a
     * second.
     */
    private static final int WIFI_CHANGE_OBSERVE_INTERVAL = 300;

    /**
     * Static, so one timer is shared by every instance of this class; cancelTimer on any instance
     * cancels whichever timer is current.
     */
    private static Timer wiFiChangeObserverTimer;

    /**
     * Per-instance task that the shared timer runs; it is non-null only between
     * startObservingWiFiChangeStatus and cancelTimer on this instance.
     */
    private WifiChangeNotifier wiFiChangeTimerTask;

    public PluginJsApi(WebViewActivity webViewActivity) {

        mActivity = webViewActivity;
    }

    public void destroy() {

        // Teardown happens only if this instance started an observer; otherwise a timer created
        // through another instance is left running.
        if (wiFiChangeTimerTask != null) {
            cancelTimer();
        }
        mActivity = null;
    }

    /**
     * H5获取当前连接的网络
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void getConnectWiFi(Object object, final CompletionHandler handler) {

        // The manager's JSON is returned as is, so the errorCode and fields come from
        // WifiTestManager rather than from this bridge.
        JSONObject jsonObject = WifiTestManager.getInstance().getConnectedWifiInfo();
        handler.complete(jsonObject);
    }

    /**
     * 返回当前是否为助手应用
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void isAssistant(Object object, final CompletionHandler handler) {

        JSONObject json = new JSONObject();
        // The flag is the fixed string "true", not a boolean; getAppTarget reports the same fact
        // as a boolean under another key.
        json.put("isAssistantFlag", "true");
        json.put(ERROR_CODE, ERROR_CODE_ZERO);
        handler.complete(json);
    }

    /**
     * 获取用户的信息
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void getUserInfo(Object object, final CompletionHandler handler) {

        JSONObject jsonObject = WifiTestManager.getInstance().getDeviceInfo();
        handler.complete(jsonObject);
    }

    /**
     * H5回网页上一层
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void goBack(Object object, final CompletionHandler handler) {

        // No reply is sent, so the page's callback for this call is never completed.
        mActivity.back();
    }

    /**
     * 获取当前国家判断需要的
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void getServerType(Object object, final CompletionHandler handler) {

        JSONObject json = new JSONObject();
        json.put(ERROR_CODE, ERROR_CODE_ZERO);
        json.put("serverType", CountryCodes.getServerType());
        handler.complete(json);
    }

    /**
     * 获取网页的设置
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void getSetting(Object object, final CompletionHandler handler) {

        JSONObject jsonObject = WifiTestManager.getInstance().getSetting();
        handler.complete(jsonObject);
    }

    /**
     * 修改网页设置
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void modifySetting(Object object, final CompletionHandler handler) {

        // The page must send a JSON object; the cast fails on any other argument type.
        JSONObject jsonObject = (JSONObject) object;
        JSONObject result = WifiTestManager.getInstance().modifySetting(jsonObject);
        handler.complete(result);
    }

    /**
     * 获取WiFi列表
     *
     * @param object  proc接收参
     * @param handler 回调
     */
    @JavascriptInterface
    public void getSpecifiedAPList(Object object, final CompletionHandler handler) {

        // The second callback argument is ignored here and in the similar HomeNetworkManager calls
        // below; only the JSON reply reaches the page.
        HomeNetworkManager.getInstance()
            .queryLanDeviceList((jsonObject, data) -> handler.complete(jsonObject));
    }

    /**
     * 获取AP节点拓扑
     *
     * @param object  proc接收参
     * @param handler 回调
     */
    @JavascriptInterface
    public void getRealTopo(Object object, final CompletionHandler handler) {

        // The handler is passed on and completed by the fetcher, which is looked up with the
        // current activity.
        OntInfoFetcher.getInstance(mActivity).query(handler);
    }

    /**
     * 跳转到系统wifi设置页面
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void openSystemWifiSurface(Object object, final CompletionHandler handler) {

        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // Only opens the system Wi-Fi settings screen; the handler is not completed.
        mActivity.startActivity(intent);
    }

    /**
     * 打开Native相机的能力
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void openCamera(Object object, final CompletionHandler handler) {

        // The camera opens only after the runtime permission is granted; either branch of the
        // listener completes the handler.
        PermissionManager.getInstance().requestCamera(mActivity, new PermissionManager.EmptyPermissionListener() {

            /**
             * 权限允许
             *
             */
            @Override
            public void accept() {

                // The activity completes the handler itself once the camera returns.
                mActivity.openCamera(handler);
            }

            /**
             * 权限拒绝
             *
             */
            @Override
            public void refused() {

                // A refusal replies with errorCode "-1" and an empty data string.
                handler.complete(combineReturnJson(false, ""));
            }
        });
    }

    /**
     * 选择相册
     *
     * @param object  proc接收参数，此处未使用
     * @param handler 回调
     */
    @JavascriptInterface
    public void selectPig(Object object, final CompletionHandler handler) {

        // The activity owns the picker flow and completes the handler with its result.
        mActivity.selectPicture(handler);
    }

    /**
     * 关闭H5页面
     *
     * @param object  proc接收参数，此处未使用
     * @param handler 回调
     */
    @JavascriptInterface
    public void closePage(Object object, final CompletionHandler handler) {

        // Guarded so a call that arrives after destroy does nothing instead of failing.
        if (mActivity != null) {
            mActivity.closePage();
        }
    }

    /**
     * 获取APP特征
     *
     * @param object  proc接收参数，此处未使用
     * @param handler 回调
     */
    @JavascriptInterface
    public void getAppTarget(Object object, final CompletionHandler handler) {

        JSONObject json = new JSONObject();
        json.put(ERROR_CODE, ERROR_CODE_ZERO);
        // Chooses between the two target strings from the feature switch, so the page can adapt
        // its behaviour.
        json.put("target", CommonUtil2.isFeatureEnabled() ? "linkfirm" : "linkhome");
        json.put("system", "andriod");
        // Reports the Android API level as an int, not the app version.
        json.put("version", Build.VERSION.SDK_INT);
        json.put("isAssistant", true);
        json.put("SUPPORT_GET_APP_CACHE", "1");
        // Missing SSID or RadioType keys give optString's default rather than an error.
        JSONObject wifiInfo = WifiTestManager.getInstance().getConnectedWifiInfo();
        json.put("wifiName", JsonUtil.optString(wifiInfo, "SSID"));
        json.put("radioType", JsonUtil.optString(wifiInfo, "RadioType"));
        handler.complete(json);
    }

    /**
     * 获取当前接入方式
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void queryAccessMode(Object object, final CompletionHandler handler) {

        // The page is expected to send parentMac and SSID in a JSON object.
        JSONObject json = (JSONObject) object;
        String parentMac = JsonUtil.optString(json, "parentMac");
        String ssid = JsonUtil.optString(json, "SSID");

        JSONObject resultJs = new JSONObject();
        resultJs.put(ERROR_CODE, ERROR_CODE_ZERO);
        // A throwaway LanDevice carries just the SSID as connect interface and the parent MAC as
        // AP MAC, so DeviceAccessUtils can classify the access mode from those two fields alone.
        LanDevice lanDevice = new LanDevice();
        lanDevice.setConnectInterface(ssid);
        lanDevice.setApMac(parentMac);
        resultJs.put("radioType", DeviceAccessUtils.getAccessMode(lanDevice));
        handler.complete(resultJs);
    }

    /**
     * 获取缓存的全部下挂设备
     *
     * @param object  proc接收参数，此处未使用
     * @param handler 回调
     */
    @JavascriptInterface
    public void getAllLanDeviceCache(Object object, final CompletionHandler handler) {

        HomeNetworkManager.getInstance()
            .queryAllLanDeviceCache((jsonObject, data) -> handler.complete(jsonObject));
    }

    /**
     * 获取缓存的下挂设备厂商信息
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void getLanDeviceManufacturingInfoCache(Object object, final CompletionHandler handler) {

        // The raw page argument is forwarded unchanged as the query filter.
        HomeNetworkManager.getInstance()
            .queryDeviceTypeInfo(object, (jsonObject, data) -> handler.complete(jsonObject));
    }

    /**
     * 获取缓存的系统信息
     *
     * @param object  proc接收参数，此处未使用
     * @param handler 回调
     */
    @JavascriptInterface
    public void getSystemInfoCache(Object object, final CompletionHandler handler) {

        HomeNetworkManager.getInstance()
            .queryOntInfo((jsonObject, data) -> handler.complete(jsonObject));
    }

    /**
     * webview调用client进行宽带测速
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void startBandWidthTest(Object object, final CompletionHandler handler) {

        // The same JSON object shape is used to start, stop and fetch results of the segment speed
        // test.
        JSONObject json = (JSONObject) object;
        HomeNetworkManager.getInstance()
            .startSegmentSpeedTest2(json, (jsonObject, data) -> handler.complete(jsonObject));
    }

    /**
     * webview调用client停止宽带测速
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void stopBandWidthTest(Object object, final CompletionHandler handler) {

        JSONObject json = (JSONObject) object;
        HomeNetworkManager.getInstance()
            .stopSegmentSpeedTest2(json, (jsonObject, data) -> handler.complete(jsonObject));
    }

    /**
     * webview调用client获取宽带测速结果
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void getBandWidthResult(Object object, final CompletionHandler handler) {

        JSONObject json = (JSONObject) object;
        HomeNetworkManager.getInstance()
            .getSegmentSpeedTest2(json, (jsonObject, data) -> handler.complete(jsonObject));
    }

    /**
     * webview调用client进行获取分段宽带测速的配置
     *
     * @param object  proc接收参数，此处未使用
     * @param handler 回调
     */
    @JavascriptInterface
    public void getTestConfig(Object object, final CompletionHandler handler) {

        HomeNetworkManager.getInstance()
            .querySegmentSpeedTestConfig((jsonObject, data) -> handler.complete(jsonObject));
    }

    /**
     * 获取WiFi核查的资源文件
     *
     * @param object  proc接收参数，此处未使用
     * @param handler 回调
     */
    @JavascriptInterface
    public void getResource(Object object, final CompletionHandler handler) {

        JSONObject jsonObject = WifiTestManager.getInstance().getResourceFile();
        handler.complete(jsonObject);
    }

    /**
     * 下载文件（空实现）
     *
     * @param object  proc接收参数，此处未使用
     * @param handler 回调
     */
    @JavascriptInterface
    public void downloadFile(Object object, final CompletionHandler handler) {

    }

    /**
     * uploadFile
     *
     * @param object  proc接收参数，此处未使用
     * @param handler 回调
     */
    @JavascriptInterface
    public void uploadFile(Object object, final CompletionHandler handler) {

    }

    /**
     * 获取云端阈值数据
     * @param object  proc接收参数，此处未使用
     * @param completionHandler 回调
     */
    @JavascriptInterface
    public void getCloudThresholdData(Object object, CompletionHandler completionHandler) {

        // The manager completes the handler directly.
        CloudThresholdManager.getInstance().queryThreshold(completionHandler);
    }

    /**
     * 获取WiFi邻居列表
     *
     * @param object  proc接收参数，此处未使用
     * @param handler 回调
     */
    @JavascriptInterface
    public void getWlanNeighbor(Object object, CompletionHandler handler) {

        HomeNetworkManager.getInstance().queryApWlanNeighborInfo((respondObj, data) -> {
            handler.complete(respondObj);
        });
    }

    /**
     * 获取当前APP设置的风格
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void getAppStyle(Object object, final CompletionHandler handler) {

        // The theme colour int is turned into a hex string, and the reply is sent as a serialized
        // JSON string instead of a JSONObject.
        int color = mActivity.getResources().getColor(R.color.theme_color);
        String subColor = ColorUtils.intToHex(color);
        HashMap<String, String> map = new HashMap<>();
        map.put("backgroundColor", subColor);
        map.put(ERROR_CODE, ERROR_CODE_ZERO);
        handler.complete(JSON.toJSONString(map));
    }

    /**
     * 修改H5的状态栏的颜色
     *
     * @param object  proc接收参数
     * @param handler 回调
     */
    @JavascriptInterface
    public void setBarStyle(Object object, final CompletionHandler handler) {

        // Success is reported before the parameters are read, so the reply does not reflect
        // whether the style was applied.
        HashMap<String, String> map = new HashMap<>();
        map.put(ERROR_CODE, ERROR_CODE_ZERO);
        handler.complete(JSON.toJSONString(map));

        JSONObject json = (JSONObject) object;
        String color = JsonUtil.optString(json, "barBackgroundColor");
        // fastjson's getBooleanValue yields false when the key is missing, which selects the
        // non-black font.
        boolean isBarFontBlackColor = json.getBooleanValue("isBarFontBlackColor");

        mActivity.setBarStyle(color, isBarFontBlackColor);
    }

    /**
     * 是否直连 判断当前AP或者终端是否直连
     *
     * @param object 参数
     * @param completionHandler 接口多级返回
     */
    @JavascriptInterface
    public void isDirectConnected(Object object, final CompletionHandler completionHandler) {
        // Checks in order: no gateway MAC, phone on the gateway's own Wi-Fi, phone on a known AP's
        // Wi-Fi; the first match replies "1".
        String deviceId = BaseApplication.getInstance().getGatewayMac();
        JSONObject json = new JSONObject();
        // "0" (not direct) is the default reply whenever none of the checks below matches.
        json.put("isDirectConnected", "0");
        if (TextUtils.isEmpty(deviceId)) {
            Logger.info(TAG, "isDirectConnected deviceId is empty");
            // With no gateway MAC recorded, the connection is treated as direct.
            json.put("isDirectConnected", "1");
            completionHandler.complete(json);
            return;
        }
        JSONObject replyJSONObject = WifiTestManager.getInstance().getWifiInfo(BaseApplication.getInstance().getApplicationContext());
        String macOnt = PreferenceStore.getString("mac");
        // Colons are stripped from the BSSID so it can be compared with stored MACs; for example
        // "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
        String macWifi = JsonUtil.optString(replyJSONObject, "BSSID").replaceAll(":", "");
        if (WifiTestManager.getInstance().isSameMac(macWifi, macOnt)) {
            Logger.info(TAG, "isDirectConnected connected ont wi-fi");
            json.put("isDirectConnected", "1");
            completionHandler.complete(json);
            return;
        }

        // Uses the cached LAN device list; no network query is made here.
        LanDeviceList deviceList = LanDeviceService.getInstance().getValue();
        if (deviceList == null || deviceList.getDeviceList() == null) {
            Logger.info(TAG, "isDirectConnected apDevice list is empty");
            // A missing cache gives the default "0" rather than an error.
            completionHandler.complete(json);
            return;
        }

        // Any cached device whose MAC matches the BSSID counts as a directly connected AP.
        for (LanDevice deviceBean : deviceList.getDeviceList()) {
            if (WifiTestManager.getInstance().isSameMac(macWifi, deviceBean.getMac())) {
                Logger.info(TAG, "isDirectConnected connected ap wi-fi");
                json.put("isDirectConnected", "1");
                completionHandler.complete(json);
                return;
            }
        }
        completionHandler.complete(json);
    }

    /**
     * 设置WiFi变化观察任务是否处于后台
     *
     * @param isBackground 是否在后台
     */
    public void setObservingTaskBackground(boolean isBackground) {
        // Safe to call before observing has started; it just returns.
        if (wiFiChangeTimerTask == null) {
            return;
        }
        // The flag is forwarded unchanged to the notifier, which decides what to do with it.
        wiFiChangeTimerTask.setEnabled(isBackground);
    }

    /**
     * 添加定时器，观察WiFi变化状态并通知前端
     * @param object  proc接收参数，此处未使用
     * @param completionHandler 回调
     */
    @JavascriptInterface
    public void startObservingWiFiChangeStatus(Object object, final CompletionHandler completionHandler) {

        // Cancelling first keeps a single active timer even if the page starts observing twice.
        cancelTimer();
        wiFiChangeObserverTimer = new Timer();
        wiFiChangeTimerTask = new WifiChangeNotifier(completionHandler);
        // Zero delay makes the first check run immediately; later checks follow on the timer
        // thread every interval.
        wiFiChangeObserverTimer.schedule(wiFiChangeTimerTask, 0, WIFI_CHANGE_OBSERVE_INTERVAL);
        Logger.info(TAG, "startObservingWiFiChangeStatus");
    }

    /**
     * 取消定时器
     * @param object  proc接收参数，此处未使用
     * @param completionHandler 回调
     */
    @JavascriptInterface
    public void endObservingWiFiChangeStatus(Object object, final CompletionHandler completionHandler) {

        cancelTimer();
        // Completes with no arguments after the timer is gone, acknowledging the stop.
        completionHandler.complete();
        Logger.info(TAG, "endObservingWiFiChangeStatus");
    }

    /**
     * ping指定地址，返回平均时延
     * @param object  params
     * @param completionHandler 回调
     */
    @JavascriptInterface
    public void startPing(Object object, final CompletionHandler completionHandler) {
        JSONObject json = new JSONObject();
        // errorCode starts as the int 1, meaning failure; only a positive average round-trip time
        // replaces it with the string "0".
        json.put(ERROR_CODE, BigInteger.ONE.intValue());
        // A missing or non-object parameter fails early with errorCode 1.
        if (!(object instanceof JSONObject)) {
            Logger.error(TAG, "Invalid parameter.");
            completionHandler.complete(json);
            return;
        }
        JSONObject paramJson = (JSONObject) object;
        String address = JsonUtil.optString(paramJson, "address");
        if (TextUtils.isEmpty(address)) {
            Logger.error(TAG, "The ping address is empty.");
            completionHandler.complete(json);
            return;
        }
        // PingUtil is called with the address and the value 1; an empty output means the ping
        // produced nothing usable.
        String pingResult = PingUtil.ping(address, BigInteger.ONE.intValue());
        if (TextUtils.isEmpty(pingResult)) {
            Logger.error(TAG, "Ping failed.");
            completionHandler.complete(json);
            return;
        }
        long pingAvgTime = PingUtil.getAvgRtt(pingResult);
        // For example, an average of 12 gives errorCode "0" and data "12"; an average of 0 or less
        // leaves errorCode 1 and no data.
        if (pingAvgTime > 0) {
            json.put(ERROR_CODE, ERROR_CODE_ZERO);
            json.put("data", String.valueOf(pingAvgTime));
        }
        completionHandler.complete(json);
    }

    /**
     * Cancels and drops the shared timer and clears this instance's task reference, so later
     * background toggles are ignored.
     */
    private void cancelTimer() {
        if (wiFiChangeObserverTimer != null) {
            wiFiChangeObserverTimer.cancel();
            wiFiChangeObserverTimer = null;
        }
        wiFiChangeTimerTask = null;
    }

    /**
     * 合并错误码
     *
     * @param isSuccess 是否成功
     * @param data 返回的数据
     * @return 包含错误码和数据的json
     */
    private JSONObject combineReturnJson(boolean isSuccess, String data) {
        JSONObject paramsObject = new JSONObject();
        // True maps to "0" and false to "-1", so callers get the same codes used elsewhere in this
        // bridge.
        paramsObject.put(ERROR_CODE, isSuccess ? ERROR_CODE_ZERO : DEFAULT_ERROR_CODE);
        paramsObject.put("data", data);
        return paramsObject;
    }

    /**
     * 打开网页
     *
     * @param object  params
     * @param completionHandler 回调
     */
    @JavascriptInterface
    public void openUrl(Object object, CompletionHandler completionHandler) {
        // The page must send a JSON object with a url key; the activity handles the load and no
        // reply is sent.
        JSONObject jsonObject = (JSONObject) object;
        String url = JsonUtil.optString(jsonObject, "url");
        mActivity.openUrl(url);
    }

}
