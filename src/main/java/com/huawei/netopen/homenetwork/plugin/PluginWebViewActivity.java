/*
 * Hosts a plugin's local HTML page in a DWebView and answers the page's native calls.
 * onCreateContent finds the view, registers a Wi-Fi broadcast receiver, attaches the AppJSBridge
 * and NetworkTestJsApi objects, and loads the URL resolved from the launch intent. Page requests
 * such as picking a picture, taking a photo, opening a sibling page, styling the status bar and
 * closing arrive through the overrides and handleJsAction. Picture and photo results return
 * through onActivityResult to the single stored CompletionHandler. The receiver turns supplicant
 * state changes into Wi-Fi outage start and end times in WifiTestManager and refreshes the gateway
 * address.
 */
package com.huawei.netopen.homenetwork.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.utils.ColorUtils;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.DateUtils;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;
import com.huawei.netopen.homenetwork.common.utils.PropertyUtil;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;
import com.huawei.netopen.homenetwork.common.view.dsbridge.DWebView;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.WebViewActivity;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.netopen.mobile.sdk.view.HwWebView;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CameraUtil;
import unnamed.FileStorageUtil;
import com.huawei.netopen.common.util.Logger;
import unnamed.PermissionManager;
import unnamed.PingManager;
import unnamed.PreferenceStore;
import unnamed.ActivityTracker;
import unnamed.StatusBarUtil;
import unnamed.UrlResolver;
import unnamed.WifiTestManager;

public class PluginWebViewActivity extends WebViewActivity {

    /**
     * Request code for the gallery picker; onActivityResult also handles the literal codes 3 and
     * 49.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    private static final int REQUEST_TAKE_PHOTO = 2;

    private static final String BASE64_JPEG_PREFIX = "data:image/jpeg;base64,";

    private static final int IMAGE_QUALITY = 90;

    /**
     * Compression size limit handed to CameraUtil: 1572864 bytes is 1.5 × 1048576, or 1.5 MiB.
     */
    private static final long MAX_IMAGE_BYTES = 1572864L;

    /**
     * Action codes compared in handleJsAction against what the bridge passes through
     * jsActionHandler.
     */
    private static final int ACTION_OPEN_CACHE = 4;

    private static final int ACTION_CLOSE = 6;

    private static final String EXTRA_URL = "url";

    private static final String PATH_SEPARATOR = "/";

    /**
     * Used with find() on currentUrl, it matches up to the first slash after the last dot that
     * still has a slash after it. For "/sdcard/plugins/v1.2/pages/main.html" it yields
     * "/sdcard/plugins/v1.2/".
     */
    private static final Pattern PATH_PATTERN = Pattern.compile(".*\\.+.*?/{1}");

    private static final String TAG = PluginWebViewActivity.class.getSimpleName();

    /**
     * Plugins whose pages open without PermissionManager.requestSpecialPermission being called in
     * onCreateContent.
     */
    private static final Set<String> SPECIAL_PLUGIN_NAMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("PLUGIN_KEY_DEVICE_UPGRADE", "WIFI_SIMULATION", "segmentTestSpeed")));

    /**
     * Static, so it is shared by every instance; each loadPage overwrites it, and openUrl builds
     * paths from whichever page loaded last.
     */
    private static String currentUrl;



    /**
     * Incremented on every Wi-Fi broadcast the receiver gets, of either action.
     */
    protected int stateChangeCount = 1;

    private final JsActionHandler jsActionHandler;

    private DWebView webView;

    /**
     * Shared by selectPicture and openCamera, so the most recent request replaces any earlier one
     * that is still waiting.
     */
    private CompletionHandler completionHandler;

    private NetworkTestJsApi jsObject;

    /**
     * True from a detected drop until the supplicant reports COMPLETED again; also set from
     * outside through setWifiDisconnected.
     */
    private boolean wifiDisconnected;

    private PluginWebViewActivity.WifiStateReceiver wifiReceiver;

    private String pluginName;

    private String pageTitle;

    /**
     * Camera output file; read in onActivityResult and deleted once its Base64 has been produced.
     */
    private File photoFile;

    private boolean initialWifiState = true;


    public PluginWebViewActivity() {
        // Assigned in the constructor so the handler exists before createJsBridge passes it to
        // AppViewBridge.
        jsActionHandler = this::handleJsAction;
    }

    private String encodeImageBase64(String path) {
        // Each encode stamps the image with the texts built at that moment, so the timestamp is
        // the time of encoding.
        return CameraUtil.compressToBase64(path, MAX_IMAGE_BYTES, IMAGE_QUALITY, buildWatermarkTexts());
    }

    public static void setCurrentUrl(String s) {
        currentUrl = s;
    }

    private void initView() {
        webView = findViewById(R.id.dwv_web);
        // initView must run before loadPage, which dereferences webView.
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
        webView.setWebViewClient(new PluginWebViewActivity.LegacyUrlWebViewClient());
    }

    private void completeWithImagePath(String path) {
        if (TextUtils.isEmpty(path)) {
            Logger.error(TAG, "file path is null");
            // An empty path, as when no camera file could be created, reports failure with
            // errorCode "1".
            completionHandler.complete(buildResult(false, ""));
            return;
        }
        String base64 = encodeImageBase64(path);
        if (TextUtils.isEmpty(base64)) {
            completionHandler.complete(buildResult(false, ""));
        } else {
            // Line breaks are stripped so the data URI sent to the page is one unbroken string.
            String trimmed = base64.replaceAll("\r", "").replaceAll("\n", "");
            completionHandler.complete(buildResult(true, "data:image/jpeg;base64," + trimmed));
        }
        // The temporary photo is deleted whether or not encoding succeeded.
        if (photoFile != null && photoFile.exists()) {
            photoFile.delete();
        }
    }

    private void configureWebView() {
        jsObject = new NetworkTestJsApi(this);
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
        AppJSBridge appJSBridge = createJsBridge();
        // The bridge is exposed to page script under the name AppJSBridge; the same two objects
        // are attached again in handleJsAction before a reload.
        webView.addJavascriptInterface(appJSBridge, "AppJSBridge");
        webView.addJavascriptObject(jsObject, null);
        webView.disableJavascriptDialogBlock(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setSavePassword(false);
    }

    private AppJSBridge createJsBridge() {
        // The stored gateway MAC is read on each call, so a rebuilt bridge sees the current value.
        String mac = PreferenceStore.getString("mac");

        return new AppJSBridge(this, webView, mac, new AppViewBridge(this, jsActionHandler));
    }

    public static String getCurrentPluginUrl() {
        return currentUrl;
    }

    /**
     * Produces two to four lines in fixed order: timestamp, MAC if stored, PPPoE account or the
     * localized "no account" text, then the account if stored.
     */
    private List<String> buildWatermarkTexts() {
        List<String> watermark = new ArrayList<>();
        watermark.add(DateUtils.formatDate("yyyy.MM.dd HH:mm", new Date()));
        String mac = PreferenceStore.getString("mac");
        if (!TextUtils.isEmpty(mac)) {
            watermark.add(mac);
        }
        String userName = PreferenceStore.getString("PPPoEAccount");
        if (!TextUtils.isEmpty(userName)) {
            watermark.add(userName);
        } else {
            watermark.add(getString(R.string.plugin_no_broadband_account));
        }
        String modemAccount = PreferenceStore.getString("account");
        if (!TextUtils.isEmpty(modemAccount)) {
            watermark.add(modemAccount);
        }
        return watermark;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage() {
        // The receiver is registered before the page loads so no Wi-Fi transition during loading
        // is missed; onDestroy unregisters it.
        WifiTestManager.getInstance().refreshAccountKeys();
        wifiReceiver = new PluginWebViewActivity.WifiStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(wifiReceiver, intentFilter);

        String url = getIntent().getStringExtra(EXTRA_URL);
        pluginName = getIntent().getStringExtra("name");
        ActivityTracker.setCurrentPage(pluginName);
        setCurrentUrl(url);
        // The title is the text after the last slash, e.g. "index.html" for
        // ".../speed/index.html"; a URL ending in a slash leaves pageTitle null.
        if (url.contains(PATH_SEPARATOR) && (url.lastIndexOf(PATH_SEPARATOR) + 1) < url.length()) {
            pageTitle = url.substring(url.lastIndexOf(
                    PATH_SEPARATOR) + 1);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Alerts show as a non-cancelable dialog titled with the page name; the page's
                // script stays blocked until Ok confirms the JsResult.
                new AlertDialog.Builder(PluginWebViewActivity.this).setTitle(pageTitle).setMessage(message)
                        .setPositiveButton("Ok", (dialog, which) -> result.confirm()).setCancelable(
                        false).create().show();
                // Returning true tells the WebView the alert was handled here, so it shows no
                // dialog of its own.
                return true;
            }
        });
        configureWebView();

        // Only this plugin looks up whether "wifidisturbReport" is installed; every other plugin
        // passes false to UrlResolver.
        if (TextUtils.equals(pluginName, "ACCEPT_NAME")) {
            boolean existIssueReport = false;
            List<AppMeta> appList = ModuleFactory.getSDKService().getAppList();
            for (AppMeta appMeta : appList) {
                if (TextUtils.equals(appMeta.getName(), "wifidisturbReport")) {
                    existIssueReport = true;
                    break;
                }
            }
            String resolvedUrl = UrlResolver.buildUrl(this, pluginName, url, existIssueReport);


            webView.loadUrl(resolvedUrl);
            return;
        }
        String resolvedUrl = UrlResolver.buildUrl(this, pluginName, url, false);

        webView.loadUrl(resolvedUrl);

    }

    private void updateGatewayIp() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifiManager != null) {
            DhcpInfo dhcpinfo = wifiManager.getDhcpInfo();
            if (dhcpinfo != null) {
                // The DHCP gateway integer is formatted as dotted text before comparing.
                String newGatewayIp = NetUtils.formatIpAddress(dhcpinfo.gateway);
                String currentGatewayIp = WifiTestManager.getInstance().getGatewayAddress();
                if (!TextUtils.isEmpty(newGatewayIp)) {
                    // The stored gateway changes only when the new one is non-empty, differs from
                    // the stored one and is not the default IP from PropertyUtil.
                    if (!TextUtils.equals(currentGatewayIp, newGatewayIp) && !TextUtils.equals(
                            PropertyUtil.getDefaultIp(this), newGatewayIp)) {
                        WifiTestManager.getInstance().setGatewayAddress(newGatewayIp);
                    }
                }
            }
        } else {
            Logger.error(TAG, "updateIp:wifiManager = null");
        }
    }


    @Override
    public void closePage() {
        runOnUiThread(this::finish);
    }

    @Override
    public void back() {
        // Runs on the UI thread because WebView history may only be touched there; ping is stopped
        // first so it does not outlive the page.
        runOnUiThread(() -> {
            PingManager.getInstance().stopPing();
            if (!webView.canGoBack()) {
                finish();
            } else {
                webView.goBack();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from request 3 makes the page run its startCheck() after the current UI
        // work, via post.
        if (resultCode == 2 && requestCode == 3) {
            webView.post(() -> webView.evaluateJavascript("window.startCheck()", null));
            return;
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            // A null intent, as on cancel, falls through to the -20001 error below. On success the
            // reply carries integer errorCode 0 and a nested url, unlike buildResult's string
            // codes.
            if (data != null) {
                String url = FileStorageUtil.getFilePath(this, data.getData());
                JSONObject dataObj = new JSONObject();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", url);
                    dataObj.put("errorCode", 0);
                    dataObj.put("data", jsonObject);
                } catch (JSONException e) {
                    Logger.error(TAG, "onActivityResult an exception");
                }
                completionHandler.complete(dataObj);
                return;
            }
        } else if (requestCode == 49) {
            if (NetworkUtils2.isGpsEnabled(this)) {
                webView.reload();
            }
            return;
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            String imgPath = null;
            // With no photo file imgPath stays null and completeWithImagePath reports failure.
            if (photoFile != null) {
                try {
                    imgPath = photoFile.getCanonicalPath();
                } catch (IOException e) {
                    Logger.error(TAG, "onActivityResult get file path failed");
                    completionHandler.complete(buildResult(false, ""));
                    return;
                }
            }
            completeWithImagePath(imgPath);
            return;
        }
        // Any other request code, or a cancelled pick, reaches here; with no handler stored there
        // is nobody to tell.
        if (completionHandler == null) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("errorCode", -20001);
        result.put("errorMessage", "selected picture failed");
        completionHandler.complete(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the WebView is torn down empty.
        webView.removeAllViews();
        webView.destroy();
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
            // Nulling the field makes a second unregister impossible.
            wifiReceiver = null;
        }
        if (jsObject != null) {
            jsObject.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is passed to the page's goBack() script instead of navigating natively; false is
        // returned for every key without calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PingManager.getInstance().stopPing();
            webView.loadUrl("javascript:goBack()");
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the v2 segment speed test toggles background observation; pause sets it to false
        // and resume back to true.
        if (TextUtils.equals("segmentTestSpeedv2", pluginName)) {
            jsObject.setObservingTaskBackground(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.equals("segmentTestSpeedv2", pluginName)) {
            jsObject.setObservingTaskBackground(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setSwipeBackEnabled(false);
        LocaleUtils.refreshLocale();
        initView();
        loadPage();
        // pluginName is only known after loadPage, so this check must follow it.
        if (!SPECIAL_PLUGIN_NAMES.contains(pluginName)) {
            PermissionManager.getInstance().requestSpecialPermission(this);
        }
    }

    @Override
    public void selectPicture(CompletionHandler handler) {
        completionHandler = handler;
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickImageIntent, REQUEST_PICK_IMAGE);
    }

    /**
     * All work is posted to the UI thread because bridge callbacks can arrive off it and the
     * WebView must be used there.
     */
    private void handleJsAction(int action, Object data) {
        runOnUiThread(() -> {
            String url = webView == null ? "" : webView.getUrl();

            // Outside the segment speed-test pages only ACTION_CLOSE is honoured, stepping back in
            // history or finishing; other actions are ignored.
            if (TextUtils.isEmpty(url) || !(url.contains("segmentTestSpeedv2") || url.contains("segmentTestSpeed"))) {
                if (action == ACTION_CLOSE) {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
                return;
            }
            if (action == ACTION_OPEN_CACHE) {
                // The page hands its own HwWebView; it is parked on the application so
                // WebViewCacheActivity can pick it up.
                HwWebView webview = (HwWebView) data;
                BaseApplication.getInstance().setWebView(webview);
                startActivity(new Intent(this, WebViewCacheActivity.class));
            } else if (action == ACTION_CLOSE) {
                // The v2 name contains "segmentTestSpeed", so it must be tested first or the v1
                // branch would catch it.
                if (url.contains("segmentTestSpeedv2")) {
                    StopSegmentSpeedTestParam param = new StopSegmentSpeedTestParam();
                    // Task id "-1" is sent with the stop request; the callback passed is
                    // EmptyStopSpeedTestCallback.
                    param.setTaskId("-1");
                    ModuleFactory.getSDKService().stopSegmentSpeedTest(PreferenceStore.getString("mac"),
                            param,
                            new EmptyStopSpeedTestCallback(this));
                    Activity activity = BaseApplication.getInstance().getTopActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else if (url.contains("segmentTestSpeed")) {
                    Activity activity = BaseApplication.getInstance().getTopActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    // After the top activity closes, the bridges are attached again and the page
                    // reloaded so its script finds them.
                    if (webView != null) {
                        AppJSBridge appJSBridge = createJsBridge();
                        webView.addJavascriptInterface(appJSBridge, "AppJSBridge");
                        webView.addJavascriptObject(jsObject, null);
                        webView.reload();
                    }
                }
            }
        });
    }

    public void setWifiDisconnected(boolean wifidisconnected) {
        wifiDisconnected = wifidisconnected;
    }

    @Override
    public void openUrl(String url) {
        // With currentUrl "/sdcard/plugins/v1.2/pages/main.html" and url "pages/help.html", prefix
        // is "/sdcard/plugins/v1.2/" and the page loads "/sdcard/plugins/v1.2/pages/help.html".
        Matcher matcher = PATH_PATTERN.matcher(currentUrl);
        String prefix = "";
        if (matcher.find()) {
            prefix = matcher.group();
        }
        // A relative path that climbs out of the prefix folder, such as "../x.html", is logged and
        // dropped.
        if (!isInsideFolder(prefix, url)) {
            Logger.error(TAG, "openUrl path is outside of the page folder");
            return;
        }
        url = prefix.concat(url);


        // The history notes page opens in a new instance of this activity, carrying the same
        // plugin name, rather than replacing the current page.
        if (url.endsWith("history_notes.html")) {
            Intent intent = new Intent();
            intent.setClass(PluginWebViewActivity.this, PluginWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_URL, url);
            if (!TextUtils.isEmpty(pluginName)) {
                bundle.putString("name", pluginName);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            webView.loadUrl("file://" + url);
        }
    }

    @Override
    public void setBarStyle(String color, boolean isDarkStyle) {
        // Checked first because Color.parseColor throws IllegalArgumentException on a string it
        // cannot parse.
        if (!ColorUtils.checkColor(color)) {
            return;
        }
        runOnUiThread(() -> {
            StatusBarUtil.setStatusBarColor(this, findViewById(R.id.status_bar), Color.parseColor(color));
            StatusBarUtil.initStatusBar(this);
            StatusBarUtil.setStatusBarDarkMode(this, isDarkStyle);
        });
    }

    @Override
    public void openCamera(CompletionHandler<JSONObject> handler) {
        completionHandler = handler;
        String state = Environment.getExternalStorageState();
        File file = null;
        // Without mounted external storage file stays null; capture is still launched, and its
        // result then reports failure.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            file = CameraUtil.createImageFile(this);
        }
        photoFile = file;
        try {
            Intent intent = CameraUtil.buildCameraIntent(file, this);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);

        } catch (ActivityNotFoundException e) {
            Logger.error(TAG, "ActivityNotFoundException ");
            // The handler argument, which is also stored in completionHandler, gets a failure
            // result when no camera app exists.
            handler.complete(buildResult(false, ""));
        }
    }

    /**
     * Compares canonical paths so ".." and symbolic links are resolved before the prefix test. The
     * trailing separator keeps "/a/b" from counting "/a/bc/x" as inside.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(folder + path).getCanonicalPath();
            String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(basePrefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Codes are strings, "0" for success and "1" for failure, with data empty on failure.
     */
    private JSONObject buildResult(boolean success, String data) {
        JSONObject object = new JSONObject();
        object.put("errorCode", success ? "0" : "1");
        object.put("data", data);
        return object;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plugin_web_view;
    }

    private class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the supplicant action carries this extra; for the network-state action supState
            // is null and goes unused.
            SupplicantState supState = intent.getParcelableExtra("newState");
            stateChangeCount++;
            if (TextUtils.equals(intent.getAction(), WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                // A disconnect always starts a new outage timer, even if one is already running.
                if (supState == SupplicantState.DISCONNECTED) {
                    wifiDisconnected = true;
                    long time = System.currentTimeMillis();
                    WifiTestManager.getInstance().setStartTime(time);
                } else if (supState == SupplicantState.ASSOCIATED) {
                    // Association while not already marked counts as the start of a roam, unless
                    // WifiTestManager reports a switch in progress.
                    if (!wifiDisconnected && !WifiTestManager.getInstance().isSwitching()) {
                        wifiDisconnected = true;
                        long time = System.currentTimeMillis();
                        WifiTestManager.getInstance().setStartTime(time);
                    }
                } else if (supState == SupplicantState.COMPLETED) {
                    // Completion after a marked outage closes it: end time recorded, destination
                    // MAC and gateway address refreshed.
                    if (wifiDisconnected) {
                        wifiDisconnected = false;
                        WifiTestManager.getInstance().setEndTime(System.currentTimeMillis());
                        WifiTestManager.getInstance().updateDestMac();
                        updateGatewayIp();
                    } else {
                        if (initialWifiState) {
                            initialWifiState = false;
                        }
                    }

                }
            }
        }
    }

    /**
     * Static, so it keeps no reference to the activity and reaches a context only through the
     * WebView it is given.
     */
    private static class LegacyUrlWebViewClient extends WebViewClient {

        /**
         * An address other than the plugin's own local pages opens in the system browser, away
         * from this WebView's bridges. Below Android O, a local page is loaded inside this WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (!url.startsWith("file")) {
                try {
                    webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Logger.error(TAG, "no app opens the url");
                }
                return true;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                webView.loadUrl(url);
                return true;
            } else {
                return false;
            }
        }
    }
}
