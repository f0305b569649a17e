/*
 * Opens the gateway's local web page and, in parallel, asks the SDK to set the gateway's public
 * address and then trigger its platform registration. initView loads the page from the Wi-Fi DHCP
 * gateway address, while setPublicIpAddress and triggerPlatformRegistration chain through
 * callbacks. The skip button stays hidden until that chain ends, whether it succeeds or fails, and
 * it leads on to DiscoverDeviceActivity.
 */
package com.huawei.netopen.homenetwork.businessbegin.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.businessbegin.utils.WiFiControl;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetPublicIpAddrParam;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetPublicIpAddrResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TriggerRegisterPlatformResult;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 网关客户端网页
 *
 */
public class WebClientActivity extends UIActivity implements View.OnClickListener {
    /**
     * Page tried first on the gateway; the path is stripped again if the gateway answers it with
     * an error.
     */
    private static final String cuPagePath = "/CU.html";

    private static final String logTag = WebClientActivity.class.getName();

    /**
     * Any other status returned for the CU page triggers the fallback to the gateway root.
     */
    private static final int successStatusCode = 200;

    private TextView skipButton;

    private WebView webView;

    @Override
    protected void onCreateContent(Bundle bundle) {
        initView();
        setListener();
        // Runs after initView because its callbacks use skipButton, which initView looks up.
        setPublicIpAddress();
    }

    @Override
    protected void setupStatusBar(int colorId, boolean fullScreen, boolean darkStatusBar) {
        super.setupStatusBar(R.color.white, true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_begin_web_client;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        TextView topTitle = findViewById(R.id.iv_top_title);
        topTitle.setText(R.string.business_login_gateway_title);
        skipButton = findViewById(R.id.btn_skip);
        // Stays hidden until setPublicIpAddress or triggerPlatformRegistration finishes.
        skipButton.setVisibility(View.GONE);

        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());

        webView = findViewById(R.id.wv_display);

        WebSettings webSettings = webView.getSettings();
        // 设置是否允许js脚本，安全风险问题，提示使用者注意可能出现脚本漏洞攻击
        webSettings.setJavaScriptEnabled(true);
        // support zoom 触屏缩放web页面
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 设置为true即将页面放到和WebView一样大
        webSettings.setUseWideViewPort(true);
        // 设置网页在加载的时候以单列显示
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 设置内容访问权限
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());

        // 用Settings设置显示样式是对web网页布局处理时的配置
        // 而setWebViewClient是对web网页进行操作时的辅助，如点击某个连接后执行什么操作或者做什么事情
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                    WebResourceResponse errorResponse) {
                String url = request.getUrl().toString();
                if (errorResponse.getStatusCode() != successStatusCode && url.endsWith(cuPagePath)) {
                    view.loadUrl(url.substring(0, url.length() - cuPagePath.length()));
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation is loaded into this same WebView, and the superclass's return
                // value is passed back.
                view.loadUrl(String.valueOf(request.getUrl()));
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // The DHCP gateway field is an int address; intToIp turns it into dotted form before the
        // CU page path is appended.
        webView.loadUrl("http://" + StringSDKUtils.intToIp(WiFiControl.getInstance(this).getDhcpInfo().gateway) + cuPagePath);
    }

    /**
     * 设置网关公网地址后触发网关注册
     *
     */
    private void setPublicIpAddress() {
        SetPublicIpAddrParam setPublicIpAddrParam = new SetPublicIpAddrParam();
        // The domain comes from the "home_public_ip_addr" preference, modify-preconfig is sent as
        // 1, and the gateway is addressed by the stored "mac".
        setPublicIpAddrParam.setDomain(PreferenceStore.getString("home_public_ip_addr"));
        setPublicIpAddrParam.setModifyPreconfig(1);
        final String mac = PreferenceStore.getString("mac");
        ModuleFactory.getMaintenanceSDKService().setPublicIpAddrForGateway(mac, setPublicIpAddrParam,
                new Callback<SetPublicIpAddrResult>() {

                    @Override
                    public void handle(SetPublicIpAddrResult setPublicIpAddrResult) {
                        Logger.info(logTag, "setPublicIpAddressForGateway success!");
                        // Registration is attempted only after the address is set; if setting it
                        // fails, the chain stops and skip is shown without a toast.
                        triggerPlatformRegistration(mac);
                    }

                    @Override
                    public void exception(ActionException e) {
                        Logger.error(logTag, "setPublicIpAddressForGateway is exception: %s", e.toString());
                        skipButton.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void triggerPlatformRegistration(final String mac) {
        ModuleFactory.getMaintenanceSDKService().triggerRegisterPlatform(mac, new Callback<TriggerRegisterPlatformResult>() {

            @Override
            public void handle(TriggerRegisterPlatformResult result) {
                // A reply with a false success flag is handled like an exception, with a log and a
                // toast; in every case the skip button appears.
                if (result.isSuccess()) {
                    Logger.info(logTag, "LOCAL_TRIGGER_REGISTER_PLATFORM SUCCESS");
                } else {
                    Logger.error(logTag, "LOCAL_TRIGGER_REGISTER_PLATFORM FAILED");
                    SingleToastUtils.showToast(WebClientActivity.this,
                            getString(R.string.request_failed));
                }
                skipButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(logTag, "LOCAL_TRIGGER_REGISTER_PLATFORM FAILED %s", e.toString());
                SingleToastUtils.showToast(WebClientActivity.this,
                        getString(R.string.request_failed));
                skipButton.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setListener() {
        skipButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The skip button is the only view this listener is attached to, so the view is not
        // checked.
        ActivityLauncher.startActivity(this, DiscoverDeviceActivity.class);
    }
}
