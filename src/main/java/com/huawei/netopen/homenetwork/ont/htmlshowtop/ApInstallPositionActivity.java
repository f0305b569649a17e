/*
 * Shows a web page for testing where to install an AP: the page address comes from the launching
 * intent's "url" extra and is shown in a DWebView with a WebJsApi object attached. onCreateContent
 * reads the URL, initView finds the view, and applyExitAnimation then sets the alert handler, the
 * JavaScript object and the settings before loading the page. That order matters because
 * applyExitAnimation needs both webView and url. openPage sends the user to native device screens,
 * and a RESULT_OK from the STA screen (request code 49) reloads the page.
 */
package com.huawei.netopen.homenetwork.ont.htmlshowtop;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huawei.netopen.common.utils.ColorUtils;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.view.dsbridge.DWebView;
import com.huawei.netopen.homenetwork.ontmanage.ApManageActivity;
import com.huawei.netopen.homenetwork.ontmanage.OntManageActivity;
import com.huawei.netopen.homenetwork.sta.StaDetailActivity;
import com.huawei.wefttr.assistant.R;

import unnamed.StatusBarUtil;
import unnamed.UrlResolver;

/**
 * AP安装位置测试
 */
public class ApInstallPositionActivity extends WebViewActivity {
    /**
     * Set in initView and used by every later method, so none of them may run before
     * onCreateContent.
     */
    private DWebView webView;

    private WebJsApi jsApi;

    /**
     * Holds the "url" extra until loading, then the address returned by
     * UrlResolver.appendRtlParam, which is what getCurrentUrl reports.
     */
    private String url;

    /**
     * Title for JavaScript alert dialogs; it starts as null and keeps its last value when an
     * alerting URL ends in '/'.
     */
    private String title;

    private void initView() {
        webView=findViewById(R.id.dwv_web);
        // Remote debugging of web contents is on only when the application reports itself
        // debuggable.
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void applyExitAnimation() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (url.lastIndexOf('/') + 1 < url.length()) {
                    title=url.substring(url.lastIndexOf('/') + 1);
                }
                // The dialog cannot be cancelled, so Ok is the only way out; it confirms the
                // JsResult so the page's alert() call returns. Returning true marks the alert as
                // handled here.
                new AlertDialog.Builder(ApInstallPositionActivity.this).setTitle(title).setMessage(message)
                        .setPositiveButton("Ok", (dialog, which) -> result.confirm()).setCancelable(false)
                        .create()
                        .show();
                return true;
            }
        });
        jsApi=new WebJsApi(this);
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
        // Registered before loadUrl so the object is already there when the page's first scripts
        // run.
        webView.addJavascriptObject(jsApi,null);
        webView.disableJavascriptDialogBlock(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(false);
        // The rewritten address replaces url, so later reads of url see the parameter-appended
        // form.
        url=UrlResolver.appendRtlParam(url);
        webView.loadUrl(url);
    }

    @Override
    public String getThemeColor() {
        return ColorUtils.intToHex(getResources().getColor(R.color.theme_color));
    }

    @Override
    public void back() {
        // WebView must be touched on the UI thread, so the history check and the navigation are
        // posted there. The activity finishes only when there is no web history left.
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
        // Code 49 is the one openPage uses for the STA detail screen; only a RESULT_OK from it
        // reloads the page.
        if (resultCode==RESULT_OK&&requestCode==49) {
            reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy; jsApi is checked because it is only assigned
        // once applyExitAnimation has run.
        webView.removeAllViews();
        webView.destroy();
        if (jsApi!=null) {
            jsApi.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With web history, the back key steps back one page instead of reaching the activity's
        // default back handling.
        if (keyCode==KeyEvent.KEYCODE_BACK&&webView.canGoBack()) {
            webView.goBack();
            return false;
        } else {
            return super.onKeyDown(keyCode,event);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ap_install_position;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setUseDefaultStatusBar(false);
        url=getIntent().getStringExtra("url");
        initView();
        applyExitAnimation();
    }

    @Override
    public void openPage(String mac, String deviceType) {
        runOnUiThread(() -> {
            // "ONT" opens OntManageActivity with no extras, "AP" passes the MAC as "mac", and
            // "STA" passes it as "translate_mac" and waits for a result under code 49. Any other
            // type does nothing.
            switch (deviceType) {
                case "ONT":
                    startActivity(new Intent(this,OntManageActivity.class));
                    break;
                case "AP":
                    Intent intent=new Intent(this,ApManageActivity.class);
                    intent.putExtra("mac",mac);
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
    public void setBarStyle(String barColor, boolean barFontBlack) {
        // Color.parseColor is reached only for strings that ColorUtils.checkColor accepts; the
        // status bar is changed on the UI thread.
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
        webView.reload();
    }

    @Override
    public void openUrl(String url) {

    }
}
