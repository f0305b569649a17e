/*
 * Shows a web page for finding APs, loaded from the intent's "url" extra and reached from
 * JavaScript through two bridges. AppJSBridge is exposed under the name "AppJSBridge", and
 * NetworkTestJsApi is added through addJavascriptObject. The constructor binds handleBackAction as
 * a JsActionHandler, which AppViewBridge receives, so page actions with code 6 drive back
 * navigation. Every exit that goes through onBackPressed sets RESULT_CLOSE as the activity result.
 * After the page starts loading, a special permission is requested, and returning from request
 * code 49 reloads the page when GPS is on.
 */
package com.huawei.netopen.homenetwork.ont.htmlshowtop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import com.huawei.netopen.common.utils.ColorUtils;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;
import com.huawei.netopen.homenetwork.common.view.dsbridge.DWebView;
import com.huawei.netopen.homenetwork.plugin.AppViewBridge;
import com.huawei.netopen.homenetwork.plugin.JsActionHandler;
import com.huawei.netopen.homenetwork.plugin.NetworkTestJsApi;
import com.huawei.netopen.homenetwork.plugin.PluginWebViewActivity;
import com.huawei.wefttr.assistant.R;

import unnamed.PermissionManager;
import unnamed.PreferenceStore;
import unnamed.StatusBarUtil;
import unnamed.UrlResolver;

/**
 * Ap 寻找
 */
public class ApSearchActivity extends WebViewActivity {
    /**
     * Result code set by onBackPressed, so closePage, back, the back action and the system back
     * all leave this result.
     */
    public static final int RESULT_CLOSE=101;

    public static final int RESULT_SELECTED=100;

    /**
     * The only action code handleBackAction reacts to; other codes passed to the callback are
     * ignored.
     */
    private static final int ACTION_BACK=6;

    /**
     * Made in the constructor from a method reference, so it is set before onCreateContent builds
     * the bridge that uses it.
     */
    private final JsActionHandler callback;

    private DWebView webView;

    private NetworkTestJsApi jsApi;

    private String url;

    /**
     * 构造函数
     */
    public ApSearchActivity() {
        callback=this::handleBackAction;
    }

    /**
     * 添加jsInterface
     *
     * @return 返回js对象
     */
    private AppJSBridge applyExitAnimation() {
        // Reads the MAC stored under "mac" and hands it to the bridge together with the web view
        // and the back-action callback.
        String mac=PreferenceStore.getString("mac");
        return new AppJSBridge(this,webView,mac,new AppViewBridge(this,callback));
    }

    private void initWebView() {
        jsApi=new NetworkTestJsApi(this);
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
        // Built only after webView is assigned in onCreateContent, because the bridge receives the
        // web view.
        AppJSBridge jsBridge=applyExitAnimation();
        webView.addJavascriptInterface(jsBridge,"AppJSBridge");
        webView.addJavascriptObject(jsApi,null);
        webView.disableJavascriptDialogBlock(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setGeolocationEnabled(false);
        url=UrlResolver.appendRtlParam(url);
        PluginWebViewActivity.setCurrentUrl(url.replace("file://",""));
        webView.loadUrl(url);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        url=getIntent().getStringExtra("url");
        webView=findViewById(R.id.dwv_web);
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
        initWebView();
        // Requested after initWebView, so the page is already loading while the permission flow
        // runs; results come back through WebViewActivity.onRequestPermissionsResult.
        PermissionManager.getInstance().requestSpecialPermission(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ap_search;
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void closePage() {
        // Goes through onBackPressed on the UI thread so the RESULT_CLOSE result is set before the
        // activity closes.
        runOnUiThread(this::onBackPressed);
    }

    @Override
    public void back() {
        runOnUiThread(() -> {
            if (!webView.canGoBack()) {
                // When there is no web history, this uses onBackPressed rather than finish so the
                // close result is still set.
                onBackPressed();
                return;
            }
            webView.goBack();
        });
    }

    @Override
    public String getCurrentUrl() {
        return url;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Any result code for request 49 triggers a reload, but only when NetworkUtils2 reports
        // GPS as enabled.
        if (requestCode==49&&NetworkUtils2.isGpsEnabled(this)) {
            webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super, because the default back handling may finish the activity, and the
        // result must already be in place by then.
        setResult(RESULT_CLOSE);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.removeAllViews();
        webView.destroy();
        if (jsApi!=null) {
            jsApi.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With web history, the back key steps back within the page instead of closing the
        // activity.
        if (keyCode==KeyEvent.KEYCODE_BACK&&webView.canGoBack()) {
            webView.goBack();
            return false;
        } else {
            return super.onKeyDown(keyCode,event);
        }
    }

    @Override
    public String getThemeColor() {
        return ColorUtils.intToHex(getResources().getColor(R.color.theme_color));
    }

    private void handleBackAction(int action, Object value) {
        runOnUiThread(() -> {
            if (action==ACTION_BACK) {
                // webView is null until onCreateContent assigns it; in that case, or with no
                // history, this falls back to onBackPressed.
                if (webView!=null&&webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void setBarStyle(String barColor, boolean barFontBlack) {
        // Only colors that ColorUtils.checkColor accepts are parsed and applied, on the UI thread.
        if (ColorUtils.checkColor(barColor)) {
            runOnUiThread(
                    () -> {
                        StatusBarUtil.setStatusBarColor(this,findViewById(R.id.status_bar),
                                Color.parseColor(barColor));
                        StatusBarUtil.initStatusBar(this);
                        StatusBarUtil.setStatusBarDarkMode(this,barFontBlack);
                    });
        }
    }
}
