/*
 * Shows a hub of Wi-Fi setting rows and opens the matching settings screen for each tapped row,
 * handing on the gateway's SystemInfo where a screen takes it. Each row's visibility comes from
 * the layout, a stored flag, local feature checks or asynchronous capability queries.
 * onCreateContent runs the steps in a fixed order: initView binds the fields, initVisibility
 * starts the capability queries behind a loading screen, initSystemInfo takes systemInfo from the
 * intent or loads it, and setListener wires every row to onClick. onActivityResult closes the hub
 * when a child screen answers with REQUEST_CODE and RESULT_CODE.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.entity.ToolItem;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.ToolItemLauncher;
import com.huawei.netopen.homenetwork.ont.guestnetwork.NetworkVisitorShowActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.newwifioptimize.WifiOptimizeActivity;
import com.huawei.netopen.homenetwork.plugin.PluginActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.wefttr.assistant.R;

import java.io.Serializable;

import com.huawei.netopen.common.util.Logger;

import unnamed.DeviceContext;
import unnamed.ExpiringCache;
import unnamed.PermissionManager;
import unnamed.SystemInfoManager;
import unnamed.ConfigManager;
import unnamed.StatusBarUtil;
import unnamed.PreferenceStore;

public class WifiManagementActivity extends UIActivity implements View.OnClickListener {
    /**
     * onActivityResult finishes this screen only when this request code comes back together with
     * RESULT_CODE.
     */
    public static final int REQUEST_CODE = 1001;

    public static final int RESULT_CODE = 2001;

    private static final String LOG_TAG = WifiManagementActivity.class.getSimpleName();

    private ImageView backButton;

    private LinearLayout wifiInfoLayout;

    private LinearLayout powerLevelLayout;

    private LinearLayout sensitivityLayout;

    private LinearLayout optimizeLayout;

    private LinearLayout qualityLayout;

    /**
     * Taken from the "system_info" extra or filled later by the asynchronous load; it can still be
     * null when a row is tapped, and is then passed on as null.
     */
    private SystemInfo systemInfo;

    private LinearLayout interferenceLayout;

    /**
     * Set only when the intent carries a ToolItem under "wifidisturbReport"; while it is null,
     * tapping the interference row does nothing.
     */
    private ToolItem interferenceTool;

    private LinearLayout guestLayout;

    private void initView() {
        backButton = findViewById(R.id.iv_top_left);
        // A true "wifiSetting" flag hides the Wi-Fi info row.
        boolean isHideWifiInfo = PreferenceStore.getBooleanFlag("wifiSetting");
        wifiInfoLayout = findViewById(R.id.rl_wifi_info);
        wifiInfoLayout.setVisibility(isHideWifiInfo ? View.GONE : View.VISIBLE);
        powerLevelLayout = findViewById(R.id.rl_wifi_power_level);
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.wifi_management);
        findViewById(R.id.iv_top_right).setVisibility(View.INVISIBLE);
        sensitivityLayout = findViewById(R.id.rl_wifi_sensitivity);
        qualityLayout = findViewById(R.id.rl_wifi_quality);
        optimizeLayout = findViewById(R.id.rl_wifi_optimize);
        // The quality row is forced visible only when this check is false; otherwise it keeps its
        // layout visibility. The same check, together with WeFttr support, picks the info screen
        // in onClick.
        if (!CommonUtil2.isFeatureEnabled()) {
            qualityLayout.setVisibility(View.VISIBLE);
        }

        guestLayout = findViewById(R.id.ll_guest_network);
        interferenceLayout = findViewById(R.id.ll_wifi_interference);
        // A missing extra comes back as null, which fails the instanceof test, so the row keeps
        // its layout visibility.
        Serializable menuTool = getIntent().getSerializableExtra("wifidisturbReport");
        if (menuTool instanceof ToolItem) {
            interferenceTool = (ToolItem) menuTool;
            interferenceLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initSystemInfo() {
        systemInfo = getIntent().getParcelableExtra("system_info");
        // The home screen passes null while its gateway's system info is not loaded yet; the hub
        // then loads it as the home screen does, for the channel screen and the radio list.
        if (systemInfo == null) {
            // Null data is ignored, so systemInfo stays null. Loaded data is also stored in the
            // shared DeviceContext for other screens.
            SystemInfoManager.getInstance().load(new ExpiringCache.FlaggedCallback<SystemInfo>(LOG_TAG) {
                @Override
                public void deliver(SystemInfo data, boolean cached, boolean stillLoad) {
                    if (data != null) {
                        systemInfo = data;
                        DeviceContext.getInstance().setSystemInfo(data);
                    }
                }

                @Override
                public void exception(ActionException actionException) {
                    // The failure is only logged, and rows tapped afterwards pass a null
                    // systemInfo.
                    Logger.error(LOG_TAG, "load system info failed %s", actionException.toString());
                }
            });
        }
    }

    private void initVisibility() {
        // This loading screen is dismissed only in the radio-optimize handler below, not by the
        // steering or guest queries.
        showLoadingScreen();
        // The local check comes first, and the remote query runs only when it is false; a null
        // answer from the query counts as unsupported.
        if (CommonUtil2.isSteeringSensitivitySupported()) {
            sensitivityLayout.setVisibility(View.VISIBLE);
        } else {
            ConfigManager.getInstance().querySteeringSupport(new Callback<Boolean>() {
                @Override
                public void handle(Boolean isSupportSta) {
                    if (null != isSupportSta && isSupportSta) {
                        sensitivityLayout.setVisibility(View.VISIBLE);
                    }
                }


                @Override
                public void exception(ActionException actionException) {
                    //do nothing
                }
            }, false);
        }

        // The guest network page is for gateways that report a guest Wi-Fi.
        ConfigManager.getInstance().queryFeatureSupport("SUPPORT_GUEST_WIFI", new Callbacks.HandlerCallback<Boolean>() {
            @Override
            public void handle(Boolean isSupportGuest) {
                // Unlike the other rows, the guest row is set both ways, so a null or false answer
                // hides it.
                guestLayout.setVisibility(Boolean.TRUE.equals(isSupportGuest) ? View.VISIBLE : View.GONE);
            }
        });
        ConfigManager.getInstance().queryFeatureSupport("SUPPORT_RADIO_OPTIMIZE", new Callbacks.HandlerCallback<Boolean>() {
            @Override
            public void handle(Boolean isSupportOpt) {
                // A null or false answer leaves the optimize row at its layout visibility, but the
                // loading screen is dismissed either way.
                if ((null != isSupportOpt) && isSupportOpt) {
                    optimizeLayout.setVisibility(View.VISIBLE);
                }
                dismissWaitingScreen();
            }
        });
    }

    /**
     * Must run after initView, because each of these fields is null until initView binds it.
     */
    private void setListener() {
        backButton.setOnClickListener(this);
        wifiInfoLayout.setOnClickListener(this);
        powerLevelLayout.setOnClickListener(this);
        qualityLayout.setOnClickListener(this);
        sensitivityLayout.setOnClickListener(this);
        optimizeLayout.setOnClickListener(this);
        interferenceLayout.setOnClickListener(this);
        guestLayout.setOnClickListener(this);
    }

    @Override
    protected void setupStatusBar(int statusBarColor, boolean needTexChange, boolean lightContent) {
        // The incoming parameters are ignored; the bar always gets the gray activity background
        // color.
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other pair, such as a child closed with Back, leaves the hub open. The matching pair
        // also closes the hub, so the user returns past it.
        if (requestCode != WifiManagementActivity.REQUEST_CODE || resultCode != WifiManagementActivity.RESULT_CODE) {
            return;
        }
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_left:
                finish();
                break;
            case R.id.rl_wifi_info:
                if (CommonUtil2.isFeatureEnabled() && ConfigManager.getInstance().isWeFttrSupported()) {
                    WifiSettingsWeFttrActivity.start(this, systemInfo);
                } else {
                    WifiSettingNewActivity.start(this, systemInfo);
                }
                break;
            case R.id.rl_wifi_power_level:
                WifiSignalStrengthModeActivity.start(this);
                break;
            case R.id.rl_wifi_quality:
                SettingChannelActivity.start(this, systemInfo);
                break;
            case R.id.rl_wifi_sensitivity:
                WifiSensitivityActivity.start(this);
                break;
            case R.id.rl_wifi_optimize:
                WifiOptimizeActivity.start(this);
                break;

            case R.id.ll_guest_network:
                // The guest screen uses its own request code, which onActivityResult does not
                // match, so its result never closes the hub.
                startActivityForResult(new Intent(this, NetworkVisitorShowActivity.class),
                    NetworkVisitorShowActivity.REQUEST_CODE_GUEST_WIFI);
                break;
            case R.id.ll_wifi_interference:
                if (null != interferenceTool) {
                    launchInterferenceTool(interferenceTool);
                }
                break;

            default:
                break;
        }
    }

    private void launchInterferenceTool(final ToolItem toolItem) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ToolItemLauncher.launchTool(this, toolItem, BaseApplication.getInstance().isLoggedIn(),
                systemInfo, new PermissionManager.EmptyPermissionListener() {
                    @Override
                    public void accept() {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.setClass(WifiManagementActivity.this, PluginActivity.class);
                        Bundle bundle = new Bundle();
                        intent.putExtra("appTitle", toolItem.getTitle());
                        intent.putExtra("appName", toolItem.getName());
                        bundle.putString("URL", "file://" + toolItem.getPluginEntry());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // initView must come first, because the later steps read the views it binds.
        initView();
        initVisibility();
        initSystemInfo();
        setListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_management;
    }
}
