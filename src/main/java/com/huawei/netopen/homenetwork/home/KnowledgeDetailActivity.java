/*
 * Shows a knowledge article in a DWebView inside a WebViewActivity and answers the page's bridge
 * calls. onCreateContent reads the "URL" extra, installs a chrome client that turns JavaScript
 * alerts into native dialogs, then sets up the web view, registers a WebJsApi bridge and loads the
 * page. The overridden bar-style, reload, theme-colour, back and current-URL methods serve the web
 * page through that bridge, and onDestroy tears down the view and bridge.
 */
package com.huawei.netopen.homenetwork.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huawei.netopen.common.utils.ColorUtils;
import com.huawei.netopen.homenetwork.common.view.dsbridge.DWebView;
import com.huawei.netopen.homenetwork.home.fragment.KnowledgeFragment;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.WebJsApi;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.WebViewActivity;
import com.huawei.wefttr.assistant.R;

import unnamed.UrlResolver;

/**
 * 用于显示资讯的详情
 */
public class KnowledgeDetailActivity extends WebViewActivity {

    private static final String TAG = KnowledgeFragment.class.getSimpleName();

    /**
     * Holds the intent extra first and then the RTL-adjusted address actually loaded, which
     * getCurrentUrl returns.
     */
    private String url;

    private DWebView webView;

    private WebJsApi jsApi;


    @SuppressLint("SetJavaScriptEnabled")
    private void applyEnterAnimation() {

        DWebView.setWebContentsDebuggingEnabled(false);

        jsApi = new WebJsApi(this);
        // A null namespace registers the bridge object under the default name.
        webView.addJavascriptObject(jsApi, null);

        webView.disableJavascriptDialogBlock(true);
        webView.setVerticalScrollBarEnabled(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setGeolocationEnabled(false);

        // The url field is overwritten so later getCurrentUrl calls report the loaded address.
        url = UrlResolver.appendRtlParam(url);
        webView.loadUrl(url);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void applyExitAnimation() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(KnowledgeDetailActivity.this);
                if (url.length() > 0) {
                    // The dialog title is the last path segment of the page address, e.g.
                    // "a/b/page.html" gives "page.html".
                    b.setTitle(url.substring(url.lastIndexOf('/') + 1))
                            .setMessage(message)
                            .setPositiveButton("Ok", (dialog, which) -> result.confirm())
                            .setCancelable(false).create().show();
                }
                // Returning true tells the WebView the alert is handled, so no default dialog
                // appears.
                return true;
            }
        });
    }

    /**
     * 动态设置颜色
     */
    @Override
    public void setBarStyle(String color, boolean dark) {
        if (ColorUtils.checkColor(color)) {
            // Colours that fail checkColor are ignored; valid ones are applied on the UI thread,
            // where status bar changes must run.
            runOnUiThread(() -> super.setupStatusBar(Color.parseColor(color), dark, false));
        }
    }

    /**
     * 刷新界面
     */
    @Override
    public void reload() {
        webView.reload();
    }

    /**
     * 获取颜色值
     */
    @Override
    public String getThemeColor() {
        return ColorUtils.intToHex(getResources().getColor(R.color.theme_color_v3, null));
    }

    /**
     * 关闭界面
     */
    @Override
    public void back() {
        finish();
    }

    /**
     * 获取当前加载的url
     */
    @Override
    public String getCurrentUrl() {
        return url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_detail;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Reading the extra first matters because the setup methods below use url.
        url = getIntent().getStringExtra("URL");
        webView = findViewById(R.id.dwv_web);
        DWebView.setWebContentsDebuggingEnabled(false);
        applyExitAnimation();
        applyEnterAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy; jsApi is null-checked because it is only created
        // during page setup.
        webView.removeAllViews();
        webView.destroy();
        if (jsApi != null) {
            jsApi.destroy();
        }
    }
}
