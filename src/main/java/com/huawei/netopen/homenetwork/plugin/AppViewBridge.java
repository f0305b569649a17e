/*
 * Lets a web page inside a WebViewActivity query and drive the native app through the
 * AppViewInterface contract. Page-level actions such as setting, showing or hiding the title bar,
 * opening a web view and closing the page are not done here: they are forwarded as integer codes
 * to the JsActionHandler given at construction. Other requests act directly on the activity, for
 * example colouring the status bar on the UI thread, launching PluginActivity for the store entry,
 * or showing a tip dialog. Information requests build answers from shared singletons:
 * judgeLocalNetwork compares the connected Wi-Fi BSSID with stored and known MACs, getAppTarget
 * reports app and Wi-Fi details as JSON, and fetchRealTopo relays OntInfoFetcher's topology.
 * getPluginResource picks a locale properties file through a chain of fallbacks.
 */
package com.huawei.netopen.homenetwork.plugin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.ScannerResult;
import com.huawei.netopen.common.entity.StorageFile;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.utils.ColorUtils;
import com.huawei.netopen.common.webviewbridge.AppViewInterface;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.netopen.homenetwork.common.utils.LanguageResources;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.OntInfoFetcher;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.WebViewActivity;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.NativeWifiInfo;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.netopen.mobile.sdk.view.HwWebView;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

import unnamed.LanDeviceList;
import unnamed.LanDeviceService;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.StatusBarUtil;
import unnamed.WifiTestManager;

public class AppViewBridge extends AppViewInterface {
    private static final String TAG = "l0";
    private static final int HIDE_TITLE_BAR_CODE = 1;
    private static final int SHOW_TITLE_BAR_CODE = 2;
    private static final int SET_TITLE_BAR_CODE = 3;
    private static final int OPEN_WEB_VIEW_CODE = 4;
    private static final int CLOSE_PAGE_CODE = 6;
    /**
     * Host activity used for theme resources, dialogs, starting activities, view lookups and
     * posting work to the UI thread.
     */
    private final WebViewActivity activity;
    private static final String APP_STORE_NAME = "Shop";
    private static final String DEFAULT_BAR_COLOR = "#ffffff";
    /**
     * Receives the *_CODE constants together with a payload, which is an empty string, a title or
     * a WebView depending on the code.
     */
    private final JsActionHandler pageController;

    public AppViewBridge(WebViewActivity activity, JsActionHandler pageController) {
        this.activity = activity;
        this.pageController = pageController;
    }

    @Override
    public String getAppStyle() {
        // Reads the theme colour resource as an int and converts it to a hex string with
        // ColorUtils, so the page can match the app's theme.
        return ColorUtils.intToHex(activity.getColor(R.color.theme_color));
    }

    @Override
    public void judgeLocalNetwork(Callback<LocalNetworkInfo> mCallback) {
        // Checks in order whether the phone is on the gateway's own Wi-Fi, then on the Wi-Fi of a
        // known LAN device, and otherwise reports not local. Each path calls the callback once and
        // sets the login status to YES; only the local network status differs between them.
        Logger.error(TAG, "judgeLocalNetwork start");
        JSONObject wifiInfo = WifiTestManager.getInstance().getWifiInfo(BaseApplication.getInstance().getApplicationContext());
        String gatewayMac = PreferenceStore.getString("mac");
        // Colons are stripped from the BSSID before isSameMac compares it with the stored MAC and
        // the device MACs.
        String wifiMac = JsonUtil.optString(wifiInfo, "BSSID").replaceAll(":", "");

        LocalNetworkInfo localNetworkInfo = new LocalNetworkInfo();

        // First case: the connected access point is the gateway whose MAC is stored under "mac".
        if (WifiTestManager.getInstance().isSameMac(wifiMac, gatewayMac)) {
            localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.YES);
            localNetworkInfo.setLoginGatewayStatus(LocalNetworkInfo.NeedLoginGateway.YES);
            mCallback.handle(localNetworkInfo);
            Logger.error(TAG, "judgeLocalNetwork end, ont wifi");
            return;
        }

        LanDeviceList devices = LanDeviceService.getInstance()
                .getValue();
        // A missing device list or a list with no devices is treated as empty, so the loop is
        // skipped and the result falls through to NO.
        List<LanDevice> lanDevices = devices != null && devices.getDevices() != null ? devices.getDevices() : Collections.emptyList();
        for (LanDevice dev : lanDevices) {
            String dirDeviceMac = dev.getMac();
            if (WifiTestManager.getInstance().isSameMac(wifiMac, dirDeviceMac)) {
                localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.YES);
                localNetworkInfo.setLoginGatewayStatus(LocalNetworkInfo.NeedLoginGateway.YES);
                mCallback.handle(localNetworkInfo);
                Logger.error(TAG, "judgeLocalNetwork end, AP wifi");
                return;
            }
        }

        // No MAC matched, so the phone is reported as off the local network, though the login
        // status is still YES.
        localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.NO);
        localNetworkInfo.setLoginGatewayStatus(LocalNetworkInfo.NeedLoginGateway.YES);
        mCallback.handle(localNetworkInfo);
        Logger.error(TAG, "judgeLocalNetwork end, non");
    }

    @Override
    public boolean setActivityTitleBar(String title) {
        // The handler receives the raw title string.
        this.pageController.handle(SET_TITLE_BAR_CODE, title);
        return true;
    }

    @Override
    public boolean showActivityTitleBar() {
        // The empty string is a placeholder argument.
        this.pageController.handle(SHOW_TITLE_BAR_CODE, "");
        return true;
    }

    @Override
    public boolean hideActivityTitleBar() {
        this.pageController.handle(HIDE_TITLE_BAR_CODE, "");
        return true;
    }

    @Override
    public boolean openActivity(String s) {
        return false;
    }

    @Override
    public boolean openActivity(String s, JSONObject object) {
        return false;
    }

    @Override
    public boolean openActivity(ActivityTarget target) {
        // Only the APP_STORE target is acted on, and the method reports false even after the store
        // has been opened.
        if (target == AppViewInterface.ActivityTarget.APP_STORE) {
            this.openAppStore();
        }
        return false;
    }

    @Override
    public boolean closeActivityPage() {
        this.pageController.handle(CLOSE_PAGE_CODE, "");
        return true;
    }

    private void openAppStore() {
        // Searches the SDK app list for the first entry named "Shop" and launches it. A null list,
        // an empty list or a list with no such entry all end in the tip dialog.
        List<AppMeta> appList = ModuleFactory.getSDKService()
                .getAppList();
        if (appList == null || appList.isEmpty()) {
            this.showAppStoreTip();
            return;
        }
        for (AppMeta appMeta : appList) {
            if (AppViewBridge.APP_STORE_NAME.equals(appMeta.getName())) {
                this.startPluginActivity(appMeta);
                return;
            }
        }
        this.showAppStoreTip();
    }

    private void showAppStoreTip() {
        // Shows a dialog with a title, a message and one button label, with no listener attached.
        DialogHelper.showDialogNow(this.activity, this.activity.getString(R.string.coziest_tip), this.activity.getString(R.string.tip_goto_appstoredesc), this.activity.getString(R.string.tip_knowit), null);
    }

    private void startPluginActivity(AppMeta app) {
        // PluginActivity identifies the plugin by the "appTitle" and "appName" extras. No flags
        // are set, so it opens on top of this activity.
        Intent mIntent = new Intent();
        mIntent.putExtra("appTitle", app.getTitle());
        mIntent.putExtra("appName", app.getName());
        mIntent.setClass(this.activity, PluginActivity.class);
        this.activity.startActivity(mIntent);
    }

    @Override
    public boolean openImageViewer(String s) {
        return false;
    }

    @Override
    public boolean openWebView(WebView webView, String s) {
        // The WebView object itself is passed to the handler, not a URL.
        this.pageController.handle(OPEN_WEB_VIEW_CODE, webView);
        return true;
    }

    @Override
    public boolean openVideoViewer(String url, String type) {
        // Builds a fresh HwWebView for the video page on the application context. It gets its own
        // JS interface, tied to the stored gateway MAC and to this bridge, then is handed to the
        // page controller with OPEN_WEB_VIEW_CODE.
        HwWebView videoWebView = new HwWebView(BaseApplication.getInstance().getApplicationContext());
        // init comes first and loadUrl comes last, so the JS interface is attached and the cache
        // is cleared before the video page starts loading.
        videoWebView.init();
        videoWebView.setJavascriptInterface(DaggerMaintenanceComponentRegister.getInstance().getMaintenanceServiceSDKComponent()
                .getAppJSBridgeFactory().create(BaseApplication.getInstance().getApplicationContext(), videoWebView, PreferenceStore.getString("mac"), this));
        videoWebView.clearCache(true);
        videoWebView.loadUrl(url);
        this.pageController.handle(OPEN_WEB_VIEW_CODE, videoWebView);
        return true;
    }

    @Override
    public boolean isBatelcoVersion() {
        return false;
    }

    @Override
    public boolean setBarStyle(String color, boolean isText) {
        // A null or empty colour is rejected with false and the status bar is left as it is.
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        this.setStatusBarStyle(color, isText);
        return true;
    }

    private void setStatusBarStyle(String bar, boolean state) {
        // A colour that ColorUtils.checkColor rejects is replaced with white, so Color.parseColor
        // inside the lambda only receives either the checked value or "#ffffff".
        String statusBarStyle = !ColorUtils.checkColor(bar) ? DEFAULT_BAR_COLOR : bar;

        // View lookups and StatusBarUtil calls are posted to the UI thread, where view changes
        // have to happen. The isText flag arrives here as state and selects dark status bar mode.
        this.activity.runOnUiThread(() -> {
            View statusBar = this.activity.findViewById(R.id.status_bar);
            int color = Color.parseColor(statusBarStyle);
            StatusBarUtil.setStatusBarColor(activity, statusBar, color);
            StatusBarUtil.initStatusBar(activity);
            StatusBarUtil.setStatusBarDarkMode(activity, state);
        });
    }

    @Override
    public String getAppTarget() {
        // Builds the JSON string describing the app. errorCode is always "0", target is one of two
        // literals chosen by CommonUtil2.isFeatureEnabled(), version is the numeric SDK_INT, and
        // the Wi-Fi fields come from the currently connected network.
        JSONObject result = new JSONObject();
        result.put("errorCode", "0");
        result.put("target", CommonUtil2.isFeatureEnabled()
                ? "linkfirm"
                : "linkhome");
        result.put("system", "andriod");
        result.put("version", Build.VERSION.SDK_INT);
        result.put("isAssistant", true);
        JSONObject wifiInfo = WifiTestManager.getInstance().getConnectedWifiInfo();
        result.put("wifiName", JsonUtil.optString(wifiInfo, "SSID"));
        result.put("radioType", JsonUtil.optString(wifiInfo, "RadioType"));
        result.put("isDoubleBridge", true);
        return result.toString();
    }

    @Override
    public void chooseFiles(Callback<List<StorageFile>> callback) {
        Logger.debug(TAG, "chooseFiles");
    }

    @Override
    public void scan(Callback<ScannerResult> callback) {
        Logger.debug(TAG, "scan");
    }

    @Override
    public void chooseWifiTestFiles(String wifiTestSpeed, Callback<List<String>> callback) {
        Logger.debug(TAG, "chooseWifiTestFiles");
    }

    @Override
    public void chooseImages(Callback<List<String>> callback) {
    }

    @Override
    public void queryRealTopo(Callback<JSONObject> callback) {
        this.fetchRealTopo(callback);
    }
    
    public void fetchRealTopo(Callback<JSONObject> callback) {
        // Runs asynchronously through OntInfoFetcher. A null topology is replaced by an empty
        // JSONObject, so the callback never receives null. The no-argument completion and the
        // progress updates are ignored.
        OntInfoFetcher topoFetcher = OntInfoFetcher.getInstance(this.activity);
        topoFetcher.query(new CompletionHandler<JSONObject>() {
            @Override
            public void complete(JSONObject object) {
                if (object == null) {
                    callback.handle(new JSONObject());
                    Logger.debug(TAG, "getRealTopo complete retValue is empty");
                } else {
                    callback.handle(object);
                }
            }

            @Override
            public void complete() {
            }

            @Override
            public void setProgressData(JSONObject object) {
            }
        });
    }

    @Override
    public void sign(Callback<String> callback) {
    }

    @Override
    public void switchWifi(Callback<NativeWifiInfo> callback) {
    }

    @Override
    public String getImgFileList(String remoteDir) {
        // A null or empty directory gives an empty string instead of a file list.
        if (TextUtils.isEmpty(remoteDir)) {
            Logger.error(TAG, "getImgFileList url is empty");
            return "";
        }
        String realUrl = remoteDir.contains("resource/") ? remoteDir.replace("resource/", "segmentTestSpeed/image") : remoteDir;
        OntInfoFetcher listHandler = OntInfoFetcher.getInstance(this.activity);
        return listHandler.listDirectoryFiles(realUrl).toString();
    }

    @Override
    public String getPluginResource(String path) {
        // Tries three files in turn. With path "/p/resource/" and locale "zh_CN", it first checks
        // "/p/resource_fttr/resource_zh_CN.properties", then
        // "/p/resource/resource_zh_CN.properties", and then uses
        // "/p/resource/resource_en_US.properties" without checking it. The names are appended
        // directly to path, so path must end with a separator.
        String newPath = path.replace("resource", "resource_fttr") + "resource_" + LanguageResources.getCurrentResourceLocale() + ".properties";
        File file = new File(newPath);
        if (!file.exists()) {
            newPath = path + "resource_" + LanguageResources.getCurrentResourceLocale() + ".properties";
            file = new File(newPath);
            if (!file.exists()) {
                newPath = path + "resource_en_US.properties";
            }
        }
        return HomeFileUtils.getPluginResource(newPath);
    }
}
