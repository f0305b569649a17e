/*
 * Shows one LAN device and lets the user manage it: rename, alias, detail pages, install position,
 * deletion, restart and replacement. The MAC comes from the intent. When mLanDevice is not already
 * set, the device is found in an uncached LAN device query and the view is filled through
 * updateView, inherited from the base activity. A pull refresh repeats the same path. If the
 * device is already known, it only redraws. A LanDeviceService listener is registered in
 * onCreateContent and removed in onDestroy, and keeps the title in step with renames made
 * elsewhere. Each traffic update queues the next refresh message on mUiHandler after ten seconds.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.netopen.common.sdk.ModuleFactory;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.LoginFlow;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.view.ChoiceDialog;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.homenetwork.RefreshScrollView;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ont.htmlshowtop.ApInstallPositionActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityTracker;
import unnamed.DeviceAliasStore;
import unnamed.UpdateNotifier;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;
import unnamed.PermissionManager;
import unnamed.PreferenceStore;

public class ApManageActivity extends BaseApManageActivity {
    // 2.4G
    private static final String TYPE_2_4G = "2.4G";

    // 5G
    private static final String TYPE_5G = "5G";

    /**
     * Extra key under which the MAC is passed to the running report and connected device screens.
     */
    public static final String AP_MAC_KEY = "apMac";

    public static final String LAN_DEVICE_KEY = "lanDevice";

    /**
     * Log
     */
    private static final String TAG = ApManageActivity.class.getSimpleName();

    /**
     * Message code that updateTraffic queues on mUiHandler and onDestroy removes.
     */
    private static final int REFRESH_COUNT_UNUSED_OK = 1;

    /**
     * 10 * 1000 = 10 000 ms between traffic refresh messages.
     */
    private static final int TRAFFIC_REFRESH_DELAY_MS = 10 * 1000;

    /**
     * Wait, in ms, between the delete success toast and the jump back to the home screen.
     */
    private static final int DEFAULT_DELAY_MS = 1000;

    private RefreshScrollView refreshView;

    /**
     * MAC taken from the intent; used to find the device in the LAN list and to build a
     * placeholder device when the lookup fails.
     */
    private String mac;

    /**
     * 设备信息变化监听器
     */
    private final UpdateNotifier.UpdateListener<LanDevice, List<String>> deviceListener = (device, sceneList) -> {
        // Events whose scene list carries this class's simple name are skipped entirely.
        if (sceneList.contains(ApManageActivity.class.getSimpleName())) {
            return;
        }

        // Only the AP shown here is updated; events for other devices and events that arrive
        // before mLanDevice is known are ignored.
        if (device != null && mLanDevice != null && TextUtils.equals(device.getMac(), mLanDevice.getMac())) {
            // Only the name is copied into the held device, and the title is rebuilt from the
            // incoming device's display name.
            mLanDevice.setName(device.getName());
            mApSummaryText.setText(DeviceDisplayUtil.getDisplayName(device, true));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.ap_manage_refresh;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The base setup runs before initView, so mRootView exists when it is added to the refresh
        // view below.
        super.onCreateContent(savedInstanceState);
        initView();

        refreshView.addContentView(mRootView);
        // Paired with removeListener in onDestroy.
        LanDeviceService.getInstance().addListener(deviceListener);

        // The MAC comes from the "mac" extra and not from AP_MAC_KEY; it is only used to look the
        // AP up when mLanDevice is not yet set.
        mac = getIntent().getStringExtra("mac");

        // The first load is not a pull refresh, so a loading screen is shown if the device still
        // has to be fetched.
        setLedChecked(false);
    }

    private void initView() {
        refreshView = findViewById(R.id.ap_pull_refresh);
        mApSummaryText = findViewById(R.id.iv_top_title);
        mStatusIcon = findViewById(R.id.iv_top_left);
        mStatusIcon.setOnClickListener(this);

        //下拉刷新
        refreshView.setOnRefreshListener(TAG, () -> setLedChecked(true));
    }

    /**
     * 启动扫描activity
     */
    private void startScan() {
        // The scan screen opens only after camera permission is granted, with the current MAC
        // passed as "OLD_MAC".
        PermissionManager.getInstance().requestCamera(ApManageActivity.this, new PermissionManager.EmptyPermissionListener() {
            @Override
            public void accept() {
                Bundle intent = new Bundle();
                intent.putString("OLD_MAC", mLanDevice.getMac());
                ActivityLauncher.startActivityWithBundle(ApManageActivity.this, ScanApMacActivity.class, intent);
            }
        });
    }

    /**
     * 删除离线AP设备
     */
    private void refreshDeviceInfo() {
        // Removes the current device as an offline device. On success it shows a toast and returns
        // to the home screen after DEFAULT_DELAY_MS. On failure it only shows a toast.
        showLoadingScreen();
        ActivityTracker.track("removeOfflineDevice");

        LanDeviceService.getInstance().removeOfflineDevice(this.mLanDevice, new Callback<SetAttachParentControlResult>() {
            @Override
            public void handle(SetAttachParentControlResult result) {
                ApManageActivity.this.dismissWaitingScreen();

                // A null result is treated the same as an unsuccessful one.
                if (result != null && result.isSuccess()) {
                    SingleToastUtils.showToast(ApManageActivity.this, getString(R.string.delete_success));
                    BaseApplication.getInstance().getHandler().postDelayed(() -> {
                        Intent homeIntent = ActivityLauncher.createHomeIntent(ApManageActivity.this);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing home activity in the task
                        // and finishes the activities above it, this one included.
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        ApManageActivity.this.startActivity(homeIntent);
                    }, DEFAULT_DELAY_MS);
                } else {
                    SingleToastUtils.showToast(ApManageActivity.this, getString(R.string.delete_failed));
                }
            }

            @Override
            public void exception(ActionException e) {
                // The exception path clears the waiting screen and shows the same failure toast as
                // an unsuccessful result.
                Logger.error(TAG, "removeOfflineApList", e);
                ApManageActivity.this.dismissWaitingScreen();
                SingleToastUtils.showToast(ApManageActivity.this, getString(R.string.delete_failed));
            }
        });
    }

    /**
     * 未获取到AP信息时显示默认内容
     */
    private void showDefaultApInfo() {
        // A placeholder device is built from the intent MAC only when nothing was loaded, so later
        // actions that read mLanDevice.getMac() still have a MAC.
        if (mLanDevice == null && mac != null) {
            mLanDevice = new LanDevice();
            mLanDevice.setMac(mac);
            mMacText.setText(OntDeviceUtil.formatMac(mLanDevice.getMac()));
        }

        // The online time and power-on time always fall back to dashes here, even when mLanDevice
        // was already set.
        mOnlineTimeText.setText(String.format(Locale.ENGLISH, "%s: %s",
                getResources().getString(R.string.online_time), "--:--:--"));
        mPowerOnTimeText.setText(String.format(Locale.ENGLISH, "%s: %s", getResources().getString(R.string.power_on_time), "--:--:--"));
        mApIcon.setImageResource(R.drawable.icon_ap_picture01);
    }

    /**
     * Opens the delete confirmation; with no device set, nothing is shown. Confirming starts the
     * removal unless a trial restriction applies.
     */
    private void showOfflineState() {
        if (mLanDevice != null) {
            DialogHelper.showConfirmDialogByResId(this, com.huawei.sdc.R.string.notice, R.string.delete_device_tip,
                    new CommonDialog.ButtonListener() {
                @Override
                public void confirm() {
                    if (!CommonUtil2.isTrialRestricted(ApManageActivity.this)) {
                        refreshDeviceInfo();
                    }
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    /**
     * Opens the restart confirmation. Confirming asks the presenter to restart the device by MAC,
     * or shows an operate-failed toast when there is no presenter.
     */
    private void showOnlineState() {
        DialogHelper.showConfirmDialog(this, getString(R.string.restart), getString(R.string.ap_restart_tip),
            new CommonDialog.ButtonListener() {
                @Override
                public void confirm() {
                    if (!CommonUtil2.isTrialRestricted(ApManageActivity.this)) {
                        if (mPresenter == null) {
                            SingleToastUtils.showToast(ApManageActivity.this, R.string.operate_failed);
                        } else {
                            // This assumes mLanDevice is set; the restart row is reached only after
                            // the view has been filled from a loaded or placeholder device.
                            mPresenter.restartAp(mLanDevice.getMac());
                        }
                    }
                }

                @Override
                public void cancel() {
                }
            });
    }

    /**
     * 更换AP
     */
    private void refreshUptime() {
        // Opens the replacement choice. Index 0 starts the camera scan, and any other index opens
        // the list-based replacement with the current MAC as "OLD_MAC".
        new ChoiceDialog.Builder(this).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int which) {
                if (which == 0) {
                    startScan();
                } else {
                    Bundle intent = new Bundle();
                    intent.putString("OLD_MAC", mLanDevice.getMac());
                    ActivityLauncher.startActivityWithBundle(ApManageActivity.this, ReplaceApFromApListActivity.class, intent);
                }
            }

            @Override
            public void cancel() {
            }
        }).setItems(new CharSequence[] {getString(R.string.ap_change_scan), getString(R.string.ap_change_select)}, -1)
                .setDismissOnSelect(true)
                .setSubTitles(new CharSequence[] {getString(R.string.ap_change_scan_des), getString(R.string.ap_change_select_des)})
                .setTitle(R.string.ap_change_title)
                .setNegativeText(getString(R.string.cancel))
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * 跳转到安装位置
     */
    private void openInstallPosition() {
        // A trial restriction blocks the page entirely.
        if (CommonUtil2.isTrialRestricted((Context) this)) {
            return;
        }

        Intent intent = new Intent(this, ApInstallPositionActivity.class);

        // The stored language preference is converted to a code before it goes into the URL.
        String language = PreferenceStore.getString("LanguageType");
        language = LocaleUtils.toLanguageCode(language);

        PluginManager pluginManager = ModuleFactory.getSDKService().getPluginManager();
        // Drops the last path segment of the plugin disk directory, e.g. "/data/x/plugins" becomes
        // "/data/x", and the HTML page is expected under it at apinstall/html.
        String dirTop = pluginManager.getDiskDir().substring(0, pluginManager.getDiskDir().lastIndexOf(File.separator));
        String url = "file://" + dirTop + "/apinstall/html/index.html";
        // 5G is chosen only when the access text equals the access_5g string exactly; any other
        // access type, unknown included, gives 2.4G.
        String connectType = getString(R.string.access_5g).equals(DeviceAccessUtils.getAccessTypeText(this, mLanDevice))
                ? TYPE_5G : TYPE_2_4G;
        url += "?language=" + language
                + "&mac=" + mLanDevice.getMac()
                + "&connectType=" + connectType;
        intent.putExtra("url", url);
        intent.putExtra("mac", mLanDevice.getMac());

        startActivity(intent);
    }

    /**
     * 跳转到机顶盒配置
     */
    private void openStbConfiguration() {
        Intent intent = new Intent(this, StbConfigurationActivity.class);
        // This screen reads the MAC under "ap_mac", not AP_MAC_KEY.
        intent.putExtra("ap_mac", mLanDevice.getMac());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Routes taps by view id; ids with no case are ignored.
        switch (view.getId()) {
            // 返回
            case R.id.iv_top_left:
                finish();
                break;
            case R.id.rl_ap_device_name:
                mAliasEditor.showDeviceRenameDialog(mLanDevice);
                break;
            case R.id.rl_ap_device_alias:
                mAliasEditor.showAliasDialog(mLanDevice, mAliasText.getText().toString());
                break;

            // 设备详情
            case R.id.rl_device_info:
                intent = new Intent(this, ApContentActivity.class);
                // The whole LanDevice object is passed as the "apDetail" extra rather than just
                // its MAC.
                intent.putExtra("apDetail", mLanDevice);
                startActivity(intent);
                break;

            // 安装位置
            case R.id.bt_install_position:
                openInstallPosition();
                break;

            // 运行报告
            case R.id.rl_running_report:
                intent = new Intent(this, ApDataCountActivity.class);
                intent.putExtra(AP_MAC_KEY, mLanDevice.getMac());
                startActivity(intent);
                break;

            // 已接入设备数量
            case R.id.rl_connect_device:
                intent = new Intent(this, ApConnectDeviceActivity.class);
                intent.putExtra(AP_MAC_KEY, mLanDevice.getMac());
                startActivity(intent);
                break;

            // 删除AP设备
            case R.id.btn_delete_ap:
                // When the optional feature is on, the delete dialog appears only if the current
                // gateway check returns true, otherwise a mismatch toast is shown. When it is
                // disabled, the dialog opens directly.
                if (!CommonUtil2.isOptionalFeatureDisabled()) {
                    LoginFlow.checkCurrentGateway(this, new Callbacks.HandlerCallback<Boolean>() {
                        @Override
                        public void handle(Boolean isEqualGw) {
                            // 对比网关成功,则弹出删除确认框
                            if (isEqualGw) {
                                showOfflineState();
                            } else {
                                SingleToastUtils.showToast(ApManageActivity.this, R.string.claro_wifi_mac_not_match_tip);
                            }
                        }
                    });
                } else {
                    showOfflineState();
                }
                break;

            // 重启AP设备
            case R.id.rl_restart:
                showOnlineState();
                break;

            // 配置
            case R.id.rl_stb_configuration:
                openStbConfiguration();
                break;
            case R.id.bt_replace_ap:
                refreshUptime();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last call clears every remaining callback and message on mUiHandler, after the
        // refresh task and traffic message are removed explicitly.
        mUiHandler.removeCallbacks(refreshTask);
        mUiHandler.removeMessages(REFRESH_COUNT_UNUSED_OK);
        mUiHandler.removeCallbacksAndMessages(null);
        // Stops the rename listener from reaching this activity once it is destroyed.
        LanDeviceService.getInstance().removeListener(deviceListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 权限申请结果回调函数
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }

    /**
     * 刷新AP信息
     *
     * @param isDownRefresh boolean
     */
    private void setLedChecked(boolean isDownRefresh) {
        // With a device already known, the view is redrawn without a query. Otherwise a query is
        // made only if a MAC exists, and with neither nothing happens.
        if (mLanDevice != null) {
            updateView(refreshView, isDownRefresh);
            applyEnterAnimation();
            applyExitAnimation();
        } else {
            if (mac != null) {
                // A pull refresh shows no loading screen, so the matching dismiss in loadApInfo is
                // also skipped.
                if (!isDownRefresh) {
                    showLoadingScreen();
                }
                loadApInfo(isDownRefresh);
            }
        }
    }

    /**
     * 查询下挂设备列表并找到当前AP
     */
    private void loadApInfo(boolean isDownRefresh) {
        // Fetches the LAN device list without the cache, so a pull refresh sees current data.
        DeviceAliasStore.getInstance().queryLanDeviceWrapNoCache(new Callback<LanDeviceList>() {
            @Override
            public void handle(LanDeviceList lanDeviceWrap) {
                if (!isDownRefresh) {
                    ApManageActivity.this.dismissWaitingScreen();
                }

                // A null response shows placeholder info.
                if (lanDeviceWrap == null) {
                    showDefaultApInfo();
                    Logger.error(TAG, "setApInfo: lanDeviceWrap = null");
                    return;
                }

                List<LanDevice> lanDeviceListTemp = lanDeviceWrap.getDeviceList();
                // An empty list or an empty MAC also ends in placeholder info, with no search.
                if (lanDeviceListTemp == null || lanDeviceListTemp.isEmpty() || TextUtils.isEmpty(mac)) {
                    showDefaultApInfo();
                    return;
                }

                // There is no break, so if MACs repeat, the last matching device wins and the view
                // is redrawn for each match. When no device matches, the placeholder info is shown
                // and a pull refresh is ended here.
                for (LanDevice lanDevice : lanDeviceListTemp) {
                    if (StringUtils.equals(lanDevice.getMac(), mac)) {
                        mLanDevice = lanDevice;
                        updateView(refreshView, isDownRefresh);
                        applyEnterAnimation();
                        applyExitAnimation();
                    }
                }
                if (mLanDevice == null) {
                    if (isDownRefresh) {
                        refreshView.onRefreshComplete();
                    }
                    showDefaultApInfo();
                }
            }

            @Override
            public void exception(ActionException e) {
                // Ends whichever indicator was shown, the pull spinner or the loading screen, then
                // falls back to placeholder info.
                if (isDownRefresh) {
                    refreshView.onRefreshComplete();
                } else {
                    ApManageActivity.this.dismissWaitingScreen();
                }
                showDefaultApInfo();
                Logger.error(TAG, "setApInfo:%s", e.toString());
            }
        });
    }

    @Override
    public void updateTraffic(LanDeviceTraffic lanDeviceTraffic) {
        // A null traffic value leaves the previous speeds on screen, but the next refresh is still
        // queued.
        if (lanDeviceTraffic != null) {
            // Speed values are formatted with 2 decimals, while the unit text is computed
            // separately from the same raw speed.
            mUploadSpeedText.setText(NetUtils.formatSpeedValue(lanDeviceTraffic.getUpSpeed(), 2));
            mDownloadSpeedText.setText(NetUtils.formatSpeedValue(lanDeviceTraffic.getDownSpeed(), 2));
            mDownloadUnitText.setText(CommonUtil2.formatSpeed(lanDeviceTraffic.getDownSpeed()));
            mUploadUnitText.setText(CommonUtil2.formatSpeed(lanDeviceTraffic.getUpSpeed()));
        }
        // Each traffic update schedules the next one TRAFFIC_REFRESH_DELAY_MS later, which keeps
        // the ten-second loop going.
        mUiHandler.sendEmptyMessageDelayed(REFRESH_COUNT_UNUSED_OK, TRAFFIC_REFRESH_DELAY_MS);
    }
}
