/*
 * Hosts a plugin's web page in an SDK-created WebView and relays requests from the page's
 * JavaScript bridge back to the activity. The bridge is given messageCallback, and its openWebView
 * posts a Message on a main-looper handler. Both routes end in dispatchMessage, which runs on the
 * UI thread to hide the title bar, set its text, open a new page or reload. onCreateContent reads
 * the title and app name from the intent, takes a session id from the login token and builds the
 * page URL, and only then creates and configures the WebView, so a missing URL or a null WebView
 * leaves the screen without a page. A history page opened for a result reloads this page's bridge
 * and content when it returns.
 */
package com.huawei.netopen.homenetwork.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.utils.ColorUtils;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.homenetwork.common.activity.WeakHandler;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.WebViewActivity;
import com.huawei.netopen.mobile.sdk.view.HwWebView;
import com.huawei.wefttr.assistant.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityTracker;
import com.huawei.netopen.common.util.Logger;
import unnamed.UrlResolver;

public class PluginActivity extends WebViewActivity implements WeakHandler.MessageCallback {

    public static final String EXTRA_APP_NAME = "appName";

    public static final String EXTRA_APP_TITLE = "appTitle";

    /**
     * App names from the intent whose pages start with the title bar hidden.
     */
    private static final List<String> HIDE_TITLE_APP_NAMES = Collections
            .unmodifiableList(Arrays.asList("wifidisturbReport", "PLUGIN_DEVICE_LOAD_REPORT", "segmentTestSpeed"));

    private static final int MSG_HIDE_TITLE_BAR = 1;

    private static final int MSG_HIDE_TITLE_BAR_SECONDARY = 2;

    private static final int MSG_SET_TITLE = 3;

    private static final int MSG_OPEN_WEB_VIEW = 4;

    private static final int MSG_RELOAD = 6;

    /**
     * Request code for the nested history page. It is compared only in onActivityResult, so
     * sharing a value with MSG_OPEN_WEB_VIEW causes no clash.
     */
    private static final int REQUEST_CODE_HISTORY = 4;

    private static final String TAG = PluginActivity.class.getSimpleName();

    /**
     * Built in the constructor and handed to the web bridge. Every call is forwarded to
     * dispatchMessage.
     */
    private final JsActionHandler messageCallback;

    private String title = "";

    /**
     * Session id shared by WebView creation and by the bridge that is rebuilt on reload.
     */
    private String sessionId;

    private WeakHandler<WeakHandler.MessageCallback> messageHandler;

    private TextView titleText;

    private View titleBar;

    private HwWebView webView;

    private PluginActivity.ActivityWebBridge webViewBridge;

    public PluginActivity() {
        messageCallback = (what, body) -> dispatchMessage(what, body);
    }

    /**
     * The work runs through runOnUiThread, so the view changes happen on the UI thread whichever
     * thread calls in.
     */
    private void dispatchMessage(int what, Object body) {
        runOnUiThread(() -> {
            switch (what) {
            case MSG_HIDE_TITLE_BAR:
            case MSG_HIDE_TITLE_BAR_SECONDARY:
                titleBar.setVisibility(View.GONE);
                break;
            case MSG_SET_TITLE:
                // This local variable shadows the title field, so the field keeps the value taken
                // from the intent.
                String title = (String) body;
                if (titleText != null) {
                    titleText.setText(title);
                }
                break;
            case MSG_OPEN_WEB_VIEW:
                HwWebView newWebView = (HwWebView) body;
                String url = newWebView.getUrl();
                // The new WebView is stored on the application object before either target
                // activity starts.
                BaseApplication.getInstance().setWebView(newWebView);
                // A quickAcceptance history page opens in another PluginActivity for a result, so
                // closing it triggers a reload here. Any other page goes to WebViewCacheActivity.
                if (!TextUtils.isEmpty(url) && url.contains("quickAcceptance") && url.contains("history.html")) {
                    Intent intent = new Intent(PluginActivity.this, PluginActivity.class);
                    intent.putExtra("URL", url);
                    startActivityForResult(intent, REQUEST_CODE_HISTORY);
                } else {
                    startActivity(new Intent(PluginActivity.this, WebViewCacheActivity.class));
                }
                break;
            case MSG_RELOAD:
                // The activity the application reports as topmost is finished before the bridge is
                // rebuilt.
                Activity topActivity = BaseApplication.getInstance().getTopActivity();
                if (topActivity != null) {
                    topActivity.finish();
                }

                // This is skipped when onCreateContent returned early without creating a WebView.
                if (webView != null) {
                    // 重置JavaScript接口
                    AppJSBridge bridge = new AppJSBridge(this, webView, sessionId, webViewBridge);
                    webView.setJavascriptInterface(bridge);
                    // 重新访问
                    webView.reload();
                }
                break;
            default:
                break;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plugin;
    }

    /**
     * Returns the login token as the session id, or a fixed one-letter literal when the token is
     * blank. It also stores the id in sessionId, which onCreateContent then assigns again with the
     * same value.
     */
    private String applyEnterAnimation() {
        String id = BaseApplication.getInstance().getToken();
        if (StringUtils.isBlank(id)) {
            id = "a";
        }
        sessionId = id;
        return id;
    }

    /**
     * Reads the URL extra and returns null when it is empty. Otherwise it hides the title bar for
     * the listed app names and returns the URL that UrlResolver builds from the app name and raw
     * URL. titleBar must already be looked up before this runs.
     */
    private String applyExitAnimation() {
        String url = getIntent().getStringExtra("URL");
        if (TextUtils.isEmpty(url)) {
            Logger.error(TAG, "url is empty");
            return null;
        }

        if (url.contains("opticalPlayBack")) {
            setUseDefaultStatusBar(false);
        }

        String appName = getIntent().getStringExtra(EXTRA_APP_NAME);
        if (HIDE_TITLE_APP_NAMES.contains(appName)) {
            titleBar.setVisibility(View.GONE);
        }

        return UrlResolver.buildUrl(this, appName, url, false);
    }

    /**
     * Without an intent, the title stays empty and no current app name is recorded. The handler is
     * created on the main looper with this activity as its callback.
     */
    private void initFromIntent() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra(EXTRA_APP_TITLE);
            ActivityTracker.setCurrentAppName(getIntent().getStringExtra(EXTRA_APP_NAME));
        }
        messageHandler = new WeakHandler<>(getMainLooper(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the history page, whatever its result code, reloads this page.
        if (REQUEST_CODE_HISTORY == requestCode) {
            dispatchMessage(MSG_RELOAD, "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passing true clears the WebView's disk cache as well as its memory cache.
        if (webView != null) {
            webView.clearCache(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is passed to the page's goBack() script instead of closing the activity.
        // super.onKeyDown is never called, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null) {
            webView.loadUrl("javascript:goBack()");
        }
        return false;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setUseDefaultStatusBar(false);

        initFromIntent();

        // The title views are looked up before applyExitAnimation runs, because that method may
        // hide titleBar.
        titleBar = findViewById(R.id.include_top_title);
        titleText = findViewById(R.id.iv_top_title);
        titleText.setText(title);

        View back = findViewById(R.id.iv_top_left);
        back.setOnClickListener(view -> finish());

        // 获取会话ID
        sessionId = applyEnterAnimation();
        // 获取URL
        String url = applyExitAnimation();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 设置Web
        webViewBridge = new ActivityWebBridge(this, messageCallback);
        // The bridge must exist before the WebView, since the SDK receives it at creation.
        webView = (HwWebView) ModuleFactory.getSDKService().createUrlWebView(this, sessionId, url, webViewBridge);
        if (webView == null) {
            return;
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webview, String url, String message, final JsResult jsResult) {
                // 名称
                String realUrl = url;
                // The dialog title is the text after the last slash, for example index.html from a
                // URL ending in /app/index.html. A URL that ends in a slash keeps its full text.
                if (url.contains("/") && url.length() > url.lastIndexOf('/') + 1) {
                    realUrl = url.substring(url.lastIndexOf('/') + 1);
                }

                DialogHelper.showDialogNow(PluginActivity.this, realUrl, message, getString(R.string.confirm),
                        new CommonDialog.ButtonListener() {
                            @Override
                            public void cancel() {
                                jsResult.cancel();
                            }

                            @Override
                            public void confirm() {
                                jsResult.confirm();
                            }
                        });

                // Returning true means the dialog owns the JsResult. Confirm or cancel completes it.
                return true;
            }
        });

        // Every navigation is loaded in this same WebView.
        webView.setWebViewClient(new PluginActivity.LinkWebViewClient());

        FrameLayout container = findViewById(R.id.webview_container);
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onMessage(Message msg) {
        // Messages from messageHandler, such as the open-web-view request, take the same path as
        // direct bridge callbacks.
        dispatchMessage(msg.what, msg.obj);
    }

    private static class LinkWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 重定向
            view.loadUrl(url);
            // Returning true after loadUrl keeps each navigation inside this WebView instead of
            // passing it to another app.
            return true;
        }
    }

    private class ActivityWebBridge extends AppViewBridge {

        ActivityWebBridge(WebViewActivity context, JsActionHandler jsActionHandler) {
            super(context, jsActionHandler);
        }

        @Override
        public String getAppStyle() {
            // Gives the page the theme color as a hex string.
            return ColorUtils.intToHex(PluginActivity.this.getResources().getColor(R.color.theme_color));
        }

        @Override
        public boolean openWebView(WebView webView, final String action) {
            // openWebView only queues the request and returns true at once. The handler later
            // delivers it to onMessage.
            Message message = Message.obtain();
            message.what = MSG_OPEN_WEB_VIEW;
            message.obj = webView;

            messageHandler.sendMessage(message);
            return true;
        }

    }
}
