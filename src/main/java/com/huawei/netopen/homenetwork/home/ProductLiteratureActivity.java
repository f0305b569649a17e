/*
 * Hosts a WebView that loads the page named by the "URL" extra and lets embedded video switch to
 * full screen. In full screen the page layout is hidden, the video view goes into videoContainer
 * in landscape, and the callback is kept so back can leave full screen. Leaving full screen
 * restores portrait and reloads the page after a short delay. isfullScreen and customViewCallback
 * tie the Chrome client, goBack and that delayed reload together, and onDestroy blanks and
 * destroys the WebView.
 */
package com.huawei.netopen.homenetwork.home;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.wefttr.assistant.R;

/**
 * 产品资料页
 */
public class ProductLiteratureActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds between leaving full screen and the reload check.
     */
    private static final int FULLSCREEN_RELOAD_DELAY = 800;

    /**
     * Set true on entering full-screen video and cleared by the delayed task or by goBack, so it
     * can stay true for up to 800 ms after the video view is hidden.
     */
    private boolean isfullScreen;

    private LinearLayout webContainer;

    private FrameLayout webFrame;

    private WebView webView;

    private FrameLayout videoContainer;

    /**
     * Non-null only while a custom video view is showing; goBack uses it to leave full screen.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_literature);
        initViews();
        // WebView settings and clients are configured before setupWindow calls loadUrl, so the
        // first load already uses them.
        configureWebView();
        setupWindow();
    }

    private void initViews() {
        webContainer = findViewById(R.id.ll_web);
        webFrame = findViewById(R.id.fl_web);
        webView = findViewById(R.id.dwv_web);
        videoContainer = findViewById(R.id.video_view);

        findViewById(R.id.iv_top_left).setOnClickListener(v -> goBack());
    }

    private void setupWindow() {
        Window window = getWindow();
        // 设置状态栏背景为白色
        window.setStatusBarColor(Color.WHITE);
        // 设置状态栏的文字显示为黑色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        isfullScreen = false;

        String url = getIntent().getStringExtra("URL");
        // The top bar is shown only when "showTop" is exactly "1"; null or any other value keeps
        // it hidden.
        boolean showTop = TextUtils.equals(getIntent().getStringExtra("showTop"), "1");
        if (showTop) {
            findViewById(R.id.view_top).setVisibility(View.VISIBLE);
            // Sets the same goBack handler initViews already set on this view.
            findViewById(R.id.iv_top_left).setOnClickListener(view -> goBack());
        }
        webView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);

        // 支持文件读写（这里的读写指的是对于本地文件）
        webSettings.setAllowFileAccess(true);

        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setGeolocationEnabled(false);

        webSettings.setAllowContentAccess(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // 播放网络视频时全屏会被调用的方法
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Landscape and the fullscreen flag are applied before the video view replaces the
                // page layout.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                webContainer.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
                videoContainer.addView(view);
                // Keeping the callback lets goBack close full screen later.
                customViewCallback = callback;
                isfullScreen = true;
                super.onShowCustomView(view, callback);
            }

            // 视频播放退出全屏会被调用的
            @Override
            public void onHideCustomView() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                webContainer.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.GONE);
                videoContainer.removeAllViews();
                customViewCallback = null;
                // The reload runs only if isfullScreen is still true after the delay; a goBack
                // within those 800 ms clears the flag and so cancels the reload.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isfullScreen && webView != null) {
                            // 退出视频，重新加载网页
                            webView.reload();
                        }
                        isfullScreen = false;
                    }
                }, FULLSCREEN_RELOAD_DELAY);
                super.onHideCustomView();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading an empty page first stops the current content before the view is detached
            // and destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webFrame.removeView(webView);
            webView.clearHistory();
            webView.destroy();
            // Nulling the field lets the pause, resume and delayed reload checks skip the
            // destroyed view.
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; goBack decides between leaving full screen, navigating
        // back and finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before super.onResume, the reverse of onPause.
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    private void goBack() {
        // The callback is cleared before it is invoked, so a second back press cannot reuse it;
        // the WebView then reports the hide through onHideCustomView.
        if (isfullScreen && customViewCallback != null) {
            WebChromeClient.CustomViewCallback callback = customViewCallback;
            customViewCallback = null;
            callback.onCustomViewHidden();
            return;
        }
        if (webView.canGoBack()) {
            // Just after full screen ends, isfullScreen is true with no callback, so this press
            // skips history navigation and only clears the flag.
            if (!isfullScreen) {
                webView.goBack();
            }
            isfullScreen = false;
        } else {
            finish();
        }
    }
}
