/*
 * Runs the gateway discovery screen for the acceptance tool. It searches for the gateway the phone
 * can reach, shows the first result's model and icon, then looks that gateway up by MAC through
 * the maintenance service. On success it waits and opens the acceptance plugin page; on each
 * failure it shows a dialog that ends the screen, opens Wi-Fi settings or leads to the subnet
 * update screen. The view fields set by initView are shared with the asynchronous callbacks, so
 * initView must run before any search starts.
 */
package com.huawei.netopen.homenetwork.plugin.acceptance;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.BaseDialog;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.plugin.PluginWebViewActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.wefttr.assistant.R;

import org.apache.commons.lang3.ObjectUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.PreferenceStore;
import com.huawei.netopen.common.util.Logger;

/**
 * 验收工具初始化界面
 */
public class PreAcceptanceActivity extends UIActivity {
    /**
     * Request code for the subnet update screen; only a RESULT_OK answer to it goes on to open the
     * plugin.
     */
    private static final int REQUEST_UPDATE_SUBNET = 101;
    /**
     * Request code for the system Wi-Fi settings; any return from there closes this screen.
     */
    private static final int REQUEST_WIFI_SETTINGS = 102;

    private static final String TAG = PreAcceptanceActivity.class.getSimpleName();

    /**
     * Milliseconds the progress bar takes to fill, independent of how long the search really
     * takes.
     */
    private static final long PROGRESS_DURATION = 10000L;

    /**
     * Milliseconds between a successful device lookup and opening the plugin page, so the found
     * device stays visible.
     */
    private static final long JUMP_DELAY = 5000L;

    private ImageView backIcon;

    private ProgressBar progressBar;

    private LinearLayout deviceLayout;

    private ImageView deviceIcon;

    private TextView deviceName;

    /**
     * Kept as a field so the running animation stays reachable after startProgressAnimation
     * returns.
     */
    private ValueAnimator progressAnimator;

    /**
     * Builds the one-entry lookup map whose key depends on the platform flag, then hands it to
     * findGatewayDevice.
     */
    private void findByMac(String mac) {
        Map<String, String> find = new HashMap<>();
        // The newer platform takes the MAC as given under a generic key; the older one expects an
        // upper-case MAC under its own key.
        if (PreferenceStore.getBooleanFlag("isNewNcePlatform")) {
            find.put("COMMON", mac);
        } else {
            // A fixed English locale keeps upper-casing the hex letters independent of the device
            // language.
            find.put("MAC", mac.toUpperCase(Locale.ENGLISH));
        }
        findGatewayDevice(find);
    }

    private void initListener() {
        backIcon.setOnClickListener(pAView -> finish());
    }

    /**
     * Must run first, since initData and every callback read the fields assigned here.
     */
    private void initView() {
        backIcon = findViewById(R.id.iv_top_left);
        TextView title = findViewById(R.id.iv_top_title);
        title.setText(R.string.provisoning_discover_title);
        progressBar = findViewById(R.id.dev_progressbar);
        deviceLayout = findViewById(R.id.ont_dev);
        deviceIcon = findViewById(R.id.ont_dev_icon);
        deviceName = findViewById(R.id.ont_dev_name);
    }

    /**
     * Resetting to 0 makes the animation in searchGateway start from an empty bar.
     */
    private void initData() {
        progressBar.setProgress(0);
        searchGateway();
    }

    /**
     * The animation starts before the search, so the bar moves while the SDK works asynchronously.
     */
    private void searchGateway() {
        startProgressAnimation();
        ModuleFactory.getSDKService().searchGateway(new Callback<List<SearchedUserGateway>>() {
            @Override
            public void handle(List<SearchedUserGateway> searchedUserGateways) {
                onGatewaySearched(searchedUserGateways);
            }

            @Override
            public void exception(ActionException e) {
                // Any search error is treated like an empty result: the user is asked to join the
                // gateway's Wi-Fi.
                showConnectWifiDialog();
            }
        });
    }

    /**
     * Confirming closes the screen; cancel does nothing.
     */
    private void showNoMatchGatewayDialog() {
        DialogHelper.showDialogNow(this, getString(com.huawei.sdc.R.string.notice),
                getString(R.string.no_match_gateway), getString(R.string.confirm), new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Confirming opens the subnet update screen, whose result is handled in onActivityResult.
     */
    private void showNoPermissionDialog() {
        DialogHelper.showDialogNow(this, getString(com.huawei.sdc.R.string.notice),
                getString(R.string.detection_not_permissions), getString(R.string.confirm), new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent(PreAcceptanceActivity.this, UpdateSubnetActivity.class);
                        startActivityForResult(intent, REQUEST_UPDATE_SUBNET);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Cancel ends the screen; confirm opens the system Wi-Fi settings, after which
     * onActivityResult ends it as well.
     */
    private void showConnectWifiDialog() {
        String reconnectTip = getString(R.string.reconnection_wifi);
        // The reconnect text is put into the format string's placeholder.
        String message = String.format(Locale.ENGLISH, getString(R.string.claro_ont_no_connect_hw_wifi_tip), reconnectTip);
        ShowDialogParameter param = new ShowDialogParameter();
        param.setTitle(getString(com.huawei.sdc.R.string.notice));
        param.setMsg(message);
        param.setStrYes(getString(R.string.go_to_connect_wifi));
        param.setStrNo(getString(R.string.cancel));
        DialogHelper.showDialog(this, param, new CommonDialog.ButtonListener() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void confirm() {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivityForResult(intent, REQUEST_WIFI_SETTINGS);
            }
        });
    }

    private void startProgressAnimation() {
        // Animates from the current progress up to the bar's maximum; with progress 0 and a max of
        // 100 over 10000 ms, the bar gains about 10 per second.
        progressAnimator = ValueAnimator.ofInt(progressBar.getProgress(), progressBar.getMax());
        progressAnimator.setDuration(PROGRESS_DURATION);
        // Copies each animated integer into the bar.
        progressAnimator.addUpdateListener(valueAnimator -> progressBar.setProgress((Integer) valueAnimator.getAnimatedValue()));
        progressAnimator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful subnet update opens the plugin; a cancelled one leaves this screen as
        // it is.
        if (requestCode == REQUEST_UPDATE_SUBNET && resultCode == RESULT_OK) {
            startAcceptancePlugin(this);
            finish();
        }
        if (requestCode == REQUEST_WIFI_SETTINGS) {
            finish();
        }
    }

    /**
     * Null or empty results take the same path as a search error.
     */
    private void onGatewaySearched(List<SearchedUserGateway> userGateways) {
        if (userGateways == null || userGateways.isEmpty()) {
            showConnectWifiDialog();
            return;
        }
        // Only the first gateway found is shown and looked up; any others are ignored.
        SearchedUserGateway userGateway = userGateways.get(0);
        deviceIcon.setImageResource(OntDeviceUtil.getApIconResId(this, userGateway.getModel()));
        deviceName.setText(userGateway.getModel());
        deviceLayout.setVisibility(View.VISIBLE);
        // The search result's MAC drives the second lookup, which decides whether the plugin
        // opens.
        findByMac(userGateway.getDeviceMac());
    }

    /**
     * Views are bound before initData starts the search, and the back button is wired last.
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        initData();
        initListener();
    }

    @Override
    protected void setupStatusBar(int color, boolean darkFontIcon, boolean darkStatusBar) {
        // Ignores the requested values and always applies this screen's own colour with dark
        // icons.
        super.setupStatusBar(R.color.bg_start_color, true, true);
    }

    // 从应用列表中查找验收插件并打开
    public static void startAcceptancePlugin(UIActivity activity) {
        // Scans the SDK's app list for the first entry with the matching name; a null list counts
        // as empty.
        AppMeta accept = null;
        List<AppMeta> localApps = ObjectUtils.defaultIfNull(ModuleFactory.getSDKService().getAppList(), Collections.emptyList());
        for (AppMeta app : localApps) {
            if (TextUtils.equals(app.getName(), "ACCEPT_NAME")) {
                accept = app;
                break;
            }
        }
        // Without a matching app, the method only logs and returns without starting anything.
        if (accept == null) {
            Logger.error(TAG, "The plug-in to be accepted does not exist.");
            return;
        }
        Intent intent = new Intent();
        // SINGLE_TOP reuses the plugin page if it is already on top instead of stacking a second
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, PluginWebViewActivity.class);
        Bundle bundle = new Bundle();
        // Name and title travel in the bundle and the entry URL as a direct extra; putExtras
        // merges them into the same intent.
        bundle.putString("name", accept.getName());
        intent.putExtra("url", accept.getEntry());
        bundle.putString("title", accept.getTitle());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Success schedules the plugin page after JUMP_DELAY; failure picks the permission dialog or
     * the no-match dialog.
     */
    private void findGatewayDevice(Map<String, String> find) {
        ModuleFactory.getMaintenanceSDKService().find(find, new Callback<GatewayDevice>() {
            @Override
            public void handle(GatewayDevice gatewayDevice) {
                // The delay is posted on a view so it runs on the UI thread.
                deviceIcon.postDelayed(() -> {
                    // A screen the user has left in the meantime opens no plugin page.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    startAcceptancePlugin(PreAcceptanceActivity.this);
                    finish();
                }, JUMP_DELAY);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "searchFromHome failed, %s", e.toString());
                // The subnet update path is offered only when the platform flag allows it and the
                // error code is one of the permission codes.
                if (PreferenceStore.getBooleanFlag("nceSupportUpdateSubnet") && isNoPermissionError(e)) {
                    showNoPermissionDialog();
                } else {
                    showNoMatchGatewayDialog();
                }
            }
        });
    }

    /**
     * Compares the error code against three fixed codes; a null code matches none and returns
     * false.
     */
    private boolean isNoPermissionError(ActionException e) {
        String code = e.getErrorCode();
        return TextUtils.equals(code, "050")
                || TextUtils.equals(code, "-3")
                || TextUtils.equals(code, "HomeGatewayService.homegateway.no_permission");
    }

    /**
     * Layout inflated by the base activity; it must contain every view ID used in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_acceptance;
    }
}
