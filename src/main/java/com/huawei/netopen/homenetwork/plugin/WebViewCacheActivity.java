/*
 * Shows a WebView kept by the application inside this activity's container rather than creating a
 * new one. On create it turns JavaScript on, with content access and geolocation off, and moves
 * the view under the container. The status bar switches to the theme color with a light font while
 * the loaded page is a quickAcceptance detail page.
 */
package com.huawei.netopen.homenetwork.plugin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.WebViewActivity;
import com.huawei.netopen.mobile.sdk.view.HwWebView;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;

public class WebViewCacheActivity extends UIActivity {
    private static final String TAG = WebViewActivity.class.getSimpleName();

    private HwWebView webView;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The instance is shared at application level, so it may still be attached to another
        // activity's layout, which is why it is detached below before being added.
        webView = (HwWebView) BaseApplication.getInstance().getWebView();
        if (webView == null) {
            Logger.error(TAG, "WebView is null, failed to add view");
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        FrameLayout webContainer = findViewById(R.id.fl_web_container);
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            // An Android view can have only one parent, and addView throws IllegalStateException
            // if the view is still attached elsewhere.
            parent.removeView(webView);
        }
        webContainer.addView(webView);
    }

    @Override
    protected void setupStatusBar(int colorRes, boolean isDarkFont, boolean changeBackground) {
        if (webView == null) {
            Logger.error(TAG, "WebView is null, failed to setStatusBar");
            return;
        }
        String url = webView.getUrl();

        // For example, a URL containing both quickAcceptance and detail.html gives true. An empty
        // or null URL gives false.
        boolean isSolidStyle = !TextUtils.isEmpty(url) && url.contains("quickAcceptance") && url.contains("detail.html");

        colorRes = isSolidStyle ? R.color.theme_color : colorRes;
        // The dark font is kept only when the page is not a solid-style page and the caller asked
        // for it. Solid-style pages always get a light font on the theme color.
        isDarkFont = !isSolidStyle && isDarkFont;
        super.setupStatusBar(colorRes, isDarkFont, changeBackground);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_cache;
    }


}
