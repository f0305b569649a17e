/*
 * Hosts the knowledge pages, which are local HTML files stored next to the plugin disk directory,
 * inside a DWebView and gives them a JavaScript bridge. onCreateView builds the index.html URL
 * with language and IP query parameters, binds the views, sizes the status bar, installs the alert
 * handler, then configures and loads the WebView, and last fills the set of allowed detail pages.
 * Page scripts call back through jsApi to reload, go back, read the current URL, recolour the
 * status bar or open new screens. A detail page opens in KnowledgeDetailActivity only when
 * isAllowedPage accepts it, and an external site opens only when it equals a configured whitelist
 * value.
 */
package com.huawei.netopen.homenetwork.home.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.utils.ColorUtils;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.IpUtils;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.PropertyUtil;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;
import com.huawei.netopen.homenetwork.common.view.dsbridge.DWebView;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.home.KnowledgeDetailActivity;
import com.huawei.netopen.homenetwork.home.ProductLiteratureActivity;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.WebJsApi;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.StatusBarUtil;
import unnamed.UrlResolver;

/**
 * 知识
 */

public class KnowledgeFragment extends Fragment {

    private static final String TAG = KnowledgeFragment.class.getSimpleName();

    /**
     * The bridge callbacks read webView, url and statusBarView, so they rely on onCreateView
     * having run; the object is registered with the WebView in initWebView and released in
     * onDestroy.
     */
    private final WebJsApi jsApi = new WebJsApi(new DefaultHtmlPageCallback() {
        @Override
        public void reload() {
            webView.reload();
        }

        @Override
        public String getThemeColor() {
            return ColorUtils.intToHex(getResources().getColor(R.color.theme_color_v3));
        }

        @Override
        public void back() {
            // WebView and view methods must be called on the main thread, so the history check and
            // the navigation are posted there; when there is no web history the press goes to the
            // host activity, which is cast to HomeActivity.
            getActivity().runOnUiThread(() -> {
                if (!webView.canGoBack()) {
                    ((HomeActivity) getActivity()).applyEnterAnimation();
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
        public void openUrl(String urlStr) {
            // 以当前页面所在目录作为相对路径的前缀
            Pattern p = Pattern.compile(".*\\.+.*?/{1}");
            Matcher m = p.matcher(url);
            String targetUrl = (m.find() ? m.group() : "") + urlStr;
            // A resolved URL that is not in allowedPages is dropped without any message; an
            // accepted one is passed to KnowledgeDetailActivity as the URL extra.
            if (isAllowedPage(targetUrl)) {
                getActivity().runOnUiThread(() ->
                {
                    Intent intent = new Intent(getActivity(), KnowledgeDetailActivity.class);
                    intent.putExtra("URL", targetUrl);
                    startActivity(intent);
                });
            }
        }

        @Override
        public void openWebsiteUrl(String targetUrl) {
            // Only an exact string match against the KNOWLEDGE_WHITE_NAME property is opened;
            // TextUtils.equals treats two nulls as equal.
            if (!TextUtils.equals(targetUrl, PropertyUtil.readProperty(BaseApplication.getInstance().getBaseContext(), "KNOWLEDGE_WHITE_NAME"))) {
                Logger.error(TAG, "targetUrl does not match white name");
                return;
            }
            getActivity().runOnUiThread(() ->
            {
                Intent intent = new Intent(getActivity(), ProductLiteratureActivity.class);
                intent.putExtra("URL", targetUrl);
                startActivity(intent);
            });
        }

        @Override
        public void openCamera(CompletionHandler<JSONObject> handler) {
            //do nothing
        }

        @Override
        public void setBarStyle(String color, boolean isBlack) {
            // Only the colour argument is applied, and only when ColorUtils.checkColor accepts it,
            // so Color.parseColor, which throws IllegalArgumentException on unknown colours, gets
            // no other strings.
            if (ColorUtils.checkColor(color)) {
                statusBarView.setBackgroundColor(Color.parseColor(color));
            }
        }

    });
    private View rootView;
    private View statusBarView;
    private DWebView webView;
    /**
     * Full URL of the index page, with the language and IP query and any change made by
     * UrlResolver.appendRtlParam; openUrl uses it as the base for relative links and getCurrentUrl
     * reports it.
     */
    private String url;
    private Set<String> allowedPages;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
        webView.addJavascriptObject(jsApi, null);
        webView.disableJavascriptDialogBlock(true);
        webView.setVerticalScrollBarEnabled(false);
        // 允许webView进行js调用
        webView.getSettings().setJavaScriptEnabled(true);

        // 允许webView读取文件
        webView.getSettings().setAllowFileAccess(true);

        // 不允许webView读取内容
        webView.getSettings().setAllowContentAccess(false);

        // 不允许前端调用位置信息
        webView.getSettings().setGeolocationEnabled(false);
        // The field is reassigned before loading so getCurrentUrl and openUrl work from exactly
        // the string that was loaded.
        url = UrlResolver.appendRtlParam(url);
        webView.loadUrl(url);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
                if (url.length() > 0) {
                    int index = url.lastIndexOf('/');
                    mBuilder.setTitle(url.substring(index + 1))
                            .setMessage(message)
                            .setPositiveButton("Ok", (dialog, which) -> result.confirm())
                            .setCancelable(false)
                            .create()
                            .show();
                }
                return true;
            }
        });
    }

    /**
     * Must run before the other init steps, which all use statusBarView or webView.
     */
    private void initViews() {
        statusBarView = rootView.findViewById(R.id.view_status_bar);
        webView = rootView.findViewById(R.id.dwv_web);
        DWebView.setWebContentsDebuggingEnabled(BaseApplication.getInstance().isDebuggable());
    }

    private void initAllowedPages() {
        PluginManager pluginManager = ModuleFactory.getSDKService().getPluginManager();
        String diskDir = pluginManager.getDiskDir();
        int lastIndex = pluginManager.getDiskDir().lastIndexOf(File.separator);
        diskDir = "file://" + diskDir.substring(0, lastIndex);
        String prefix = diskDir + "/com.huawei.ifield.knowledge/dist/";

        allowedPages = new HashSet<>();
        String files[] = {
                "detail_fttr.html",
                "detail_fttr_install.html",
                "detail_slider.html",
                "detail_wifi_password.html",
                "detail_bind_gateway.html",
                "detail_business_fttr.html",
                "detail_construct_install.html",
                "detail_network_plan.html",
                "detail_faq.html",
                "detail_fttr_assistant.html"
        };

        // Each name is stored with the full prefix, so isAllowedPage compares whole URLs, not bare
        // file names.
        for (int i = 0, len = files.length; i < len; i++)
        {
            allowedPages.add(prefix + files[i]);
        }
    }

    /**
     * 调节状态栏高度
     */
    private void adjustStatusBarHeight() {
        // The cast requires the status bar view to sit in a LinearLayout; its height is set to the
        // system status bar height so the page starts below it.
        LinearLayout.LayoutParams statusBarViewLayoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        statusBarViewLayoutParams.height = StatusBarUtil.getStatusBarHeight(getContext());
        statusBarView.setLayoutParams(statusBarViewLayoutParams);
        statusBarView.setBackgroundColor(getResources().getColor(R.color.activity_gray_bg_v3, null));
    }

    public void goBackInPage()
    {
        // Runs the page's own goBack function through a javascript: URL, so the page script, not
        // the WebView history, decides what going back does.
        webView.loadUrl("javascript:goBack()");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_knowledge, container, false);
        // The stored language preference is turned into a language code for the page's language
        // query parameter.
        String currentLanguage = PreferenceStore.getString("LanguageType");
        currentLanguage = LocaleUtils.toLanguageCode(currentLanguage);

        PluginManager pluginManager = ModuleFactory.getSDKService().getPluginManager();

        String diskDir = pluginManager.getDiskDir();
        int lastIndex = pluginManager.getDiskDir().lastIndexOf(File.separator);
        diskDir = "file://" + diskDir.substring(0, lastIndex);
        diskDir += "/com.huawei.ifield.knowledge/dist/index.html";
        url = diskDir + "?language=" + currentLanguage + "&IP=" + IpUtils.getIpAddress(getActivity());
        initViews();
        if (getActivity() != null) {
            StatusBarUtil.setStatusBarColor(getActivity(), BaseApplication.getInstance().getApplicationContext().getColor(R.color.activity_gray_bg_v3), true);
        }
        adjustStatusBarHeight();
        initWebChromeClient();
        initWebView();
        initAllowedPages();
        return rootView;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Child views are removed before destroy; the WebView cannot be used after this, and the
        // bridge object is released last.
        webView.removeAllViews();
        webView.destroy();

        if (this.jsApi != null) {
            this.jsApi.destroy();
        }
    }

    private boolean isAllowedPage(String url)
    {
        // Only the text up to and including the first ".html" (5 characters) is compared, so query
        // strings and fragments after it are ignored. A URL without ".html", or with more path after
        // it, is always rejected.
        int endIndex = url.indexOf(".html");
        if (endIndex < 0 || !url.substring(endIndex + 5).matches("([?#].*)?"))
        {
            return false;
        }
        // 去掉".html"之后的参数部分
        url = url.substring(0, endIndex+5);
        return allowedPages.contains(url);
    }
}
