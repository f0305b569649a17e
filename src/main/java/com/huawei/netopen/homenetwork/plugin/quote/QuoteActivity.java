/*
 * Shows a web page in a DWebView and lets its scripts control the screen through a JsBridge.
 * Through the bridge the page can recolor the status bar, close this screen, read its URL, or open
 * another page in a new instance of this activity. onCreateContent reads the URL extra and
 * installs the alert handler. It then sets up the WebView and loads the URL with an RTL parameter
 * appended. That stored URL is also the base for the relative paths given to openPage. A static
 * list of weak references tracks the live instances so finishAll can close them together, and
 * onDestroy prunes that list.
 */
package com.huawei.netopen.homenetwork.plugin.quote;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huawei.netopen.common.utils.ColorUtils;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.view.dsbridge.DWebView;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.WebViewActivity;
import com.huawei.wefttr.assistant.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.UrlResolver;
import unnamed.StatusBarUtil;
import unnamed.JsBridge;

public class QuoteActivity extends WebViewActivity implements JsBridge.QuotePage {
    private String url;

    private DWebView webView;

    /**
     * Shared by all instances; weak references let finished activities be collected, and onDestroy
     * removes the entries for itself and for collected ones.
     */
    private static List<WeakReference<QuoteActivity>> instances = new ArrayList<>();

    private JsBridge jsBridge;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
        // The bridge gets this activity as the QuotePage it calls back into; onDestroy destroys it
        // when it was created.
        jsBridge = new JsBridge(this, this);
        webView.addJavascriptObject(jsBridge, null);
        webView.disableJavascriptDialogBlock(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setGeolocationEnabled(false);
        // The field is replaced by the RTL-adjusted value, so getUrl and openPage see the same URL
        // that was loaded.
        url = UrlResolver.appendRtlParam(url);
        webView.loadUrl(url);
    }

    private void initChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                // 重写JS警告框打开，自定义弹框
                AlertDialog.Builder b = new AlertDialog.Builder(QuoteActivity.this);
                // 自动以webView打开时自定义的对话框
                if (url.length() > 0) {
                    // The title is the last path segment of the page URL, for example
                    // .../x/page.html gives page.html. The dialog cannot be cancelled, so only Ok
                    // closes it, and Ok confirms the JsResult. Returning true keeps the WebView
                    // from showing its own alert.
                    b.setTitle(url.substring(url.lastIndexOf('/') + 1))
                    .setMessage(message).setPositiveButton("Ok",
                            (dialog, which) -> result.confirm()).setCancelable(false)
                            .create().show();
                }
                return true;
            }
        });
    }

    @Override
    public void setStatusBarColor(String color, boolean isDarkMode) {
        // Only a color that checkColor accepts reaches Color.parseColor, which throws on strings
        // it cannot parse. The view work is posted with runOnUiThread so it runs on the main
        // thread whichever thread the bridge calls from.
        if (ColorUtils.checkColor(color)) {
            runOnUiThread(() -> {
                View statusBarSpace = findViewById(R.id.status_bar);
                StatusBarUtil.setStatusBarColor(this, statusBarSpace, Color.parseColor(color));
                StatusBarUtil.initStatusBar(QuoteActivity.this);
                StatusBarUtil.setStatusBarDarkMode(QuoteActivity.this, isDarkMode);
            });
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Walks the static list, so calling it on any one instance finishes every tracked activity
     * that is still alive.
     */
    public void finishAll() {
        for (WeakReference<QuoteActivity> viewActivityWeakReference : instances) {
            QuoteActivity activity = viewActivityWeakReference.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked for finishAll; onDestroy removes this entry.
        instances.add(new WeakReference<>(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除本页面及已回收页面的引用
        Iterator<WeakReference<QuoteActivity>> iterator = instances.iterator();
        // An Iterator is used so entries can be removed during the loop without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            QuoteActivity activity = iterator.next().get();
            if (activity == null || activity == this) {
                iterator.remove();
            }
        }
        webView.removeAllViews();
        webView.destroy();
        if (jsBridge != null) {
            jsBridge.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is passed to the page by running its leftBack() script instead of
        // the superclass handling. Repeats from a held key, and all other keys, go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            webView.loadUrl("javascript:leftBack()");
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setUseDefaultStatusBar(false);
        // Must be read before initWebView, which appends the RTL parameter and loads this URL.
        url = getIntent().getStringExtra("URL");
        webView = findViewById(R.id.dwv_web);
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
        // The chrome client is set before loading, so alerts raised during the first load already
        // get the custom dialog.
        initChromeClient();
        initWebView();
    }

    @Override
    public void openPage(String url) {
        Pattern p = Pattern.compile(".*\\.+.*?/{1}");
        Matcher m = p.matcher(this.url);
        String tempUrl = "";
        if (m.find()) {
            tempUrl = m.group();
        }
        String finalUrl = tempUrl + url;
        runOnUiThread(() -> {
            Intent intent = new Intent(QuoteActivity.this, QuoteActivity.class);
            intent.putExtra("URL", finalUrl);
            startActivity(intent);
            // closeLocal=true makes the new page replace this one, because this one is finished
            // after the start.
            if (finalUrl.contains("closeLocal=true")) {
                finish();
            }
            // Called after startActivity so the chosen animation applies to this transition;
            // from=left slides in from the left instead of the right.
            if (finalUrl.contains("from=left")) {
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            } else {
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
