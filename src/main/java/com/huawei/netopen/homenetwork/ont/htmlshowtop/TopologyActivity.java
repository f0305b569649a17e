/*
 * Hosts a topology web page in a DWebView and wires it to native screens and the status bar.
 * onCreateContent reads the page url from the launching Intent, finds the view, installs the alert
 * and page-start clients, and then registers two JavaScript bridges before loading the url. The
 * page calls back through WebJsApi into the overridden callback methods. These hop onto the UI
 * thread to navigate, open ONT, AP or STA screens, restyle the status bar or reload. Returning
 * from the STA screen with RESULT_OK reloads the page.
 */
package com.huawei.netopen.homenetwork.ont.htmlshowtop;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.netopen.common.utils.ColorUtils;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.view.dsbridge.DWebView;
import com.huawei.netopen.homenetwork.ontmanage.ApManageActivity;
import com.huawei.netopen.homenetwork.ontmanage.OntManageActivity;
import com.huawei.netopen.homenetwork.sta.StaDetailActivity;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import unnamed.LanDeviceService;
import unnamed.PreferenceStore;
import unnamed.StatusBarUtil;
import unnamed.UrlResolver;

/**
 * 获取组网拓扑
 */
public class TopologyActivity extends WebViewActivity {
    /**
     * Activity reference used as the Context of the alert dialog built in onJsAlert.
     */
    private Context context;

    private WebJsApi jsApi;

    /**
     * Starts as the Intent extra "url", is replaced by the RTL-adjusted form before loading, and
     * is what getCurrentUrl reports.
     */
    private String url;

    /**
     * Title of the most recent JS alert; it keeps its previous value when the alerting url yields
     * no last segment.
     */
    private String title;

    private DWebView webView;

    private void initView() {
        webView=findViewById(R.id.dwv_web);
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
    }

    /**
     * Registers the WebJsApi and AppJSBridge objects, sets the WebSettings, then loads the url. It
     * needs webView from initView and url from onCreateContent to be set first.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void applyExitAnimation() {
        jsApi=new WebJsApi(this);
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
        webView.addJavascriptObject(jsApi,null);
        String mac=PreferenceStore.getString("mac");
        AppJSBridge jsBridge=new AppJSBridge(this,webView,mac,null);
        webView.addJavascriptInterface(jsBridge,"AppJSBridge");
        webView.disableJavascriptDialogBlock(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setGeolocationEnabled(false);
        // The loaded and reported url is the adjusted one, so getCurrentUrl never returns the raw
        // extra.
        url=UrlResolver.appendRtlParam(url);
        webView.loadUrl(url);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWebClients() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (url.lastIndexOf('/') + 1 < url.length()) {
                    title=url.substring(url.lastIndexOf('/') + 1);
                }
                // Not cancelable, so result.confirm() runs only from the Ok button, which releases
                // the page's waiting alert call.
                new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                        .setPositiveButton("Ok", (dialog, which) -> result.confirm()).setCancelable(false).create()
                        .show();
                // Returning true tells WebView the alert was handled here, so it shows no dialog
                // of its own.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start, reloads included, shows the loading screen; onRefresh is what
                // dismisses it.
                showLoadingScreen();
            }
        });
    }

    @Override
    public String getThemeColor() {
        return ColorUtils.intToHex(getResources().getColor(R.color.theme_color));
    }

    @Override
    public void back() {
        // WebView methods must run on the UI thread, so the history check and navigation are
        // posted there.
        runOnUiThread(() -> {
            if (!webView.canGoBack()) {
                finish();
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
        // 49 is the request code used for StaDetailActivity in openPage, so only a successful
        // return from that screen reloads the topology.
        if (resultCode==RESULT_OK&&requestCode==49) {
            reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.removeAllViews();
        webView.destroy();
        // Releases the fetcher state held through WebJsApi and drops its activity reference.
        if (jsApi!=null) {
            jsApi.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK&&webView.canGoBack()) {
            webView.goBack();
            // Returning false after stepping back in web history keeps the activity open; without
            // history the default handling applies.
            return false;
        } else {
            return super.onKeyDown(keyCode,event);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topology;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setUseDefaultStatusBar(false);
        // context must be set before initWebClients and url before applyExitAnimation, so this
        // order matters.
        context=this;
        url=getIntent().getStringExtra("url");
        initView();
        initWebClients();
        applyExitAnimation();
    }

    @Override
    public void openPage(String mac, String deviceType) {
        runOnUiThread(() -> {
            // Unknown device types match no case and do nothing.
            switch (deviceType) {
                case "ONT":
                    startActivity(new Intent(this,OntManageActivity.class));
                    break;
                case "AP":
                    Intent intent=new Intent(this,ApManageActivity.class);
                    intent.putExtra("mac",mac);
                    // The cached LanDevice is attached only when one exists for this mac;
                    // otherwise ApManageActivity receives just the mac.
                    LanDevice lanDevice=LanDeviceService.getInstance().getDeviceByMac(mac);
                    if (lanDevice!=null) {
                        intent.putExtra("lanDevice",lanDevice);
                    }
                    startActivity(intent);
                    break;
                case "STA":
                    Intent staIntent=new Intent(this,StaDetailActivity.class);
                    staIntent.putExtra("translate_mac",mac);
                    startActivityForResult(staIntent,49);
                    break;
                default:
            }
        });
    }

    @Override
    public void onRefresh() {
        // Closes the waiting screen when the page signals its refresh is done.
        dismissWaitingScreen();
    }

    @Override
    public void setBarStyle(String barColor, boolean barFontBlack) {
        // Colors rejected by ColorUtils.checkColor are ignored, which keeps Color.parseColor from
        // being given them.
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

    @Override
    public void reload() {
        runOnUiThread(() -> webView.reload());
    }
}
