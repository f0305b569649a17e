/*
 * Settings page for plugin downloads and plugin updates. The Wi-Fi and mobile-data switches write
 * download permissions to PreferenceStore, and turning mobile data on first asks for confirmation.
 * Tapping the update row starts an asynchronous app-list query that stores its outcome in
 * upgradeStatus. Meanwhile, a scheduled executor posts a tick every second to the WeakHandler. Its
 * onMessage shows the outcome once the countdown has run out and the answer has arrived. The
 * checking flag keeps a second spinner and executor from starting while a countdown runs.
 */
package com.huawei.netopen.homenetwork.ont.systemsetting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.activity.WeakHandler;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.CommonGifView;
import com.huawei.netopen.homenetwork.main.PluginUpgradeActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.uikit.hwswitch.widget.HwSwitch;
import com.huawei.wefttr.assistant.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 网络选项页面
 */

public class NetworkSettingActivity extends UIActivity implements WeakHandler.MessageCallback {

    private static final String TAG = NetworkSettingActivity.class.getSimpleName();

    /**
     * Values written to upgradeStatus: 0 when every app is installed and current, 1 when any needs
     * installing or upgrading, 2, 3 and 4 for error code "-3", "-2" and any other code, and -1
     * while the query is in flight.
     */
    private static final int STATUS_LATEST = 0;

    private static final int STATUS_ERROR_3 = 2;

    private static final int STATUS_ERROR_2 = 3;

    private static final int STATUS_ERROR_OTHER = 4;

    /**
     * The what code carried by each tick message.
     */
    private static final int MSG_TICK = 2;

    /**
     * Minimum number of one-second ticks a check lasts before its result can be shown.
     */
    private static final int TICKS_PER_CYCLE = 2;

    /**
     * How long after a result is shown before a tap on the update row can start a new countdown.
     */
    private static final long RESET_DELAY_MS = 1000;

    private static final int STATUS_UPGRADE_AVAILABLE = 1;

    private static final int STATUS_PENDING = -1;

    /* 检查剩余秒数 */
    private static int remainingTicks = TICKS_PER_CYCLE;

    private HwSwitch mobileSwitch;

    /**
     * Set to STATUS_PENDING when a query starts and written by its callbacks; the countdown ends
     * only once the answer has arrived.
     */
    private int upgradeStatus;

    /**
     * Created anew in each startWaiting call and shut down by onMessage when that cycle ends.
     */
    private ScheduledExecutorService tickExecutor;

    /**
     * Built with this activity as its callback, so tick messages arrive in onMessage.
     */
    private Handler tickHandler;

    private CommonGifView waitingView;

    private LinearLayout pluginUpdateLayout;

    private TextView pluginUpdateText;

    /**
     * True from the tap that starts a countdown until RESET_DELAY_MS after its result is shown.
     */
    private boolean checking = false;

    private void initViews() {
        final ImageView backButton = findViewById(R.id.iv_top_left);
        final TextView title = findViewById(R.id.iv_top_title);
        title.setText(getString(R.string.plugin_update_title));

        backButton.setOnClickListener((clickedView) -> finish());
        HwSwitch wifiSwitch = findViewById(R.id.switch_wifi_setting);
        mobileSwitch = findViewById(R.id.switch_network_setting);

        // Each switch starts from the flag stored under its key; the Wi-Fi switch writes its state
        // back on every change without asking.
        wifiSwitch.setChecked(PreferenceStore.getBooleanFlag("ALLOW_WIFI_NETWORK_DOWNLOAD"));
        final boolean allowMobileNetworkDownload = PreferenceStore.getBooleanFlag("ALLOW_MOBILE_NETWORK_DOWNLOAD");
        mobileSwitch.setChecked(allowMobileNetworkDownload);
        wifiSwitch.setOnCheckedChangeListener((button, checked) -> PreferenceStore.saveBoolean("ALLOW_WIFI_NETWORK_DOWNLOAD", checked));

        // 检查更新item
        pluginUpdateLayout = findViewById(R.id.ll_plugin_update);
        pluginUpdateText = findViewById(R.id.tv_plugin_update);
        waitingView = findViewById(R.id.img_waiting);
        waitingView.setPlayAuto(true);
        tickHandler = new WeakHandler<>(this);
    }

    /**
     * 获取插件升级状态
     */
    private void queryUpgradeStatus() {
        // Marking the status pending first holds the countdown open until one of the callbacks
        // overwrites it.
        upgradeStatus = STATUS_PENDING;
        ModuleFactory.getMaintenanceSDKService().queryAllAppList(new Callback<List<AppInfo>>() {
            @Override
            public void handle(List<AppInfo> appInfoList) {
                ModuleFactory.getSDKService().getPluginManager().refreshPluginList();
                // An empty list leaves the status at STATUS_LATEST; otherwise the first app that
                // is not installed or needs an upgrade sets STATUS_UPGRADE_AVAILABLE and ends the
                // scan.
                int status = STATUS_LATEST;
                for (AppInfo appInfo : appInfoList) {
                    if (!appInfo.isInstallStatus() || appInfo.isNeedUpgrade()) {
                        status = STATUS_UPGRADE_AVAILABLE;
                        break;
                    }
                }
                upgradeStatus = status;
            }

            @Override
            public void exception(ActionException actionException) {
                Logger.error(TAG, "isNeededUpgrade:ActionException code : %s | ActionException message: %s", actionException.getErrorCode(),
                        actionException.getErrorMessage());
                // Only the error codes "-2" and "-3" get their own message; every other code falls
                // to the generic one.
                if ("-2".equals(actionException.getErrorCode())) {
                    upgradeStatus = STATUS_ERROR_2;
                } else if ("-3".equals(actionException.getErrorCode())) {
                    upgradeStatus = STATUS_ERROR_3;
                } else {
                    upgradeStatus = STATUS_ERROR_OTHER;
                }
            }
        });
    }

    private void showUpgradeStatus() {
        // Reached only once the status is no longer pending; STATUS_ERROR_OTHER is handled by the
        // default branch.
        switch (upgradeStatus) {
            case STATUS_LATEST:
                SingleToastUtils.showToast(this, R.string.plugin_update_lastest);
                break;

            case STATUS_UPGRADE_AVAILABLE:
                confirmUpgrade();
                break;

            case STATUS_ERROR_2:
                SingleToastUtils.showToast(this, R.string.error__2);
                break;

            case STATUS_ERROR_3:
                SingleToastUtils.showToast(this, R.string.error__3);
                break;

            default:
                SingleToastUtils.showToast(this, R.string.error__1);
                break;
        }
    }

    private void openUpgradePage() {
        Intent intent = new Intent(this, PluginUpgradeActivity.class);
        startActivity(intent);
    }

    private void bindListeners() {
        // Turning mobile data on stores true only after the dialog is confirmed; turning it off
        // stores false right away.
        mobileSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                confirmMobileDownload();
            } else {
                PreferenceStore.saveBoolean("ALLOW_MOBILE_NETWORK_DOWNLOAD", false);
            }
        });

        pluginUpdateLayout.setOnClickListener((view) -> {
            // The query starts on every tap, but the spinner and executor start only when no
            // countdown is running.
            queryUpgradeStatus();
            if (!checking) {
                checking = true;
                startWaiting();
            }
        });
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initViews();
        bindListeners();
    }


    @Override
    protected void setupStatusBar(int defColor, boolean isDarkIcon, boolean useStatusBarColor) {
        // Ignores the colour and icon choice passed in and always uses the gray background with
        // dark icons.
        super.setupStatusBar(R.color.gray_background_v3, true, useStatusBarColor);
    }

    private void confirmMobileDownload() {
        ShowDialogParameter dialogParameter = new ShowDialogParameter();
        dialogParameter.setTitle(getString(com.huawei.sdc.R.string.notice));
        dialogParameter.setMsg(getString(R.string.mobile_net_confim));
        dialogParameter.setStrNo(getString(R.string.cancel));
        dialogParameter.setStrYes(getString(R.string.confirm));

        DialogHelper.showDialog(this, dialogParameter, new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                PreferenceStore.saveBoolean("ALLOW_MOBILE_NETWORK_DOWNLOAD", true);
            }

            @Override
            public void cancel() {
                // Unchecking the switch here fires its listener with false, which stores false for
                // mobile downloads.
                mobileSwitch.setChecked(false);
            }
        });
    }

    private void confirmUpgrade() {
        DialogHelper.showYesCancelDialog(this, getString(R.string.upgrade_tip), getString(R.string.confirm),
                getString(R.string.version_update_tip), new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        openUpgradePage();
                    }
                });
    }

    private void startWaiting() {
        pluginUpdateText.setVisibility(View.GONE);
        waitingView.setVisibility(View.VISIBLE);
        waitingView.start();
        // The executor only posts messages; every view change happens later in onMessage.
        tickExecutor = new ScheduledThreadPoolExecutor(4);
        // The first tick comes after 1 second, then one every second. With TICKS_PER_CYCLE of 2,
        // the status shows about 2 seconds after the tap, or at the first tick after the answer.
        tickExecutor.scheduleAtFixedRate(() -> tickHandler.sendEmptyMessage(MSG_TICK), 1, 1, TimeUnit.SECONDS);
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case MSG_TICK:
                // Reaching zero with the answer in ends the cycle. The executor is shut down and the
                // counter restored for the next check.
                if (--remainingTicks <= 0 && upgradeStatus != STATUS_PENDING) {
                    // Trace with a slow answer: the ticks at 1 s and 2 s bring the counter to 1
                    // and 0; if the status is still pending at 2 s, the tick at 3 s brings it to
                    // -1, the test passes, and the result is shown then.
                    tickExecutor.shutdown();
                    waitingView.setVisibility(View.GONE);
                    pluginUpdateText.setVisibility(View.VISIBLE);
                    showUpgradeStatus();
                    remainingTicks = TICKS_PER_CYCLE;
                    // checking is cleared on the Timer's own thread one second later; a tap within
                    // that second starts a query but no new countdown.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            checking = false;
                        }
                    }, RESET_DELAY_MS);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_setting;
    }

}
