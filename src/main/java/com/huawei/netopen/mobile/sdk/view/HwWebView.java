package com.huawei.netopen.mobile.sdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;

/**
 * WebView
 *
 */
public class HwWebView extends WebView {

    /**
     * Stays null until setJavascriptInterface is called.
     */
    private AppJSBridge jsBridge;

    public HwWebView(Context context) {
        super(context);
    }

    public AppJSBridge getAppJsBridge() {
        return jsBridge;
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void init() {
        WebSettings settings = getSettings();
        // 使用JS
        settings.setJavaScriptEnabled(true);
        // 设置字符编码
        settings.setDefaultTextEncodingName("UTF-8");
        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        // 支持缩放，默认为true
        settings.setSupportZoom(true);

        settings.setDomStorageEnabled(true);

        settings.setAllowContentAccess(false);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(false);
        // 支持打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JS方法扩展
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new HwWebViewClient());
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSavePassword(false);
    }

    @Override
    public void loadUrl(String url) {
        // WebView只加载file://开头或者javascript:开头的页面
        if (url.startsWith("file://") || url.startsWith("javascript:")) {
            super.loadUrl(url);
        } else {
            Logger.error(HwWebView.class.getName(), "Only local webView is allowed");
        }
    }

    public void setJavascriptInterface(AppJSBridge jsBridge) {
        this.jsBridge = jsBridge;
        // 与JS互动
        addJavascriptInterface(jsBridge, "AppJSBridge");
    }

}
