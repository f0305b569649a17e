/*
 * Shows a gateway's management screen: name and nickname, online state, a running uptime counter,
 * live upload and download speeds, and entries that open the detail, WAN, report, reboot, log
 * collection and backup screens. onCreateContent builds the views, then creates a presenter that
 * loads data and returns it through showOnt, showTraffic and showLedState, then wires the
 * listeners; pull-to-refresh runs the presenter setup again. One Handler drives two self-repeating
 * chains: a one-second uptime tick whose count travels in the message's arg1, and a traffic
 * refresh that showTraffic queues again every ten seconds. onDestroy clears both chains. The
 * onlineState field, set in updateOnlineState, decides whether these views show values or
 * placeholders. Log collection runs from loadOnlineDevices to collectOntLog, then opens the log
 * screen or turns the error into a toast.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.view.SwitchButton;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.homenetwork.RefreshScrollView;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ontmanage.model.Ont;
import com.huawei.netopen.homenetwork.sta.LanDeviceRenamer;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.CollectOntLogParam;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import unnamed.ConfigManager;
import com.huawei.netopen.common.util.Logger;
import unnamed.OntManageContract;
import unnamed.OntManagePresenterImpl;
import unnamed.StatusBarUtil;
import unnamed.LanDeviceService;
import unnamed.PreferenceStore;
import unnamed.ExpiringCache;
import unnamed.DeviceContext;
import unnamed.LanDeviceList;

/**
 * 数字家庭主页-ONT管理-界面
 */
public class OntManageActivity extends UIActivity implements OntManageContract.OntManageView, View.OnClickListener {
    /**
     * logger
     */
    private static final String TAG = OntManageActivity.class.getSimpleName();

    /**
     * Message code for the uptime tick; arg1 carries the seconds counted so far.
     */
    private static final int MSG_UPDATE_ONLINE_TIME = 0x1;

    /**
     * Message code that asks the presenter for fresh traffic figures.
     */
    private static final int MSG_REFRESH_TRAFFIC = 0x2;

    /**
     * Delay between uptime ticks in milliseconds, so the counter advances one second per tick.
     */
    private static final int ONLINE_TIME_INTERVAL = 1000;

    /**
     * Delay in milliseconds that showTraffic waits before queuing the next traffic refresh.
     */
    private static final int TRAFFIC_REFRESH_INTERVAL = 10000;

    private static final String STATE_NORMAL = "normal";

    private static final String STATE_NO_INTERNET = "noInternet";

    private static final String EMPTY_SPEED = "- -";

    /**
     * Either STATE_NORMAL or STATE_NO_INTERNET, written only by updateOnlineState; the tick
     * handler and showTraffic read it to choose between real values and placeholders.
     */
    private String onlineState = STATE_NORMAL;

    /**
     * Runs on the thread that creates the activity, so the view updates in both branches happen on
     * that thread.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_ONLINE_TIME:
                    // Each tick adds one second to the count carried in the message; for example,
                    // a tick posted with 3600 displays 3601.
                    int time = msg.arg1 + 1;
                    // The tick chain keeps running while offline and shows a dashed placeholder,
                    // so the counter resumes from its count if the state becomes normal again
                    // without a new showOnt.
                    if (STATE_NORMAL.equals(onlineState)) {
                        onlineTimeView.setText(bootUpTimePrefix + DeviceDisplayUtil.formatDuration(OntManageActivity.this, time));
                    } else {
                        onlineTimeView.setText(bootUpTimePrefix + "--:--:--");
                    }
                    // Queues the next tick, so the chain continues until the messages are removed
                    // in showOnt or onDestroy.
                    scheduleTick(time);
                    break;
                case MSG_REFRESH_TRAFFIC:
                    // Only the request is sent here; the next refresh is queued by showTraffic
                    // when the result arrives.
                    presenter.refreshTraffic();
                    break;
                default:
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run; that default does
            // nothing here.
            return false;
        }
    });

    private OntManageContract.OntManagePresenter presenter;

    private RefreshScrollView refreshLayout;

    /**
     * 标题
     */
    private TextView titleView;

    /**
     * back button
     */
    private ImageView backButton;

    /**
     * 备份恢复
     */
    private HwButton backupButton;

    /**
     * ont昵称
     */
    private TextView nicknameView;

    /**
     * ont昵称布局
     */
    private LinearLayout nicknameLayout;

    /**
     * ont名字布局
     */
    private LinearLayout ontNameLayout;

    /**
     * ont名字
     */
    private TextView ontNameView;

    /**
     * ont图标
     */
    private ImageView ontIconView;

    /**
     * ont上线状态
     */
    private TextView onlineStateView;

    /**
     * 开机时长
     */
    private TextView onlineTimeView;

    /**
     * 开机时长label前缀
     */
    private String bootUpTimePrefix;

    /**
     * 下载速率
     */
    private TextView downloadSpeedView;

    /**
     * 上传速率
     */
    private TextView uploadSpeedView;

    /**
     * 下载速率单位
     */
    private TextView downloadUnitView;

    /**
     * 上传速率单位
     */
    private TextView uploadUnitView;

    /**
     * ont信息栏
     */
    private RelativeLayout deviceInfoLayout;

    /**
     * 运营商信息栏
     */
    private RelativeLayout wanInfoLayout;

    /**
     * 状态指示灯
     */
    private SwitchButton ledSwitch;

    /**
     * 重启
     */
    private RelativeLayout restartLayout;

    /**
     * 日志收集
     */
    private LinearLayout logCollectLayout;

    /**
     * 运行状态
     */
    private RelativeLayout runningReportLayout;

    /**
     * 接入设备
     */
    private RelativeLayout connectDeviceLayout;

    /**
     * 光模块
     */
    private RelativeLayout opticalModeLayout;

    /**
     * Rename helper built in initPresenter; its onNameChanged writes the new name back into ont
     * and the matching row.
     */
    private LanDeviceRenamer ontNameDialog;

    /**
     * 频段切换布局
     */
    private View channelSwitchLayout;

    /**
     * Gateway model last passed to showOnt; the rename callback and the device-info click rely on
     * it having been set.
     */
    private Ont ont;

    /**
     * Also the pull-to-refresh listener, so every refresh builds a fresh rename helper and a fresh
     * presenter and reloads the data.
     */
    private void initPresenter() {
        ontNameDialog = new LanDeviceRenamer(OntManageActivity.this, TAG) {
            @Override
            protected void onNameChanged(String name, boolean isNickName) {
                // A nickname change updates memoName and the nickname row; a name change updates
                // name and the name row.
                if (isNickName) {
                    ont.setMemoName(name);
                    nicknameView.setText(name);
                } else {
                    ont.setName(name);
                    ontNameView.setText(name);
                }
                // After a nickname change, the title shows the new nickname directly; after a name
                // change, it is recomputed from ont by DeviceContext.
                titleView.setText(
                        !isNickName ? DeviceContext.getInstance().getDisplayName(ont) : name);
            }
        };
        presenter = new OntManagePresenterImpl();
        // The activity serves as both the context and the view, so presenter results come back
        // through showOnt, showTraffic and showLedState.
        presenter.attachView(this, this);
        presenter.loadData();
    }

    private void initViews() {
        titleView = findViewById(R.id.iv_top_title);
        backButton = findViewById(R.id.iv_top_left);

        refreshLayout = findViewById(R.id.pull_refresh);
        // Inflated without a parent, so the pull-to-refresh container can host it through
        // addContentView at the end of this method.
        View content = LayoutInflater.from(this).inflate(R.layout.activity_ont_manage, null);

        nicknameView = content.findViewById(R.id.tv_ont_nickname);
        nicknameLayout = content.findViewById(R.id.ll_ont_nickname);
        ontNameLayout = content.findViewById(R.id.ll_ont_name);
        ontNameView = content.findViewById(R.id.tv_ont_name);
        ontIconView = content.findViewById(R.id.iv_ont_icon);
        onlineTimeView = content.findViewById(R.id.tv_ont_online_time);
        bootUpTimePrefix = getString(R.string.boot_up_time) + ": ";
        // Placeholder until showOnt reports a normal state and starts the tick chain.
        onlineTimeView.setText(bootUpTimePrefix + "--:--:--");
        onlineStateView = content.findViewById(R.id.tv_ont_online_state);
        downloadSpeedView = content.findViewById(R.id.tv_download_speed);
        uploadSpeedView = content.findViewById(R.id.tv_upload_speed);
        downloadUnitView = content.findViewById(R.id.tv_download_unit);
        uploadUnitView = content.findViewById(R.id.tv_upload_unit);

        backupButton = content.findViewById(R.id.bt_backup_and_restore);

        restartLayout = content.findViewById(R.id.rl_restart);
        // The reboot entry is hidden when the rebootDevice flag is set, and visible otherwise.
        if (PreferenceStore.getBooleanFlag("rebootDevice")) {
            restartLayout.setVisibility(View.GONE);
        } else {
            restartLayout.setVisibility(View.VISIBLE);
        }

        connectDeviceLayout = content.findViewById(R.id.rl_connect_device);
        opticalModeLayout = content.findViewById(R.id.rl_optical_mode);
        // The connected-devices entry appears only when CommonUtil2 reports the feature as
        // enabled.
        if (!CommonUtil2.isFeatureEnabled()) {
            connectDeviceLayout.setVisibility(View.GONE);
        } else {
            connectDeviceLayout.setVisibility(View.VISIBLE);
        }

        deviceInfoLayout = content.findViewById(R.id.rl_device_info);
        wanInfoLayout = content.findViewById(R.id.rl_wan_info);

        runningReportLayout = content.findViewById(R.id.rl_running_report);
        runningReportLayout.setVisibility(CommonUtil2.isFeatureDisabled() ? View.GONE : View.VISIBLE);

        logCollectLayout = content.findViewById(R.id.ll_log_collect);
        // Hidden at first; updateLogCollectVisibility may show it once an online gateway is
        // reported.
        logCollectLayout.setVisibility(View.GONE);

        TextView macView = content.findViewById(R.id.tv_device_mac);
        // English locale keeps the formatted MAC in Latin digits whatever the UI language.
        macView.setText(String.format(Locale.ENGLISH, getResources().getString(R.string.mac_addr),
                OntDeviceUtil.formatMac(PreferenceStore.getString("mac"))));

        channelSwitchLayout = content.findViewById(R.id.rl_ChannelSwitch);
        ledSwitch = content.findViewById(R.id.sb_led_control);

        // Hidden until showOnt decides from the gateway's Wi-Fi band and the wifiSetting flag.
        channelSwitchLayout.setVisibility(View.GONE);
        resetLedSwitch();
        refreshLayout.addContentView(content);
    }

    /**
     * Only ever shows and enables the backup button; hiding it again is done by the offline branch
     * of updateOnlineState.
     */
    private void showBackupRestore() {
        // Both the download and the upload configuration capabilities must be supported, since
        // backup and restore need each direction.
        if (ConfigManager.getInstance().isSupported("SUPPORT_NCE_DOWNLOAD_CFG")
                && ConfigManager.getInstance().isSupported("SUPPORT_NCE_UPLOAD_CFG")) {
            backupButton.setEnabled(true);
            backupButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gathers the MACs of online AP devices so the log request can cover them; it is reached from
     * the log-collection confirmation.
     */
    private void loadOnlineDevices() {
        showLoadingScreen();
        LanDeviceService.getInstance().queryLanDevices(new ExpiringCache.FlaggedCallback<LanDeviceList>(TAG) {
            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                Logger.error(TAG, "Fail to get online device list.", e);

                // The error is logged even after the activity is destroyed, but no toast is shown
                // on a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                SingleToastUtils.showToast(OntManageActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }

            @Override
            public void deliver(LanDeviceList deviceList, boolean cached, boolean stillLoad) {
                dismissWaitingScreen();
                if (isDestroyed()) {
                    Logger.error(TAG, "Activity destroyed when received online device list.");
                    return;
                }
                Collection<LanDevice> onlineDevicesList = deviceList.getDevices();
                List<String> onlineAps = new ArrayList<>();
                for (LanDevice device : onlineDevicesList) {
                    // Only devices that are both APs and online are included; for an empty list
                    // the request goes out with an empty AP list.
                    if (device.isAp() && device.isOnline()) {
                        onlineAps.add(device.getMac());
                    }
                }
                // Log collection starts only on the final delivery, so an early cached result
                // cannot trigger a second collection request.
                if (!stillLoad) {
                    collectOntLog(onlineAps);
                }
            }
        });
    }

    /**
     * Drops any queued refresh before sending one immediately, so a repeated showOnt restarts the
     * queued refresh rather than adding a second one.
     */
    private void scheduleRefresh() {
        handler.removeMessages(MSG_REFRESH_TRAFFIC);
        handler.sendEmptyMessage(MSG_REFRESH_TRAFFIC);
    }

    private void resetLedSwitch() {
        ledSwitch.setChecked(false);
    }

    private void bindListeners() {
        // Pull-to-refresh recreates the presenter and reloads; showOnt ends the refresh animation.
        refreshLayout.setOnRefreshListener(TAG, this::initPresenter);
        backButton.setOnClickListener(this);
        // The nickname row is shown and clickable only when the feature is not disabled; otherwise
        // it keeps its layout visibility and gets no click listener.
        if (!CommonUtil2.isFeatureDisabled()) {
            nicknameLayout.setVisibility(View.VISIBLE);
            nicknameLayout.setOnClickListener(this);
        }
        ontNameLayout.setOnClickListener(this);
        // 状态指示灯
        ledSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The switch goes back to its previous position while presenter.setLedState is asked
            // for the new one; showLedState is the view method that sets the switch.
            showLoadingScreen();
            showLedState(!isChecked);
            presenter.setLedState(isChecked);
        });
        // 接入设备
        connectDeviceLayout.setOnClickListener(this);
        // 运行状态
        runningReportLayout.setOnClickListener(this);
        // 设备信息
        deviceInfoLayout.setOnClickListener(this);
        // 重启
        restartLayout.setOnClickListener(this);
        // Optical Module
        opticalModeLayout.setOnClickListener(this);
        // 运营商信息
        wanInfoLayout.setOnClickListener(this);
        // 日志收集
        logCollectLayout.setOnClickListener(this);
        // 信道切换
        channelSwitchLayout.setOnClickListener(view -> ActivityLauncher.startActivity(this, FrequencySwitchActivity.class));
        // Unlike the other entries, the channel switch and backup buttons use their own lambdas
        // instead of onClick.
        backupButton.setOnClickListener(view -> startActivity(new Intent(this, OntBackupAndRecoveryActivity.class)));
    }

    /**
     * Reboot runs only after the user confirms, and only when the trial restriction check passes;
     * cancel does nothing.
     */
    private void showRebootConfirm() {
        DialogHelper.showRestartDialog(this, new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                if (!CommonUtil2.isTrialRestricted(OntManageActivity.this)) {
                    presenter.reboot();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void openLogCollect() {
        Intent intent = new Intent(this, LogCollectActivity.class);
        startActivity(intent);
    }

    private void scheduleRefreshDelayed() {
        handler.sendEmptyMessageDelayed(MSG_REFRESH_TRAFFIC, TRAFFIC_REFRESH_INTERVAL);
    }

    @Override
    public void onClick(View view) {
        // Dispatches every row that registered this activity as its click listener, by view id.
        switch (view.getId()) {
            case R.id.iv_top_left: // 左上角退出
                finish();
                break;
            case R.id.ll_ont_nickname: // 昵称
                ontNameDialog.showRenameDialog(nicknameView.getText().toString(), true);
                break;
            case R.id.ll_ont_name: // 名字
                ontNameDialog.showRenameDialog(ontNameView.getText().toString(), false);
                break;
            case R.id.rl_optical_mode:
                Intent optical = new Intent(this, OpticalModuleActivity.class);
                startActivity(optical);
                break;
            case R.id.rl_device_info:// 设备信息
                Intent intent = new Intent(this, OntDetailActivity.class);
                // Passes the current ont model to the detail screen; it is null if showOnt has not
                // run yet.
                intent.putExtra("ont", ont);
                startActivity(intent);
                break;
            case R.id.rl_connect_device:// 接入设备
                Intent connect = new Intent(this, OntConnectDevActivity.class);
                startActivity(connect);
                break;
            case R.id.rl_wan_info:// 运营商信息
                Intent wan = new Intent(this, WanInfoActivity.class);
                startActivity(wan);
                break;
            case R.id.rl_running_report: // 运行简报
                Intent runningIntent = new Intent(this, RunningReportActivity.class);
                runningIntent.putExtra("SHOW_TIP", false);
                startActivity(runningIntent);
                break;
            case R.id.rl_restart: // 重启
                showRebootConfirm();
                break;
            case R.id.ll_log_collect: // 日志收集
                // While a collection is still running, the log screen opens directly; otherwise
                // the user confirms first, and the chain loadOnlineDevices, collectOntLog then
                // opens it.
                if (!LogCollectStatusPoller.isStopped()) {
                    openLogCollect();
                } else {
                    ontNameDialog.showConfirmDialog(this, () -> loadOnlineDevices());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the uptime tick and traffic refresh chains, so no message reaches views of a
        // finished activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time this screen returns to the foreground, the app-wide flag is set to network
        // available.
        BaseApplication.getInstance().setNetworkAvailable(true);
    }

    /**
     * Changes the log-collection row only for a normal gateway with the feature enabled; in every
     * other case the row keeps its current visibility.
     */
    private void updateLogCollectVisibility(Ont ont) {
        if (STATE_NORMAL.equals(ont.getStatus())) {
            if (!CommonUtil2.isFeatureDisabled()) {
                boolean isLogCollectEnabled = PreferenceStore.getBooleanFlag("logCollect");
                logCollectLayout.setVisibility(isLogCollectEnabled ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void scheduleTick(int time) {
        // Takes a pooled Message; arg1 holds the seconds already shown and the handler adds one on
        // delivery.
        Message msg = Message.obtain();
        msg.what = MSG_UPDATE_ONLINE_TIME;
        msg.arg1 = time;
        handler.sendMessageDelayed(msg, ONLINE_TIME_INTERVAL);
    }

    private void collectOntLog(List<String> onlineAps) {
        showLoadingScreen();

        CollectOntLogParam param = new CollectOntLogParam();
        param.setApMacList(onlineAps);
        // The request carries the online AP MACs and the gateway MAC stored under the "mac" key.
        param.setMac(PreferenceStore.getString("mac"));

        ModuleFactory.getMaintenanceSDKService().collectOntLog(param, new Callback<BaseResult>() {
            @Override
            public void handle(BaseResult result) {
                dismissWaitingScreen();
                openLogCollect();
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                Logger.error(TAG, "collectOntLog  exception: %s", e.toString());
                // Offline, conflict and other error codes get different handling in
                // handleLogCollectError.
                handleLogCollectError(e);
            }
        });
    }

    /**
     * Backup is offered only when the gateway is online, the login is not local, and the
     * nceSupportBackupRestore flag is set; otherwise the button is left as it is.
     */
    private void checkBackupSupport(String state) {
        // 在线且非本地登录时才检查备份恢复能力
        if (STATE_NORMAL.equals(state) && !ModuleFactory.getSDKService().getLocalTokenManager().isLocalLogin()
                && PreferenceStore.getBooleanFlag("nceSupportBackupRestore")) {
            // When the capability config is stale, it is refreshed first and the button is
            // evaluated afterwards; a failed refresh leaves the button hidden.
            if (ConfigManager.getInstance().needsRefresh()) {
                ConfigManager.getInstance().refresh(new Callback<Boolean>() {
                    @Override
                    public void handle(Boolean ret) {
                        // Runs whatever the Boolean result is, and showBackupRestore then checks
                        // the capabilities itself.
                        showBackupRestore();
                    }

                    @Override
                    public void exception(ActionException e) {
                    }
                });
            } else {
                showBackupRestore();
            }
        }
    }

    private void updateOnlineState(String state) {
        // This local onlineState shadows the field and holds the label text; the field is set
        // through this.onlineState.
        String onlineState;
        int onlineDrawableId;
        // Any status other than "normal" counts as offline; for example, "noInternet" or an
        // unknown value turns the LED off and hides the backup button.
        if (STATE_NORMAL.equals(state)) {
            this.onlineState = STATE_NORMAL;
            onlineState = getString(R.string.online);
            onlineDrawableId = R.drawable.ic_online_indicator;
        } else {
            onlineState = getString(R.string.offline);
            this.onlineState = STATE_NO_INTERNET;
            onlineDrawableId = R.drawable.ic_offline_indicator;

            setLedChecked(false);

            // 重置备份恢复
            backupButton.setEnabled(false);
            backupButton.setVisibility(View.GONE);
        }
        Drawable onlineDrawable =
                getResources().getDrawable(onlineDrawableId, null);
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size.
        onlineDrawable.setBounds(0, 0, onlineDrawable.getMinimumWidth(),
                onlineDrawable.getMinimumHeight());
        // In right-to-left languages the indicator goes to the right of the text so that it stays
        // at the reading start.
        if (LocaleUtils.isRtlLanguage()) {
            onlineStateView.setCompoundDrawables(null, null, onlineDrawable, null);
        } else {
            onlineStateView.setCompoundDrawables(onlineDrawable, null, null, null);
        }
        onlineStateView.setText(onlineState);

        // Runs on every state update so that a gateway coming online can gain the backup button.
        checkBackupSupport(state);
    }

    @Override
    protected void setupStatusBar(int statusBarColorId, boolean isNeedStatusBarFlag,
                                  boolean isDartFont) {
        // Ignores the arguments and always uses the gray page background with the dark-font flag
        // set.
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }

    private void setLedChecked(boolean checked) {
        ledSwitch.setChecked(checked);
        // An unchecked state is applied a second time through resetLedSwitch, the same path
        // initViews uses.
        if (!checked) {
            resetLedSwitch();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ont_manage_refresh;
    }

    /**
     * The views must exist before the presenter is attached and loads data, because its results
     * are written into these fields; listeners come last.
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initViews();
        initPresenter();
        bindListeners();
    }

    @Override
    public void showLedState(boolean ledLitState) {
        ledSwitch.setChecked(ledLitState);
    }

    /**
     * start activity
     *
     * @param context context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OntManageActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOnt(Ont ont) {
        this.ont = ont;
        titleView.setText(DeviceContext.getInstance().getDisplayName(this.ont));
        nicknameView.setText(this.ont == null ? "" : this.ont.getMemoName());
        ontNameView.setText(this.ont == null ? "" : this.ont.getName());

        String account = PreferenceStore.getString("PPPoEAccount");
        // The PPPoE row is shown only for a non-empty stored account and when the feature is not
        // disabled.
        if (!account.isEmpty() && !CommonUtil2.isFeatureDisabled()) {
            findViewById(R.id.ll_pppoe_account).setVisibility(View.VISIBLE);
            TextView pppoe = findViewById(R.id.tv_pppoe_account);
            pppoe.setText(account);
        }

        ontIconView.setImageResource(OntDeviceUtil.getApIconResId(this, ont.getType()));

        // Sets the onlineState field before the checks below and before later showTraffic calls
        // read it.
        updateOnlineState(ont.getStatus());

        if (STATE_NORMAL.equals(ont.getStatus())) {
            // Speed values are formatted with two decimals, and the unit label is derived from the
            // same raw value.
            downloadSpeedView.setText(NetUtils.formatSpeedValue(ont.getDownSpeed(), 2));
            uploadSpeedView.setText(NetUtils.formatSpeedValue(ont.getUpSpeed(), 2));
            downloadUnitView.setText(CommonUtil2.formatSpeed(ont.getDownSpeed()));
            uploadUnitView.setText(CommonUtil2.formatSpeed(ont.getUpSpeed()));
        } else {
            // Offline gateways show the dash placeholder with a Kbps unit, whereas showTraffic
            // clears the unit when offline.
            downloadSpeedView.setText(EMPTY_SPEED);
            uploadSpeedView.setText(EMPTY_SPEED);
            downloadUnitView.setText(R.string.uint_Kbps);
            uploadUnitView.setText(R.string.uint_Kbps);
        }

        updateLogCollectVisibility(ont);

        if (STATE_NORMAL.equals(ont.getStatus())) {
            onlineTimeView.setText(
                    bootUpTimePrefix + DeviceDisplayUtil.formatDuration(this, ont.getOnlineTime()));
            // Starts the tick from the reported online time, for example 3600 shown now and 3601
            // one second later. A repeated showOnt, such as after a refresh, replaces the old tick
            // chain with a new one.
            handler.removeMessages(MSG_UPDATE_ONLINE_TIME);
            scheduleTick(ont.getOnlineTime());
        }

        boolean isHideWifi = PreferenceStore.getBooleanFlag("wifiSetting");
        // The channel-switch row is hidden when the band is "none", in any case, or when the
        // wifiSetting flag is set.
        if ("none".equalsIgnoreCase(ont.getWifiBand()) || isHideWifi) {
            channelSwitchLayout.setVisibility(View.GONE);
        } else {
            channelSwitchLayout.setVisibility(View.VISIBLE);
        }

        // Starts the traffic polling at once; refreshLayout then ends any pull-to-refresh in
        // progress.
        scheduleRefresh();
        refreshLayout.onRefreshComplete();
    }

    @Override
    public void showTraffic(GatewayTraffic traffic) {
        // A null result leaves the speed views unchanged, but the next refresh is still queued
        // below, so polling continues.
        if (traffic != null) {
            // Uses the field set by updateOnlineState, so the speeds follow the last state shown
            // by showOnt.
            if (STATE_NORMAL.equals(onlineState)) {
                uploadSpeedView.setText(NetUtils.formatSpeedValue(traffic.getUpSpeed(), 2));
                downloadSpeedView.setText(NetUtils.formatSpeedValue(traffic.getDownSpeed(), 2));
                downloadUnitView.setText(CommonUtil2.formatSpeed(traffic.getDownSpeed()));
                uploadUnitView.setText(CommonUtil2.formatSpeed(traffic.getUpSpeed()));
            } else {
                downloadSpeedView.setText(EMPTY_SPEED);
                uploadSpeedView.setText(EMPTY_SPEED);
                downloadUnitView.setText("");
                uploadUnitView.setText("");
            }
        }
        // Queues the next refresh ten seconds later; this is what keeps the traffic chain going.
        scheduleRefreshDelayed();
    }

    private void handleLogCollectError(ActionException e) {
        // Matches the SDK error code string exactly; every code not listed falls to the generic
        // toast.
        switch (e.getErrorCode()) {
            case "HomeGatewayAccessService.logCollect.offline":
                SingleToastUtils.showToast(this, getString(R.string.error_log_collect_offline));
                break;
            case "HomeGatewayAccessService.logCollect.conflict":
                // On a conflict, the toast appears only when the poller reports no running
                // collection, and the log screen opens in both cases so the user can follow the
                // existing collection.
                if (LogCollectStatusPoller.isStopped()) {
                    SingleToastUtils.showToast(this, getString(R.string.error_log_collect_conflict));
                }
                openLogCollect();
                break;
            default:
                SingleToastUtils.showToast(this, getString(R.string.error_999));
                break;
        }
    }

    /**
     * This screen has nothing to show for configuration status, LAN device lists or WLAN hardware
     * switch info, so these view callbacks do nothing.
     */
    @Override
    public void showConfigStatus(String cnfType, boolean status) {

    }

    @Override
    public void showLanDevices(List<LanDevice> deviceList) {

    }

    @Override
    public void showWlanHardwareSwitchInfo(List<WlanHardwareSwitchInfo> infoList) {

    }
}
