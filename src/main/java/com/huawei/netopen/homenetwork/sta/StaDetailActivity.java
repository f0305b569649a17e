/*
 * Shows the detail page of one LAN device, identified by the MAC in the launching intent. From
 * here the user can open the speed limit, traffic report, detail, camera or uplink AP pages, or
 * delete the device. onCreateContent builds the views, reads the MAC, asks the presenter for the
 * detail, starts a 1 s online-time ticker and a 10 s traffic poll, and subscribes to device name
 * updates. The presenter answers through the DeviceDetailView callbacks: showDeviceDetail stores
 * the device and redraws everything, while the other callbacks update single fields. The periodic
 * tasks skip their work until device is set.
 */
package com.huawei.netopen.homenetwork.sta;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.homenetwork.RefreshScrollView;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ont.device.util.PeriodInvoker;
import com.huawei.netopen.homenetwork.ont.devicedetail.DeviceLimitSpeedActivity;
import com.huawei.netopen.homenetwork.ontmanage.ApManageActivity;
import com.huawei.netopen.homenetwork.ontmanage.OntManageActivity;
import com.huawei.netopen.homenetwork.ontmanage.RunningReportActivity;
import com.huawei.netopen.homenetwork.sdc.CameraStatus;
import com.huawei.netopen.homenetwork.sdc.SdcInteractService;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.List;
import java.util.Locale;

import unnamed.ExpiringCache;
import unnamed.GatewayNameManager;
import unnamed.LanDeviceService;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.DeviceIconLoader;
import unnamed.DeviceDetailPresenter;
import unnamed.DeviceDetailView;
import unnamed.LanDevicePresenter;
import unnamed.StatusBarUtil;
import unnamed.UpdateNotifier;

public class StaDetailActivity extends UIActivity implements View.OnClickListener, DeviceDetailView {
    private static final String TAG = StaDetailActivity.class.getSimpleName();

    /**
     * Intent extra key holding the MAC of the device to show; it is read once in loadDevice.
     */
    public static final String TRANSLATE_MAC_EXTRA = "translate_mac";

    /**
     * Links the startActivityForResult call for the speed limit page to the check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SPEED_LIMIT = 18;

    /**
     * Square bounds in pixels passed to setDrawableIcon: the large size for the signal icon on the
     * connection type, the small size for the status dot.
     */
    private static final int ICON_SIZE_LARGE = 35;
    private static final int ICON_SIZE_SMALL = 20;

    /**
     * Used as the divisor that turns elapsed milliseconds into whole seconds in the online timer.
     */
    private static final int REFRESH_INTERVAL_MS = 1000;
    private static final int TIMER_PERIOD_MS = 1000;
    /**
     * Passed as the second argument to NetUtils.formatSpeedWithoutUnit for both speeds.
     */
    private static final int DEFAULT_COLUMN_COUNT = 2;
    private static final int SPEED_POLL_INTERVAL_MS = 10000;

    /**
     * Runs both periodic tasks; it is built with this activity's lifecycle.
     */
    private final PeriodInvoker periodInvoker = new PeriodInvoker(TAG, getLifecycle());
    /**
     * Elapsed-realtime base for the online timer. It is reset whenever a fresh device snapshot
     * arrives, so the timer adds only the time since that snapshot to the reported online time.
     */
    private long startTime = SystemClock.elapsedRealtime();

    private RefreshScrollView refreshScrollView;
    private ViewGroup contentView;

    private ImageView topLeftImage;
    private TextView titleText;

    private TextView detailText;

    private TextView downloadSpeedText;
    private TextView uploadSpeedText;
    private TextView downloadUnitText;
    private TextView uploadUnitText;

    private TextView connectTypeText;

    private ImageView picImage;
    private TextView statusText;

    private TextView onlineTimeText;
    private TextView nameText;
    private TextView trafficText;
    private TextView macText;
    private TextView limitStateText;

    private LinearLayout cameraManageLayout;
    private TextView uplinkDeviceText;
    private LinearLayout uplinkDeviceLayout;
    private HwButton deleteButton;
    private LinearLayout thirdApTipLayout;
    /**
     * Null until the presenter delivers the detail through showDeviceDetail. After that, the
     * limit, delete and navigation paths read and write this object.
     */
    private LanDevice device;
    /**
     * MAC taken from the launching intent, used for every presenter request.
     */
    private String mac;

    private DeviceDetailPresenter presenter;

    /**
     * Receives device updates from LanDeviceService while the activity is alive; it is registered
     * in onCreateContent and removed in onDestroy.
     */
    private final UpdateNotifier.UpdateListener<LanDevice, List<String>> deviceListener =
            (updatedDevice, changedFields) -> {
                // Skips any update whose changed-field list contains this class's simple name.
                if (changedFields.contains(StaDetailActivity.class.getSimpleName())) {
                    return;
                }
                if (updatedDevice == null || device == null) {
                    return;
                }

                // Only an update for the shown MAC copies the new name and refreshes the title.
                if (TextUtils.equals(updatedDevice.getMac(), device.getMac())) {
                    device.setName(updatedDevice.getName());
                    titleText.setText(DeviceDisplayUtil.getDeviceDescription(updatedDevice));
                }
            };

    /**
     * Builds the label from the online-time string, a colon and a space, then the duration
     * formatted by DeviceDisplayUtil.
     */
    private String formatOnlineTime(int totalSeconds) {
        String onlineTimeLabel = getResources().getString(R.string.online_time);
        return onlineTimeLabel + ": " + DeviceDisplayUtil.formatDuration(this, totalSeconds);
    }

    /**
     * 根据SSID序号显示接入频段
     *
     * @param num SSID序号
     */
    private void updateAccessType(int num) {
        // An SSID index at or above the first 5G index for the device's AP shows the 5G access
        // string; any lower index shows the 2.4G one.
        if (num >= DeviceAccessUtils.get5gSsidIndexByMac(this.device.getApMac())) {
            this.connectTypeText.setText(getString(R.string.access_5g));
        } else {
            this.connectTypeText.setText(getString(R.string.access_24g));
        }
        // Only under this package name is the index also sent to the presenter's showWifiInfo.
        if ("org.example.netapp".equals(getPackageName())) {
            // 通知接入频段变化
            this.presenter.showWifiInfo(num, this.device);
        }
    }

    @SuppressLint("InflateParams")
    private void initView() {
        this.topLeftImage = findViewById(R.id.iv_top_left);
        this.titleText = findViewById(R.id.iv_top_title);
        this.refreshScrollView = findViewById(R.id.rsv_container);
        // Inflated with no parent and then added to the refresh scroll view, so all later view
        // lookups go through contentView.
        this.contentView = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.activity_sta_detail_content, null);

        this.refreshScrollView.addContentView(this.contentView);
        // Pull to refresh requests the detail with true, whereas the first load in onCreateContent
        // passes false.
        this.refreshScrollView.setOnRefreshListener(TAG,
                () -> this.presenter.requestDeviceDetail(this.mac, true, this.refreshScrollView));

        this.downloadUnitText = this.contentView.findViewById(R.id.tv_download_unit);
        this.uploadUnitText = this.contentView.findViewById(R.id.tv_upload_unit);

        this.picImage = this.contentView.findViewById(R.id.img_sta_pic);
        this.statusText = this.contentView.findViewById(R.id.tv_sta_status);

        this.downloadSpeedText = this.contentView.findViewById(R.id.tv_download_speed);
        this.uploadSpeedText = this.contentView.findViewById(R.id.tv_upload_speed);

        this.connectTypeText = this.contentView.findViewById(R.id.tv_sta_connect_type);

        this.macText = this.contentView.findViewById(R.id.tv_sta_mac);
        this.limitStateText = this.contentView.findViewById(R.id.tv_sta_limit_state);
        this.onlineTimeText = this.contentView.findViewById(R.id.tv_sta_online_time);
        // Shows zero seconds until the device detail arrives.
        this.onlineTimeText.setText(formatOnlineTime(0));

        this.trafficText = this.contentView.findViewById(R.id.tv_sta_traffic);
        this.detailText = this.contentView.findViewById(R.id.tv_sta_detail);

        this.cameraManageLayout = this.contentView.findViewById(R.id.ll_camera_manage);

        this.uplinkDeviceLayout = this.contentView.findViewById(R.id.ll_uplink_device);
        this.uplinkDeviceText = this.contentView.findViewById(R.id.tv_uplink_device);
        this.thirdApTipLayout = this.contentView.findViewById(R.id.ll_third_ap_tip);

        // The traffic report entry is hidden on local login.
        this.trafficText.setVisibility(CommonUtil2.isLocalLogin() ? View.GONE : View.VISIBLE);

        this.deleteButton = this.contentView.findViewById(R.id.btn_device_detail_delete);
        this.nameText = this.contentView.findViewById(R.id.tv_sta_name);
    }

    private int getOnlineSeconds() {
        // An offline device counts as zero; the long online time is narrowed to int.
        return this.device.isOnline() ? (int) this.device.getOnlineTime() : 0;
    }

    private void updateApName() {
        // 如果ap名称为本网关显示网关当前模式
        if (TextUtils.equals(this.device.getApMac(), PreferenceStore.getString("mac"))) {
            // When the uplink is this gateway, its name loads asynchronously. The stored
            // currentOntType value is shown instead if the result is empty or the load fails.
            GatewayNameManager.getInstance().load(this.device.getApMac(),
                    new ExpiringCache.FlaggedCallback<String>(TAG) {
                        @Override
                        public void exception(ActionException failure) {

                            uplinkDeviceText.setText(PreferenceStore.getString("currentOntType"));
                            Logger.error(TAG, "Failed to getGatewayName %s", failure);
                        }

                        @Override
                        public void deliver(String result, boolean isLatest, boolean isFinal) {
                            uplinkDeviceText.setText(!TextUtils.isEmpty(result) ? result
                                    : PreferenceStore.getString("currentOntType"));
                        }
                    }, false);
            return;
        }

        // 如果上联设备是第三方中继的AP，显示对应AP的名字
        for (LanDevice lanDevice : BaseApplication.getInstance().getLanDevices()) {
            if (TextUtils.equals(this.device.getApMac(), lanDevice.getMac())) {
                this.uplinkDeviceText.setText(DeviceDisplayUtil.getDisplayName(lanDevice, false));
                return;
            }
        }
        // 如果找不到中继的AP设备，显示邻居设备的mac地址
        this.uplinkDeviceText.setText(device.getApMac());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindClickListeners() {
        this.topLeftImage.setOnClickListener(this);
        this.trafficText.setOnClickListener(this);
        this.detailText.setOnClickListener(this);
        this.cameraManageLayout.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.uplinkDeviceLayout.setOnClickListener(this);
        this.contentView.findViewById(R.id.ll_sta_limit).setOnClickListener(this);
    }

    private void startDeviceRefresh() {
        // Runs every 10 s, first after 10 s; the callback cancels itself if the device is offline
        // and does nothing before the device has loaded.
        this.periodInvoker.schedule(
                (task, runCount) -> {
                    if (this.device == null) {
                        return;
                    }
                    if (!this.device.isOnline()) {
                        // Cancelling ends this poll for the rest of the activity's life, since
                        // only onCreateContent schedules it.
                        this.periodInvoker.cancel(task);
                        return;
                    }
                    // The traffic result comes back through showTraffic.
                    this.presenter.refreshTraffic(this.mac);
                },
                SPEED_POLL_INTERVAL_MS,
                SPEED_POLL_INTERVAL_MS);
    }

    private void startOnlineTimer() {
        this.periodInvoker.schedule(
                (task, runCount) -> {
                    if (this.device == null) {
                        return;
                    }
                    // Example: a reported online time of 120 s plus 5500 ms since showDeviceDetail
                    // gives 120 + 5 = 125 s, because the division drops the remainder.
                    int seconds = this.device.isOnline()
                            ? (int) this.device.getOnlineTime()
                            + (int) ((SystemClock.elapsedRealtime() - this.startTime) / REFRESH_INTERVAL_MS)
                            : 0;
                    this.onlineTimeText.setText(formatOnlineTime(seconds));

                    // 设备离线后停止计时
                    if (!this.device.isOnline()) {
                        // Once offline, the label shows zero and the ticker stops; only
                        // onCreateContent starts it again.
                        this.periodInvoker.cancel(task);
                    }
                },
                TIMER_PERIOD_MS,
                TIMER_PERIOD_MS);
    }

    private void loadDevice() {
        // The MAC may be null or empty if the extra is missing, in which case the MAC label is
        // left unset.
        this.mac = getIntent().getStringExtra(TRANSLATE_MAC_EXTRA);
        if (!TextUtils.isEmpty(this.mac)) {
            this.macText.setText(String.format(Locale.ENGLISH, getResources().getString(R.string.mac_addr),
                    DeviceDisplayUtil.formatMac(this.mac)));
        }
        // The name comes from the service's cached device list and stays empty when the MAC is not
        // found there.
        LanDevice lanDevice = LanDeviceService.getInstance().getDeviceByMac(this.mac);
        this.nameText.setText(lanDevice == null ? "" : lanDevice.getName());
    }

    private void deleteDevice() {
        showLoadingScreen();
        if (this.device == null) {
            Logger.error(TAG, "requestDeleteDevice:mDevice is null !");
            return;
        }
        // The presenter carries out the removal of the loaded device.
        this.presenter.removeOfflineDevice(this.device);
    }

    private void updateDeviceInfo() {
        // Does nothing until a device has been delivered.
        if (this.device == null) {
            return;
        }
        // The third-party AP tip shows only when CommonUtil2.isNonApRouter returns true for this
        // device.
        this.thirdApTipLayout.setVisibility(CommonUtil2.isNonApRouter(this.device) ? View.VISIBLE : View.GONE);
        this.picImage.setImageResource(
                DeviceDisplayUtil.getDeviceIconResId(this.device));
        this.titleText.setText(DeviceDisplayUtil.getDeviceDescription(this.device));
        this.onlineTimeText.setText(formatOnlineTime(getOnlineSeconds()));
        // The callback places the returned signal icon on the connection type text at the large
        // size.
        DeviceIconLoader.getInstance().loadDeviceIcon(this.device,
                signalIconId -> this.setDrawableIcon(this.connectTypeText, signalIconId, ICON_SIZE_LARGE));
        updateConnectType(this.device);

        this.statusText.setText(this.device.isOnline() ? R.string.online : R.string.offline);
        setDrawableIcon(this.statusText, (this.device.isOnline()) ? R.drawable.green_circle :
                R.drawable.ic_offline_indicator, ICON_SIZE_SMALL);

        // Online speeds start at 0.00 until the 10 s poll returns; an offline device shows dashes
        // instead.
        this.downloadSpeedText.setText(this.device.isOnline() ? "0.00" : "- -");
        this.uploadSpeedText.setText(!this.device.isOnline() ? "- -" : "0.00");

        // 本地登录时在线摄像头显示管理入口
        if (CommonUtil2.isLocalLogin() && this.device.isOnline() && "Camera".equals(this.device.getApDeviceType())) {
            CameraStatus cameraStatus = SdcInteractService.getInstance().getCameraStatus(this.device.getMac());
            this.cameraManageLayout.setVisibility(cameraStatus == null || !cameraStatus.isActivated() ? View.GONE
                    : View.VISIBLE);
        }
        // The limit state comes back through showBandwidthLimit.
        this.presenter.refreshBandwidthLimit(this.device);
        // 是否显示上联设备信息
        if (!this.device.isOnline()) {
            return;
        }
        this.uplinkDeviceLayout.setVisibility(View.VISIBLE);
        updateApName();
    }

    private void showDeleteDialog() {
        DialogHelper.showConfirmDialogByResId(this, com.huawei.sdc.R.string.notice,
                R.string.delete_device_tip, new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        // Confirm does nothing when CommonUtil2.isTrialRestricted returns true.
                        if (CommonUtil2.isTrialRestricted(StaDetailActivity.this)) {
                            return;
                        }
                        deleteDevice();
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    private void openApManage() {
        // The gateway itself opens its management page, and a matching LAN device opens the AP
        // page with that device attached; with no match, nothing opens.
        if (TextUtils.equals(this.device.getApMac(), PreferenceStore.getString("mac"))) {
            OntManageActivity.start(this);
            return;
        }

        // 如果上联设备是第三方中继的AP
        for (LanDevice lanDevice : BaseApplication.getInstance().getLanDevices()) {
            if (TextUtils.equals(this.device.getApMac(), lanDevice.getMac())) {
                Intent intent = new Intent(this, ApManageActivity.class);
                intent.putExtra("lanDevice", lanDevice);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, and a missing extra counts as 0.
        if (requestCode == REQUEST_CODE_SPEED_LIMIT && data != null) {
            applyLimitSpeed(data.getIntExtra("downloadSpeed", 0), data.getIntExtra("uploadSpeed", 0));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_top_left:
                finish();
                break;
            case R.id.ll_sta_limit:
                // 设备限速
                intent = new Intent(this, DeviceLimitSpeedActivity.class);
                intent.putExtra("deviceInfo", this.device);
                startActivityForResult(intent, REQUEST_CODE_SPEED_LIMIT);
                break;
            case R.id.tv_sta_traffic:
                intent = new Intent(this, RunningReportActivity.class);
                // Without a loaded device, the report opens with no MAC or tip extras.
                if (this.device != null) {
                    intent.putExtra("STA_DEVICE_MAC", this.device.getMac());
                    intent.putExtra("SHOW_TIP", true);
                }
                startActivity(intent);
                break;
            case R.id.tv_sta_detail:
                intent = new Intent(this, StaDeviceDetailActivity.class);
                intent.putExtra("deviceInfo", this.device);
                startActivity(intent);
                break;
            case R.id.ll_camera_manage:
                SdcInteractService.getInstance()
                        .queryIotEnableStatus(this, this.device, true);
                break;
            case R.id.ll_uplink_device:
                openApManage();
                break;
            case R.id.btn_device_detail_delete:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops LanDeviceService from calling into this finished activity.
        LanDeviceService.getInstance().removeListener(this.deviceListener);
    }

    private void applyLimitSpeed(int downSpeed, int upSpeed) {
        // Writes the limits into the device object itself, so a device must already be loaded.
        device.setDownLimitSpeed(downSpeed);
        device.setUpLimitSpeed(upSpeed);
        // Only two zeros read as no limit; for example, 0 down and 512 up still shows the limited
        // state.
        if (0 == downSpeed && 0 == upSpeed) {
            this.limitStateText.setText(R.string.limit_nolimit);
        } else {
            this.limitStateText.setText(R.string.limit_rate_start);
        }
    }

    private void updateConnectType(LanDevice lanDevice) {
        // The checks run in order: recently wired, offline, a reported radio type, then the
        // connect interface string. The recently-wired branch clears the signal icon set in
        // updateDeviceInfo.
        if (OntDeviceUtil.isRecentlyConnectedWired(this.device)) {
            this.connectTypeText.setCompoundDrawables(null, null, null, null);
            this.connectTypeText.setText(R.string.dev_connect_type_unknow);
            return;
        }

        // 离线设备统一显示-
        if (!lanDevice.isOnline()) {
            this.connectTypeText.setText("- -");
            return;
        }

        String radioType = lanDevice.getRadioType();
        // A radio type is used only outside the checked package: exactly "5G" maps to the 5G
        // string, and any other value maps to the 2.4G one.
        if (!TextUtils.isEmpty(radioType) && !"org.example.netapp".equals(getPackageName())) {
            this.connectTypeText.setText(getString("5G".equals(radioType) ? R.string.access_5g
                    : R.string.access_24g));
            return;
        }

        String connectInterface = lanDevice.getConnectInterface();
        if (connectInterface.contains("LAN")) {
            this.connectTypeText.setText(this.getString(R.string.ethernet_cable));
        } else if (connectInterface.contains("PON")) {
            this.connectTypeText.setText(this.getString(R.string.optical_fiber_access));
        } else if (connectInterface.contains("SSID")) {
            // Takes everything after the first four characters, so SSID5 gives 5, and then
            // updateAccessType picks the band.
            int num = CommonUtil2.parseInt(connectInterface.substring(4));
            updateAccessType(num);
        } else {
            // Any other interface name is shown as it is.
            this.connectTypeText.setText(connectInterface);
        }
    }

    @Override
    protected void setupStatusBar(int color, boolean lightStatusBar, boolean lightNavBar) {
        // The parameters are ignored; the bar always takes the gray page background, with true
        // passed as the flag.
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The presenter is set up first, because the detail request and both timers call into it.
        this.presenter = new LanDevicePresenter();
        this.presenter.init(this, this);
        initView();
        loadDevice();
        bindClickListeners();
        // The first detail request; its answer arrives in showDeviceDetail and sets device.
        this.presenter.requestDeviceDetail(this.mac, false, this.refreshScrollView);
        startOnlineTimer();
        startDeviceRefresh();

        LanDeviceService.getInstance().addListener(this.deviceListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sta_detail;
    }

    @Override
    public void showAccessInfo(String connectTypeText) {
        // Lets the presenter replace the connection type text directly.
        this.connectTypeText.setText(connectTypeText);
    }

    private void setDrawableIcon(TextView textView, int iconId, int iconSize) {
        // The bounds must be set by hand, because setCompoundDrawables draws with the drawable's
        // current bounds rather than its intrinsic size.
        Drawable drawable = getResources().getDrawable(iconId, null);
        drawable.setBounds(0, 0, iconSize, iconSize);
        // In right-to-left languages the icon goes on the right side; otherwise it goes on the
        // left.
        if (LocaleUtils.isRtlLanguage()) {
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void showBandwidthLimit(long down, long up) {
        // Values beyond int range are narrowed by the cast.
        applyLimitSpeed((int) down, (int) up);
    }

    @Override
    public void showDeviceDetail(LanDevice lanDevice) {
        this.device = lanDevice;
        // Restarting the base keeps the ticker from adding time already counted in the new online
        // time.
        this.startTime = SystemClock.elapsedRealtime();
        updateDeviceInfo();
    }

    @Override
    public void showTraffic(LanDeviceTraffic traffic) {
        // The number and the unit go to separate views.
        this.downloadSpeedText.setText(NetUtils.formatSpeedWithoutUnit(traffic.getDownSpeed(),
                DEFAULT_COLUMN_COUNT));
        this.uploadSpeedText.setText(NetUtils.formatSpeedWithoutUnit(traffic.getUpSpeed(), DEFAULT_COLUMN_COUNT));
        this.uploadUnitText.setText(CommonUtil2.formatSpeed(traffic.getUpSpeed()));
        this.downloadUnitText.setText(CommonUtil2.formatSpeed(traffic.getDownSpeed()));
    }
}
