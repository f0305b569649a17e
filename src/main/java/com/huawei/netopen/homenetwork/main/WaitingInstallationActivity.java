/*
 * Runs the waiting screen of an access-point install. It polls the gateway for device lists, takes
 * the chosen device through the gateway's OKC white list, and animates the step icons, progress
 * bars and a countdown until the device is online or the flow fails. initData reads the launch
 * extras, records the devices already online and calls startPolling. startPolling uses isOkcMode
 * to schedule either queryOkcList or queryApList. In OKC mode a matching device leads to
 * white-list cleanup and addition. whiteListExecutor then polls the device's status, and
 * handleStateChange turns that status into updateState calls that redraw the steps. Local
 * broadcasts handled by OkcEntityReceiver can skip ahead through the same steps, with installStep
 * keeping them in order. The three executors, the two timers and the failurePending flag are
 * shared state, and the exit paths shut them down in different combinations.
 */
package com.huawei.netopen.homenetwork.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.main.entity.OkcDeviceEntity;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteListResult;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.DeviceAliasStore;
import unnamed.InstallManager;
import unnamed.LanDeviceList;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 显示等待AP&OKC绑定过程
 */
public class WaitingInstallationActivity extends UIActivity {
    /**
     * Intent extra key for the install entry value. isOkcMode treats the value "3" as forcing OKC
     * mode.
     */
    private static final String EXTRA_INSTALL_ENTER = "device_install_enter";
    /**
     * Seconds between AP list queries, used by the non-OKC branch of startPolling and by
     * startApScan.
     */
    private static final int AP_POLL_SECONDS = 10;
    /**
     * Seconds between OKC list queries and between white-list status queries.
     */
    private static final int OKC_POLL_SECONDS = 5;
    /**
     * Number of refreshCount ticks after which queryOkcList stops waiting for OKC and falls back
     * to an AP scan. RefreshTask ticks once per TICK_MS, so 90 ticks is about 90 seconds.
     */
    private static final int REFRESH_THRESHOLD = 90;
    /**
     * Message codes for ProgressHandler: a one-second refresh tick, one frame of the step-one bar,
     * and one frame of the step-two bar.
     */
    private static final int MSG_REFRESH_TICK = 49;
    private static final int MSG_STARTED_PROGRESS = 50;
    private static final int MSG_CONNECTED_PROGRESS = 51;
    /**
     * Status strings compared against OKCWhiteInfo.getStatus and passed to updateState.
     * STATE_ONLINE is only ever passed to updateState here. dispatchState treats any other string,
     * including the empty one, as a reset of all icons.
     */
    private static final String STATE_INIT = "init";
    private static final String STATE_STARTING = "starting";
    private static final String STATE_SUCCESS = "success";
    private static final String STATE_ONLINE = "online";
    /**
     * 报错失败
     */
    private static final String STATE_FAILED = "failed";
    /**
     * Values of installStep. 0 means nothing has been found yet. The broadcast handlers compare
     * installStep against these values to ignore events for a step already passed.
     */
    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;
    private static final int STEP_THREE = 3;

    /**
     * Set once the device is confirmed online or reported as an external AP online.
     */
    private static final int STEP_DONE = 4;
    private static final String TAG = WaitingInstallationActivity.class.getSimpleName();
    /**
     * Rotation of the loading icon: a full 0 to 360 degree turn about the view's centre, 2000 ms
     * per turn. A repeat count of -1 equals Animation.INFINITE.
     */
    private static final float ANGLE_FROM = 0;
    private static final int ROTATE_DURATION_MS = 2000;
    private static final float ANGLE_TO = 360;
    private static final int REPEAT_FOREVER = -1;
    private static final float PIVOT_X = 0.5f;
    private static final float PIVOT_Y = 0.5f;
    /**
     * Countdown length. 240 s with 1000 ms ticks makes the timer text start near 04:00 and count
     * down once per second.
     */
    private static final int TIMEOUT_SECONDS = 240;
    private static final int TICK_MS = 1000;
    /**
     * Pause before the success screen opens, so the completed step icons stay visible briefly.
     */
    private static final int LAUNCH_DELAY_MS = 2000;
    /**
     * Maximum of both progress bars. ProgressHandler adds one per 100 ms, so a bar fills in about
     * 10 s.
     */
    private static final int PROGRESS_MAX = 100;

    private static final int PROGRESS_COMPLETE = PROGRESS_MAX;
    /**
     * Intent extra keys shared by the three launch methods, initData and onNewIntent.
     */
    private static final String EXTRA_DEVICE_ENTITY = "device_entity";
    private static final String EXTRA_OKC_CAPABILITY = "okcCapability";
    private static final String EXTRA_DEVICE_TYPE = "deviceType";
    private static final String EMPTY_STRING = "";
    /**
     * Device types that isSupportedModel accepts, which makes isOkcMode true when the OKC
     * capability flag is also set.
     */
    private static final List<String> OKC_MODELS = new ArrayList<>(Arrays.asList("WA8011V5", "WA8021V5", "K662d",
            "K662w", "HG8031W5", "K562", "K562e"));

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and its messages may touch views.
     */
    private final ProgressHandler uiHandler = new ProgressHandler();
    /**
     * Scheduler for the first-stage list query. It is set to null whenever it is shut down, so
     * null or shut down both mean stopped.
     */
    private ScheduledExecutorService pollExecutor;

    private TextView titleText;

    private ImageView loadingIcon;

    private TextView timerText;

    private TextView noteText1, noteText2;

    /**
     * 状态显示文字
     */
    private TextView stateText;

    /**
     * 取消按钮
     */
    private HwButton cancelButton;

    /**
     * 第一步图案
     */
    private ImageView startedIcon;

    /**
     * 第二步图案
     */
    private ImageView connectedIcon;

    /**
     * 第三步图案
     */
    private ImageView onlineIcon;

    /**
     * 第一步进度条
     */
    private ProgressBar startedProgress;

    /**
     * 第二步进度条
     */
    private ProgressBar connectedProgress;

    /**
     * 第一步文字说明
     */
    private TextView startedText;

    /**
     * 第二步文字说明
     */
    private TextView connectedText;

    /**
     * 第三步文字说明
     */
    private TextView onlineText;

    /**
     * Read from the launch intent and read again in onNewIntent. Without it, isOkcMode is false
     * whatever the device type.
     */
    private boolean okcCapability;

    private String deviceType;
    /**
     * Replaced by the intent extra in initData, which can make it null when the extra is absent.
     */
    private String installEnter = "0";
    /**
     * Gateway MAC read from preferences and passed to every OKC list, white-list add and delete
     * call.
     */
    private String mac;
    /**
     * Set when an OKC device of the requested type appears in a list. For the special-mode type it
     * switches the status text from "searching" to the connect or sync message.
     */
    private boolean deviceFound;
    /**
     * Second-stage scan started after success. While it runs, EXTERNAP_ONLINE broadcasts are
     * ignored, and resetWhiteState stops it.
     */
    private ScheduledExecutorService apListExecutor;
    // 进入页面时已在线的设备，用以检测新加入的LAN侧设备
    private List<LanDevice> initialOnlineDevices;
    /**
     * White-list entries kept after success. matchLanDevice uses the first one when
     * targetWhiteInfo is null.
     */
    private List<OKCWhiteInfo> whiteInfoList;
    /**
     * The white-list entry being tracked. Its MAC is matched against status polls, broadcasts and
     * LAN devices.
     */
    private OKCWhiteInfo targetWhiteInfo;
    /**
     * Entry passed in by launchWithInfo or launchForResult. When present, device discovery is
     * skipped and this entry is the one added to the white list.
     */
    private OKCWhiteInfo intentWhiteInfo;
    /**
     * Runs only in special mode. It feeds refreshCount so queryOkcList can time out, and it is
     * cancelled once the special-mode type is seen or on any exit.
     */
    private Timer refreshTimer;
    /**
     * Polls the status of the targeted white-list entry every OKC_POLL_SECONDS.
     */
    private ScheduledExecutorService whiteListExecutor;
    /**
     * Last result of isOkcMode. It is recomputed in startPolling, updateState and markSuccess,
     * because specialModeEnabled can change in between.
     */
    private boolean okcInstall;
    /**
     * Set in showInitState once the connect message appears. Before that, cancelling in OKC mode
     * shows the not-found dialog instead of the quit dialog.
     */
    private boolean apReady;
    /**
     * Devices of the requested type from the last OKC list or FOUND broadcast. addToWhiteList
     * builds its entry from element 0.
     */
    private List<OKCDevInfo> okcDevices;
    /**
     * Shared by both bar animations. showSuccessState resets it to 0 so the second bar starts from
     * empty.
     */
    private int progressCounter;
    /**
     * Counts RefreshTask ticks on the main thread. It stays 0 unless special mode started
     * refreshTimer.
     */
    private int refreshCount;
    /**
     * Current install step, from 0 up to STEP_DONE.
     */
    private int installStep;
    /**
     * Cleared in onStop and set in onResume. Screen changes happen only while it is true and this
     * activity is on top.
     */
    private boolean resumed = true;
    /**
     * Records a failure that could not be shown. onResume calls openFailureScreen again while it
     * is set.
     */
    private boolean failurePending;
    /**
     * Turns on OKC mode for the special-mode type until restartApScan clears it.
     */
    private boolean specialModeEnabled;
    private OkcEntityReceiver okcReceiver;
    CountdownTimer countdownTimer;
    Animation rotateAnimation;

    /**
     * Launches without a white-list entry, so startPolling runs device discovery.
     */
    public static void launch(Context context, boolean okcCapability, String deviceType) {
        Intent intent = new Intent(context, WaitingInstallationActivity.class);
        intent.putExtra(EXTRA_OKC_CAPABILITY, okcCapability);
        intent.putExtra(EXTRA_DEVICE_TYPE, deviceType);
        context.startActivity(intent);
    }

    /**
     * Forces OKC capability and passes an entry, so startPolling goes straight to white-list
     * polling for that entry.
     */
    public static void launchWithInfo(Context context, String deviceType, OKCWhiteInfo info,
            String installEnter) {
        Intent intent = new Intent(context, WaitingInstallationActivity.class);
        intent.putExtra(EXTRA_OKC_CAPABILITY, true);
        intent.putExtra(EXTRA_DEVICE_TYPE, deviceType);
        intent.putExtra(EXTRA_DEVICE_ENTITY, info);
        intent.putExtra(EXTRA_INSTALL_ENTER, installEnter);
        context.startActivity(intent);
    }

    /**
     * Same extras as launchWithInfo but started for a result. The context must be an Activity or
     * the cast throws ClassCastException.
     */
    public static void launchForResult(Context context, String deviceType, OKCWhiteInfo info,
            String installEnter, int requestCode) {
        Intent intent = new Intent(context, WaitingInstallationActivity.class);
        intent.putExtra(EXTRA_OKC_CAPABILITY, true);
        intent.putExtra(EXTRA_DEVICE_TYPE, deviceType);
        intent.putExtra(EXTRA_DEVICE_ENTITY, info);
        intent.putExtra(EXTRA_INSTALL_ENTER, installEnter);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * setCompoundDrawablesRelative draws with the drawable's bounds, so the bounds are set first:
     * width from getMinimumWidth, height from getIntrinsicHeight. A missing drawable leaves the
     * view unchanged.
     */
    private void setLeftIcon(TextView view, int drawableId) {
        Drawable drawable = getDrawable(drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
            view.setCompoundDrawablesRelative(drawable, null, null, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waiting_installation;
    }

    /**
     * The order matters: initData writes to views that initView binds, and bindClickListeners
     * needs loadingIcon and cancelButton.
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setUseDefaultStatusBar(false);
        initView();
        bindClickListeners();
        initData();
    }

    /**
     * The top-left arrow opens the cancel dialog without returning home. The rotation is attached
     * here but only starts in startPolling.
     */
    private void initView() {
        findViewById(R.id.iv_top_left).setOnClickListener(view -> showCancelDialog(false));
        titleText = findViewById(R.id.iv_top_title);
        loadingIcon = findViewById(R.id.ap_install_loading);
        loadingIcon.setImageResource(R.drawable.public_waiting_ap_install_icon);
        rotateAnimation = new RotateAnimation(ANGLE_FROM, ANGLE_TO, Animation.RELATIVE_TO_SELF, PIVOT_X,
                Animation.RELATIVE_TO_SELF, PIVOT_Y);
        rotateAnimation.setRepeatCount(REPEAT_FOREVER);
        rotateAnimation.setDuration(ROTATE_DURATION_MS);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        loadingIcon.setAnimation(rotateAnimation);
        timerText = findViewById(R.id.tv_wps_show);
        noteText1 = findViewById(R.id.waiting_txtNote1);
        noteText2 = findViewById(R.id.waiting_txtNote2);
        stateText = findViewById(R.id.waiting_txtState);
        cancelButton = findViewById(R.id.btn_cancel);
        startedIcon = findViewById(R.id.waiting_imgStarted);
        connectedIcon = findViewById(R.id.waiting_imgConnected);
        onlineIcon = findViewById(R.id.waiting_imgOnline);
        startedProgress = findViewById(R.id.waiting_viewStarted);
        connectedProgress = findViewById(R.id.waiting_viewConnected);
        startedText = findViewById(R.id.waiting_txtStarted);
        connectedText = findViewById(R.id.waiting_txtConnected);
        onlineText = findViewById(R.id.waiting_txtOnline);
        startedProgress.setMax(PROGRESS_MAX);
        startedProgress.setProgress(0);
        connectedProgress.setMax(PROGRESS_MAX);
        connectedProgress.setProgress(0);
    }

    private void initData() {
        mac = PreferenceStore.getString("mac");
        Intent intent = getIntent();
        okcCapability = intent.getBooleanExtra(EXTRA_OKC_CAPABILITY, false);
        deviceType = intent.getStringExtra(EXTRA_DEVICE_TYPE);
        intentWhiteInfo = intent.getParcelableExtra(EXTRA_DEVICE_ENTITY);
        installEnter = intent.getStringExtra(EXTRA_INSTALL_ENTER);
        titleText.setText(OntDeviceUtil.getInstallText(this));
        // The cast to long happens before the multiplication, giving 240000 ms in 1000 ms ticks.
        countdownTimer = new CountdownTimer((long) TIMEOUT_SECONDS * TICK_MS, TICK_MS);
        okcDevices = new ArrayList<>();
        initialOnlineDevices = new ArrayList<>();
        // Snapshot of devices online at entry. findNewOnlineDevice treats any online device whose
        // MAC is missing from this snapshot as the newly installed AP.
        for (LanDevice device : BaseApplication.getInstance().getLanDevices()) {
            if (device.isOnline()) {
                initialOnlineDevices.add(device);
            }
        }
        setupStateTexts();
        specialModeEnabled = false;
        refreshCount = 0;
        startedIcon.setImageResource(R.drawable.public_refreshing_icon);
        startedText.setTextColor(getColor(R.color.progressbar_text_running_color_v3));
        // For the special-mode type with OKC capability, specialModeEnabled makes isOkcMode true
        // even though the type is missing from OKC_MODELS. refreshTimer then counts seconds toward
        // the REFRESH_THRESHOLD fallback, with its first tick at once.
        if (okcCapability && TextUtils.equals(deviceType, "WA8011Y")) {
            specialModeEnabled = true;
            refreshTimer = new Timer();
            refreshTimer.schedule(new RefreshTask(), 0, TICK_MS);
        }
        startPolling();
        // Registered on the application's LocalBroadcastManager and unregistered in onDestroy.
        okcReceiver = new OkcEntityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("intent.action.okc.news.Entity");
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).registerReceiver(okcReceiver, filter);
    }

    /**
     * Tries the primary install first and the fallback on failure. Both success paths show the
     * screen, restart the rotation and countdown, and call startPolling.
     */
    final void beginInstall() {
        showLoadingScreen();
        InstallManager.getInstance().startInstall(new InstallManager.InstallCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingScreen();
                rotateAnimation.start();
                countdownTimer.start();
                startPolling();
            }

            @Override
            public void onFailure() {
                startWaitingFlow();
            }
        });
    }

    /**
     * Fallback install. On failure it only removes the waiting screen, leaving whatever polling is
     * already scheduled.
     */
    final void startWaitingFlow() {
        InstallManager.getInstance().startInstallFallback(new InstallManager.InstallCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingScreen();
                rotateAnimation.start();
                countdownTimer.start();
                startPolling();
            }

            @Override
            public void onFailure() {
                dismissWaitingScreen();
            }
        });
    }

    /**
     * Shuts down and recreates the poll scheduler, so calling it again does not stack queries.
     * CountDownTimer.start restarts the 240 s countdown from the beginning each time.
     */
    final void startPolling() {
        if (pollExecutor != null && !pollExecutor.isShutdown()) {
            pollExecutor.shutdown();
            pollExecutor = null;
        }
        rotateAnimation.start();
        countdownTimer.start();
        if (pollExecutor == null) {
            pollExecutor = Executors.newScheduledThreadPool(1);
        }
        // Outside OKC mode the screen goes to init at once. For the special-mode type it goes to
        // init with the intent entry's MAC if there is one. For other OKC types, init waits until
        // startWhiteListPolling or discovery.
        okcInstall = isOkcMode();
        if (!okcInstall) {
            updateState(STATE_INIT, EMPTY_STRING);
        } else if (TextUtils.equals(deviceType, "WA8011Y")) {
            updateState(STATE_INIT, intentWhiteInfo != null ? intentWhiteInfo.getMacAddr() : EMPTY_STRING);
        }
        int interval = okcInstall ? OKC_POLL_SECONDS : AP_POLL_SECONDS;
        // With a launch entry the new scheduler is shut down straight away and only white-list
        // polling runs. Otherwise the first query runs with no delay and then every 5 s (OKC) or
        // 10 s (AP).
        if (intentWhiteInfo != null) {
            targetWhiteInfo = intentWhiteInfo;
            stopPollExecutor();
            startWhiteListPolling();
        } else {
            pollExecutor.scheduleAtFixedRate(() -> {
                if (okcInstall) {
                    queryOkcList();
                } else {
                    queryApList();
                }
            }, 0, interval, TimeUnit.SECONDS);
        }
    }

    /**
     * Second-stage scan after success. queryApList then matches the target MAC in OKC mode, or
     * looks for a new online device otherwise. Any earlier scan is shut down first.
     */
    private void startApScan() {
        if (apListExecutor != null && !apListExecutor.isShutdown()) {
            apListExecutor.shutdown();
            apListExecutor = null;
        }
        WaitingInstallationActivity activity = this;
        apListExecutor = Executors.newScheduledThreadPool(1);
        apListExecutor.scheduleAtFixedRate(() -> activity.queryApList(), 0, AP_POLL_SECONDS,
                TimeUnit.SECONDS);
    }

    /**
     * Shows the init state for the target's MAC, then polls the white list with refresh set to
     * false, so results go to handleWhiteListUpdate every 5 s starting at once.
     */
    private void startWhiteListPolling() {
        if (targetWhiteInfo != null) {
            updateState(STATE_INIT, targetWhiteInfo.getMacAddr());
        } else {
            updateState(STATE_INIT, EMPTY_STRING);
        }
        if (whiteListExecutor != null && !whiteListExecutor.isShutdown()) {
            whiteListExecutor.shutdown();
            whiteListExecutor = null;
        }
        whiteListExecutor = Executors.newScheduledThreadPool(1);
        whiteListExecutor.scheduleAtFixedRate(() -> queryWhiteList(false), 0, OKC_POLL_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Uses only the AP list of the response. A null response or null AP list is ignored until the
     * next tick, and errors are only logged.
     */
    private void queryApList() {
        DeviceAliasStore.getInstance().queryLanDeviceWrapNoCache(new Callback<LanDeviceList>() {
            @Override
            public void handle(LanDeviceList lanDeviceList) {
                if (lanDeviceList == null) {
                    return;
                }
                List<LanDevice> deviceList = lanDeviceList.getApList();
                if (deviceList == null) {
                    return;
                }
                if (isOkcMode()) {
                    matchLanDevice(deviceList);
                } else {
                    handleOnlineDevices(deviceList);
                }
            }

            @Override
            public void exception(ActionException actionException) {
                Logger.error(TAG, "getApList:error=%s", actionException.getErrorCode());
            }
        });
    }

    /**
     * The timeout check comes before the empty-list return, so it is evaluated on every response.
     * It can only fire in special mode, because refreshCount grows only from RefreshTask.
     */
    private void queryOkcList() {
        ModuleFactory.getSDKService().getOKCList(mac, new Callback<List<OKCDevInfo>>() {
            @Override
            public void handle(List<OKCDevInfo> okcDevInfos) {
                if (refreshCount >= REFRESH_THRESHOLD && !OntDeviceUtil.hasWa8011yDevice(
                        okcDevInfos)) {
                    restartApScan();
                }
                if (okcDevInfos == null || okcDevInfos.isEmpty()) {
                    return;
                }
                // Drops a reply that arrives after polling was stopped, so a late response cannot
                // start white-list work a second time.
                if (pollExecutor == null || pollExecutor.isShutdown()) {
                    return;
                }
                handleOkcDevices(okcDevInfos);
            }

            @Override
            public void exception(ActionException actionException) {
                Logger.error(TAG, "getOkcList:error=%s", actionException.getErrorCode());
            }
        });
    }

    /**
     * With refresh true, this is the first white-list contact after a device is found: an empty
     * list leads straight to addToWhiteList, and a non-empty one to cleanup in handleWhiteList.
     * With refresh false it is a status poll, and an empty list changes nothing.
     */
    private void queryWhiteList(boolean refresh) {
        ModuleFactory.getSDKService().getOKCWhiteList(mac, new Callback<List<OKCWhiteInfo>>() {
            @Override
            public void handle(List<OKCWhiteInfo> okcWhiteInfos) {
                if (okcWhiteInfos == null || okcWhiteInfos.isEmpty()) {
                    if (refresh) {
                        addToWhiteList();
                    }
                    return;
                }
                if (refresh) {
                    handleWhiteList(okcWhiteInfos);
                } else {
                    handleWhiteListUpdate(okcWhiteInfos);
                }
            }

            @Override
            public void exception(ActionException actionException) {
                Logger.error(TAG, "getOKCWhiteList:error=%s", actionException.getErrorCode());
            }
        });
    }

    /**
     * Rebuilds okcDevices from entries whose type equals deviceType. With an empty deviceType the
     * list is not rebuilt. Seeing the special-mode type stops refreshTimer, so the
     * REFRESH_THRESHOLD fallback cannot fire later.
     */
    private void handleOkcDevices(List<OKCDevInfo> okcDevInfos) {
        if (!TextUtils.isEmpty(deviceType)) {
            okcDevices.clear();
            for (OKCDevInfo entity : okcDevInfos) {
                if (TextUtils.equals(deviceType, entity.getType())) {
                    okcDevices.add(entity);
                }
                if ("WA8011Y".equals(entity.getType())
                        && refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer = null;
                }
            }
        }
        if (okcDevices.isEmpty()) {
            return;
        }
        // A match stops list polling before the white-list step, so later ticks cannot repeat the
        // add or delete calls.
        deviceFound = true;
        stopPollExecutor();
        queryWhiteList(true);
    }

    private void stopPollExecutor() {
        if (pollExecutor != null && !pollExecutor.isShutdown()) {
            pollExecutor.shutdown();
            pollExecutor = null;
        }
    }

    /**
     * Leaves OKC mode for the special-mode type (isOkcMode then depends on the model list and the
     * entry value) and replaces the OKC poll with the AP scan.
     */
    private void restartApScan() {
        specialModeEnabled = false;
        // OKC查询超时，改为扫描AP列表
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        stopPollExecutor();
        startApScan();
    }

    /**
     * Example: the list holds A in the starting state, with A's MAC in okcDevices, and B. A
     * becomes the target, B is deleted, and a successful delete starts status polling. If only A
     * is present, polling starts directly. If no starting entry matches, every entry is deleted
     * and the device is then added.
     */
    private void handleWhiteList(List<OKCWhiteInfo> whiteList) {
        OKCWhiteInfo startingInfo = findStartingInfo(whiteList);
        if (startingInfo == null) {
            deleteWhiteEntries(whiteList, true);
            return;
        }
        targetWhiteInfo = startingInfo;
        List<OKCWhiteInfo> filtered = excludeInfo(startingInfo, whiteList);
        if (filtered.isEmpty()) {
            startWhiteListPolling();
        } else {
            deleteWhiteEntries(filtered, false);
        }
    }

    /**
     * Returns the first entry in the starting state whose MAC equals the MAC of some device in
     * okcDevices, or null when none matches.
     */
    private OKCWhiteInfo findStartingInfo(List<OKCWhiteInfo> whiteList) {
        OKCWhiteInfo target = null;
        for (OKCWhiteInfo item : whiteList) {
            if (TextUtils.equals(STATE_STARTING, item.getStatus())) {
                for (OKCDevInfo device : okcDevices) {
                    if (TextUtils.equals(device.getMacAddr(), item.getMacAddr())) {
                        target = item;
                        break;
                    }
                }
                if (target != null) {
                    return target;
                }
            }
        }
        return target;
    }

    /**
     * Compares by MAC, so every entry sharing the kept entry's MAC is left out, not just the same
     * object.
     */
    private List<OKCWhiteInfo> excludeInfo(OKCWhiteInfo keep, List<OKCWhiteInfo> whiteList) {
        List<OKCWhiteInfo> result = new ArrayList<>();
        for (OKCWhiteInfo item : whiteList) {
            if (!TextUtils.equals(keep.getMacAddr(), item.getMacAddr())) {
                result.add(item);
            }
        }
        return result;
    }

    private void deleteWhiteEntries(List<OKCWhiteInfo> whiteInfos, boolean enableAfterDelete) {
        List<String> macs = new ArrayList<>();
        for (OKCWhiteInfo item : whiteInfos) {
            macs.add(item.getMacAddr());
        }
        deleteWhiteList(macs.toArray(new String[0]), enableAfterDelete);
    }

    /**
     * The next step runs only when the result reports success. A failed result or an exception
     * only logs, and the countdown keeps running.
     */
    private void deleteWhiteList(String[] macList, boolean enableAfterDelete) {
        deleteOkcList(macList, new Callback<OKCWhiteListResult>() {
            @Override
            public void handle(OKCWhiteListResult rlt) {
                if (rlt.isSuccess()) {
                    if (enableAfterDelete) {
                        addToWhiteList();
                    } else {
                        startWhiteListPolling();
                    }
                }
            }

            @Override
            public void exception(ActionException actionException) {
                Logger.error(TAG, "deleteOKCList Failed %s", actionException);
            }
        });
    }

    /**
     * Every delete goes through DeleteCallback, which adds an error log after the caller's
     * exception handler.
     */
    private void deleteOkcList(String[] deleteList,
            Callback<OKCWhiteListResult> callback) {
        ModuleFactory.getSDKService().deleteOKCList(mac, deleteList, new DeleteCallback(callback));
    }

    /**
     * Ignores lists without the target's MAC. needStep is true for one device type, so installStep
     * follows polled status only for that type.
     */
    private void handleWhiteListUpdate(List<OKCWhiteInfo> whiteInfos) {
        if (whiteInfos.isEmpty()) {
            return;
        }
        OKCWhiteInfo matchedInfo = null;
        if (targetWhiteInfo != null) {
            for (OKCWhiteInfo item : whiteInfos) {
                if (TextUtils.equals(item.getMacAddr(), targetWhiteInfo.getMacAddr())) {
                    matchedInfo = item;
                    break;
                }
            }
        }
        if (matchedInfo == null) {
            return;
        }
        handleStateChange(matchedInfo.getStatus(), TextUtils.equals(deviceType, "WA8011V5"), whiteInfos,
                matchedInfo);
    }

    /**
     * Starting and init only update the step and text, and polling goes on. Success hands over
     * from white-list polling to the LAN scan. Failed stops everything, then deletes the entry and
     * shows the failure screen from the delete callback.
     */
    private void handleStateChange(String state, boolean needStep, List<OKCWhiteInfo> whiteInfos,
            OKCWhiteInfo matchedInfo) {
        switch (state) {
            case STATE_STARTING:
                //中间状态，显示提示，继续轮询
                if (needStep) {
                    installStep = STEP_TWO;
                }
                updateState(STATE_STARTING, matchedInfo.getMacAddr());
                break;
            case STATE_SUCCESS:
                if (needStep) {
                    installStep = STEP_THREE;
                }
                updateState(STATE_SUCCESS, matchedInfo.getMacAddr());
                stopWhiteExecutor();
                //补上列表扫描的定时器
                startApScan();
                //更新白名单信息，并删除该设备的白名单
                whiteInfoList = whiteInfos;
                removeWhiteInfo(matchedInfo, false);
                break;
            //失败状态，终止轮询，删除白名单后进入失败页面
            case STATE_FAILED:
                stopTimers();
                resetWhiteState();
                stopWhiteExecutor();
                removeWhiteInfo(matchedInfo, true);
                break;
            case STATE_INIT:
                /*
                  初始状态
                 */
                if (needStep) {
                    installStep = STEP_ONE;
                }
                break;
            default:
                break;
        }
    }

    private void stopWhiteExecutor() {
        if (whiteListExecutor != null && !whiteListExecutor.isShutdown()) {
            whiteListExecutor.shutdown();
            whiteListExecutor = null;
        }
    }

    /**
     * Cancelling the countdown stops onFinish from opening the failure screen as well as the path
     * that called this.
     */
    private void stopTimers() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (rotateAnimation != null && rotateAnimation.hasStarted()) {
            rotateAnimation.cancel();
        }
    }

    /**
     * The white-list entry for this MAC is deleted. When failure was requested, the failure page
     * opens whatever the delete result, at once if this activity is on top and not stopped, and
     * otherwise on the next resume.
     */
    private void removeWhiteInfo(OKCWhiteInfo targetInfo, boolean showFailureScreen) {
        deleteOkcList(new String[]{targetInfo.getMacAddr()}, new Callback<OKCWhiteListResult>() {
            @Override
            public void handle(OKCWhiteListResult rlt) {
                if (showFailureScreen) {
                    openFailureScreen();
                }
            }

            @Override
            public void exception(ActionException actionException) {
                Logger.error(TAG, "deleteOKCWhiteList:error=%s", actionException.getErrorCode());
                if (showFailureScreen) {
                    openFailureScreen();
                }
            }
        });
    }

    /**
     * Completes the failure only when this activity is on top and not stopped. Otherwise it sets
     * failurePending, and onResume calls this again.
     */
    private void openFailureScreen() {
        if (BaseApplication.getInstance().getTopActivity() instanceof WaitingInstallationActivity && resumed) {
            failurePending = false;
            stopPollExecutor();
            resetWhiteState();
            stopWhiteExecutor();
            stopTimers();
            InstallFailActivity.launch(WaitingInstallationActivity.this, okcCapability, deviceType);
            finish();
        } else {
            failurePending = true;
        }
    }

    /**
     * Precondition: when there is no launch entry, okcDevices holds at least one device. Every
     * caller shown reaches this only after adding one. That device becomes targetWhiteInfo, which
     * later polls and broadcasts match by MAC.
     */
    private void addToWhiteList() {
        List<OKCWhiteInfo> whitePayload = new ArrayList<>();
        if (intentWhiteInfo != null) {
            whitePayload.add(intentWhiteInfo);
        } else {
            OKCDevInfo okcDevInfo = okcDevices.get(0);
            targetWhiteInfo = new OKCWhiteInfo();
            targetWhiteInfo.setMacAddr(okcDevInfo.getMacAddr());
            targetWhiteInfo.setBind(okcDevInfo.getBind());
            targetWhiteInfo.setKind(okcDevInfo.getKind());
            targetWhiteInfo.setType(okcDevInfo.getType());
            whitePayload.add(targetWhiteInfo);
        }
        ModuleFactory.getSDKService().addOKCWhiteList(mac, whitePayload, new Callback<OKCWhiteListResult>() {
            @Override
            public void handle(OKCWhiteListResult okcWhiteListResult) {
                // The waiting screen is removed on both outcomes. A result that is not a success,
                // or an exception, leaves status polling unstarted.
                dismissWaitingScreen();
                if (okcWhiteListResult.isSuccess()) {
                    startWhiteListPolling();
                }
            }

            @Override
            public void exception(ActionException actionException) {
                dismissWaitingScreen();
                Logger.error(TAG, "addOKCWhiteList:error=%s", actionException.getErrorCode());
            }
        });
    }

    /**
     * Looks for the targeted MAC online in the AP list, falling back to the first kept white-list
     * entry. On a match it stops the scan, marks the step done, draws the online state and opens
     * the result screen.
     */
    private void matchLanDevice(List<LanDevice> cachedDevices) {
        OKCWhiteInfo targetInfo =
                targetWhiteInfo != null ? targetWhiteInfo : (whiteInfoList != null && !whiteInfoList.isEmpty()
                        ? whiteInfoList.get(0) : null);
        if (targetInfo == null) {
            return;
        }
        for (LanDevice deviceItem : cachedDevices) {
            if (TextUtils.equals(targetInfo.getMacAddr(), deviceItem.getLanMac()) && deviceItem.isOnline()) {
                resetWhiteState();
                installStep = STEP_DONE;
                updateState(STATE_ONLINE, deviceItem.getLanMac());
                saveDeviceResult(targetInfo, deviceItem);
                return;
            }
        }
    }

    /**
     * Non-OKC completion: the first new online device ends the wait. Timers and polling stop
     * either way, but the success screen opens after LAUNCH_DELAY_MS only if this activity is on
     * top and resumed.
     */
    private void handleOnlineDevices(List<LanDevice> lanDevices) {
        LanDevice newDevice = findNewOnlineDevice(lanDevices);
        if (null == newDevice) {
            return;
        }
        updateState(STATE_ONLINE, EMPTY_STRING);
        OkcDeviceEntity okcDeviceEntity = new OkcDeviceEntity();
        String deviceMac = TextUtils.isEmpty(newDevice.getMac()) ? newDevice.getLanMac() : newDevice.getMac();
        okcDeviceEntity.setMac(deviceMac);
        okcDeviceEntity.setOnline(newDevice.isOnline());
        okcDeviceEntity.setPowerLevel(String.valueOf(newDevice.getPowerLevel()));
        if (!TextUtils.isEmpty(newDevice.getConnectInterface())) {
            okcDeviceEntity.setBind(DeviceAccessUtils.getAccessTypeText(this, newDevice));
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("OkcDeviceEntity", okcDeviceEntity);
        paramsMap.put("isOkcCapability", okcCapability);
        paramsMap.put(EXTRA_DEVICE_TYPE, deviceType);
        stopTimers();
        stopPollExecutor();
        resetWhiteState();
        if (BaseApplication.getInstance().getTopActivity() instanceof WaitingInstallationActivity && resumed) {
            uiHandler.postDelayed(() -> {
                ActivityLauncher.startActivityWithParams(this, OkcInstalledListSuccessActivity.class,
                        paramsMap);
                finish();
            }, LAUNCH_DELAY_MS);
        }
    }

    /**
     * Walks the list from the end, so the last listed new device wins. Example: snapshot {A}, list
     * [A online, B online, C offline] gives B, since C is skipped as offline and A is in the
     * snapshot. Devices with an empty MAC are skipped.
     */
    private LanDevice findNewOnlineDevice(List<LanDevice> cachedDevices) {
        for (int i = cachedDevices.size() - 1; i >= 0; i--) {
            if (!cachedDevices.get(i).isOnline() || TextUtils.isEmpty(cachedDevices.get(i).getMac())) {
                continue;
            }
            boolean found = false;
            for (LanDevice item : initialOnlineDevices) {
                if (TextUtils.equals(cachedDevices.get(i).getMac(), item.getMac())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return cachedDevices.get(i);
            }
        }
        return null;
    }

    /**
     * The choices are "continue" and "exit". Only index 1 (exit) acts. Continue and cancel just
     * close the dialog and leave the flow running.
     */
    private void showQuitDialog(String[] detailLines, boolean finishAfterExit) {
        ShowDialogParameter params = new ShowDialogParameter();
        params.setTitle(getString(com.huawei.sdc.R.string.notice));
        params.setMsg(getString(R.string.ap_install_quits));
        params.setStrYes(getString(R.string.confirm));
        DialogHelper.showChoiceDialogFromParameter(this, params,
                new String[]{getString(R.string.ap_install_continue),
                        getString(R.string.exit)}, detailLines,
                new CommonDialog.DialogChoiceListener() {
                    @Override
                    public void onItemSelected(int choiceResult) {
                        if (choiceResult == 1) {
                            exitFlow(finishAfterExit);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Deletes the tracked entry on the gateway without showing failure, stops all polling and
     * timers, and with finishAfterExit also returns to the home screen.
     */
    private void exitFlow(boolean finishAfterExit) {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (targetWhiteInfo != null) {
            removeWhiteInfo(targetWhiteInfo, false);
        }
        stopPollExecutor();
        resetWhiteState();
        stopWhiteExecutor();
        stopTimers();
        if (finishAfterExit) {
            returnToHome();
        }
        finish();
    }

    /**
     * In OKC mode before the connect message appears, a not-found confirmation is shown. Otherwise
     * the quit dialog gets a detail text that depends on the mode. The first detail line is null.
     */
    private void showCancelDialog(boolean finishAfterExit) {
        if (isOkcMode()) {
            if (!apReady) {
                showNotFoundDialog(finishAfterExit);
            } else {
                showQuitDialog(new String[]{null,
                        getString(R.string.notify_msg_ap_install_result)}, finishAfterExit);
            }
        } else {
            showQuitDialog(new String[]{null,
                    getString(R.string.list_ap_install)}, finishAfterExit);
        }
    }

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an existing home activity and removes the activities above
     * it.
     */
    private void returnToHome() {
        Intent intent = ActivityLauncher.createHomeIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Marks all three steps finished and fills both bars. The message is the generic connected
     * text unless OKC mode found a device, in which case it names the device's MAC.
     */
    private void showOnlineState(String deviceMac) {
        startedIcon.setImageResource(R.drawable.public_step_finish_icon);
        connectedIcon.setImageResource(R.drawable.public_step_finish_icon);
        onlineIcon.setImageResource(R.drawable.public_step_finish_icon);

        startedText.setTextColor(getColor(R.color.progressbar_text_running_color_v3));
        connectedText.setTextColor(getColor(R.color.progressbar_text_running_color_v3));
        onlineText.setTextColor(getColor(R.color.progressbar_text_running_color_v3));

        startedProgress.setProgress(PROGRESS_COMPLETE);
        connectedProgress.setProgress(PROGRESS_COMPLETE);
        if (okcInstall) {
            if (TextUtils.equals(deviceType, "WA8011Y") && !deviceFound) {
                stateText.setText(R.string.widget_text_tip2_connected);
            } else {
                stateText.setText(OntDeviceUtil.getConnectedSyncMessage(this, deviceType, deviceMac));
            }
        } else {
            stateText.setText(R.string.widget_text_tip2_connected);
        }
    }

    /**
     * Tapping the loading icon restarts the install and resets installStep to 0, so FOUND
     * broadcasts are accepted again. The empty state resets every icon. The icon is disabled
     * during countdown ticks and re-enabled in onFinish.
     */
    private void bindClickListeners() {
        loadingIcon.setOnClickListener(view -> {
            InstallManager.restartInstall(deviceType, okcCapability, new WaitingInstallationListener(this));
            installStep = 0;
            updateState(EMPTY_STRING, EMPTY_STRING);
        });
        //取消按钮弹出退出确认框
        cancelButton.setOnClickListener(view -> showCancelDialog(true));
    }

    /**
     * Confirming exits the flow, going home when toHome is true. Cancel leaves the flow running.
     */
    private void showNotFoundDialog(boolean toHome) {
        DialogHelper.showConfirmDialog(this, getString(com.huawei.sdc.R.string.notice),
                getString(R.string.not_find_ap_install), new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        exitFlow(toHome);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Clears the kept white-list entries and also stops the second-stage AP scan.
     */
    private void resetWhiteState() {
        if (whiteInfoList != null) {
            whiteInfoList.clear();
            whiteInfoList = null;
        }
        if (apListExecutor != null && !apListExecutor.isShutdown()) {
            apListExecutor.shutdown();
            apListExecutor = null;
        }
    }

    private boolean isSupportedModel() {
        return OKC_MODELS.contains(deviceType);
    }

    /**
     * okcInstall is recomputed first because stepVisibilityUpdate and dispatchState both read it.
     */
    private void updateState(String state, String deviceInfo) {
        okcInstall = isOkcMode();
        stepVisibilityUpdate();
        dispatchState(state, deviceInfo);
    }

    /**
     * The middle step is shown in OKC mode or for the special-mode type with OKC capability.
     * Otherwise only steps one and three are shown.
     */
    private void stepVisibilityUpdate() {
        //普通模式不显示第二步骤
        boolean displayFullSteps = (okcCapability && TextUtils.equals(deviceType, "WA8011Y")) || okcInstall;
        connectedIcon.setVisibility(displayFullSteps ? View.VISIBLE : View.GONE);
        connectedProgress.setVisibility(displayFullSteps ? View.VISIBLE : View.GONE);
        connectedText.setVisibility(displayFullSteps ? View.VISIBLE : View.GONE);
        onlineText.setVisibility(View.VISIBLE);
        startedIcon.setVisibility(View.VISIBLE);
        onlineIcon.setVisibility(View.VISIBLE);
        startedProgress.setVisibility(View.VISIBLE);
        startedText.setVisibility(View.VISIBLE);
    }

    /**
     * Init also starts the step-one bar animation through ProgressHandler. The starting state
     * changes text only in OKC mode.
     */
    private void dispatchState(String state, String deviceInfo) {
        if (TextUtils.equals(STATE_INIT, state)) {
            showInitState(deviceInfo);
            uiHandler.sendEmptyMessageDelayed(MSG_STARTED_PROGRESS, 0);
        } else if (TextUtils.equals(STATE_STARTING, state)) {
            if (okcInstall) {
                stateText.setText(OntDeviceUtil.getWaitingStartingNetworkMessage(this, deviceType, deviceInfo));
            }
        } else if (TextUtils.equals(STATE_SUCCESS, state)) {
            showSuccessState(deviceInfo);
        } else if (TextUtils.equals(STATE_ONLINE, state)) {
            showOnlineState(deviceInfo);
        } else {
            startedIcon.setImageResource(R.drawable.public_init_icon);
            connectedIcon.setImageResource(R.drawable.public_init_icon);
            onlineIcon.setImageResource(R.drawable.public_init_icon);
            startedText.setTextColor(getColor(R.color.progressbar_text_init_color_v3));
            connectedText.setTextColor(getColor(R.color.progressbar_text_init_color_v3));
            onlineText.setTextColor(getColor(R.color.progressbar_text_init_color_v3));
        }
    }

    /**
     * apReady becomes true here when the connect message is shown, which changes what cancelling
     * does.
     */
    private void showInitState(String deviceInfo) {
        startedIcon.setImageResource(R.drawable.public_step_finish_icon);
        startedText.setTextColor(getColor(R.color.progressbar_text_running_color_v3));
        connectedIcon.setImageResource(R.drawable.public_init_icon);
        onlineIcon.setImageResource(R.drawable.public_init_icon);
        if (okcInstall) {
            if (TextUtils.equals(deviceType, "WA8011Y") && !deviceFound) {
                stateText.setText(R.string.ap_install_searching);
            } else {
                apReady = true;
                stateText.setText(OntDeviceUtil.getWaitingConnectMessage(this, deviceType, deviceInfo));
            }
        } else {
            stateText.setText(R.string.ap_install_searching);
        }
    }

    /**
     * Resets progressCounter so the step-two bar counts from 0. In OKC mode it also opens the quit
     * dialog with return-to-home, since the remaining step needs no user wait.
     */
    private void showSuccessState(String deviceInfo) {
        startedIcon.setImageResource(R.drawable.public_step_finish_icon);
        connectedIcon.setImageResource(R.drawable.public_step_finish_icon);
        startedText.setTextColor(getColor(R.color.progressbar_text_running_color_v3));
        connectedText.setTextColor(getColor(R.color.progressbar_text_running_color_v3));
        onlineIcon.setImageResource(R.drawable.public_init_icon);
        startedProgress.setProgress(PROGRESS_COMPLETE);
        //第二步骤结束进度条
        progressCounter = 0;
        uiHandler.sendEmptyMessageDelayed(MSG_CONNECTED_PROGRESS, 0);
        if (okcInstall) {
            stateText.setText(OntDeviceUtil.getInstallSuccessMessage(this, deviceType, deviceInfo));
            showQuitDialog(new String[]{null,
                    getString(R.string.notify_msg_ap_install_result)}, true);
        }
    }

    /**
     * Sets the blink hint, then the second LED hint and colored light icons by device type.
     * Unknown or empty types keep the layout's second text and no icons.
     */
    private void setupStateTexts() {
        stateText.setText(R.string.ap_install_searching);
        if (TextUtils.equals(deviceType, "K562e")) {
            noteText1.setText(OntDeviceUtil.getBlueLightBlinkTipMessage(this, deviceType));
        } else {
            noteText1.setText(OntDeviceUtil.getBlinkTipMessage(this, deviceType));
        }
        if (!TextUtils.isEmpty(deviceType)) {
            switch (deviceType) {
                case "WA8011V":
                    noteText2.setText(R.string.ap_install_step_8011v_led_normal);
                    setLeftIcon(noteText1, R.drawable.public_red_light_icon);
                    setLeftIcon(noteText2, R.drawable.public_green_light_icon);
                    break;
                case "WA8011Y":
                    noteText2.setText(R.string.ap_install_step_8011y_led_normal);
                    setLeftIcon(noteText1, R.drawable.public_red_light_icon);
                    setLeftIcon(noteText2, R.drawable.public_green_light_icon);
                    break;
                case "K562e":
                    noteText2.setText(OntDeviceUtil.getBlueLightLedTipMessage(this, deviceType));
                    setLeftIcon(noteText1, R.drawable.public_blue_light_icon);
                    setLeftIcon(noteText2, R.drawable.public_blue_light_icon);
                    break;
                case "WA8011V5":
                case "WA8021V5":
                case "HG8031W5":
                case "K562":
                case "K662d":
                case "K662w":
                    noteText2.setText(OntDeviceUtil.getWhiteLedTipMessage(this, deviceType));
                    setLeftIcon(noteText1, R.drawable.public_red_light_icon);
                    setLeftIcon(noteText2, R.drawable.public_white_light_icon);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Example: capability true and type "K562" gives true. Capability true, a type missing from
     * OKC_MODELS, entry "0" and special mode off gives false. Capability false gives false for any
     * type.
     */
    private boolean isOkcMode() {
        return okcCapability && (isSupportedModel() || specialModeEnabled || TextUtils.equals(installEnter,
                "3"));
    }

    /**
     * Back asks for confirmation and consumes the key instead of closing the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelDialog(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Unregisters the receiver and stops the list, white-list and AP scans and refreshTimer.
     * Handler messages and the countdown are not touched here.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).unregisterReceiver(okcReceiver);
        stopPollExecutor();
        resetWhiteState();
        stopWhiteExecutor();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Only the capability and type are read again. Polling, white-list state and the other extras
     * keep their earlier values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        okcCapability = intent.getBooleanExtra(EXTRA_OKC_CAPABILITY, false);
        deviceType = intent.getStringExtra(EXTRA_DEVICE_TYPE);
    }

    /**
     * resumed is set before the pending check so openFailureScreen can finish the failure now.
     */
    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
        if (failurePending) {
            openFailureScreen();
        }
    }

    @Override
    protected void onStop() {
        resumed = false;
        super.onStop();
    }

    /**
     * Passes results through unchanged. On exception it calls the delegate first and then logs the
     * error code.
     */
    private static final class DeleteCallback implements Callback<OKCWhiteListResult> {
        private final Callback<OKCWhiteListResult> delegate;

        private DeleteCallback(Callback<OKCWhiteListResult> callback) {
            this.delegate = callback;
        }

        @Override
        public void handle(OKCWhiteListResult rlt) {
            delegate.handle(rlt);
        }

        @Override
        public void exception(ActionException actionException) {
            delegate.exception(actionException);
            Logger.error(TAG, "deleteOKCWhiteList:error=%s", actionException.getErrorCode());
        }
    }
    /**
     * Runs on the Timer's thread and only posts a message, so refreshCount is changed on the main
     * thread.
     */
    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            uiHandler.sendEmptyMessage(MSG_REFRESH_TICK);
        }
    }
    /**
     * Each frame message sets the bar to progressCounter, adds one and reposts itself after 100 ms
     * until the bar reaches PROGRESS_MAX. When a bar is full, the next step's icon switches to
     * refreshing.
     */
    private class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message mes) {
            switch (mes.what) {
                case MSG_REFRESH_TICK:
                    refreshCount++;
                    break;
                case MSG_STARTED_PROGRESS:
                    // Example: the counter goes 0, 1, … 100, and after setProgress(100) it is 101,
                    // so reposting stops and the full-bar branch fires in the same call.
                    if (progressCounter <= PROGRESS_MAX && startedProgress.getProgress() < PROGRESS_MAX) {
                        startedProgress.setProgress(progressCounter++);
                        uiHandler.sendEmptyMessageDelayed(MSG_STARTED_PROGRESS, 100L);
                    }
                    if (startedProgress.getProgress() >= PROGRESS_MAX) {
                        connectedIcon.setImageResource(R.drawable.public_refreshing_icon);
                        connectedText.setTextColor(getColor(R.color.progressbar_text_running_color_v3));
                    }
                    break;
                case MSG_CONNECTED_PROGRESS:
                    // The connected icon is set to finished on every frame, so step two shows done
                    // while its bar is still filling.
                    if (progressCounter <= PROGRESS_MAX && connectedProgress.getProgress() < PROGRESS_MAX) {
                        connectedIcon.setImageResource(R.drawable.public_step_finish_icon);
                        connectedProgress.setProgress(progressCounter++);
                        uiHandler.sendEmptyMessageDelayed(MSG_CONNECTED_PROGRESS, 100L);
                    }
                    if (connectedProgress.getProgress() >= PROGRESS_MAX) {
                        onlineIcon.setImageResource(R.drawable.public_refreshing_icon);
                        onlineText.setTextColor(getColor(R.color.progressbar_text_running_color_v3));
                    }
                    break;
                default:
                    super.handleMessage(mes);
                    break;
            }
        }
    }

    private class OkcEntityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.equals("intent.action.okc.news.Entity", intent.getAction())) {
                return;
            }
            OkcDeviceEntity okcDeviceEntity = intent.getParcelableExtra("intent_key_okc.Entity");
            if (okcDeviceEntity == null) {
                return;
            }
            handleOkcEvent(okcDeviceEntity);
        }

        /**
         * FOUND starts the flow only from step 0. SUCCESS needs the requested type, a step below
         * three and, when a target exists, its MAC. EXTERNAP_ONLINE needs the type, a step below
         * done and no AP scan running. Any other action for the target on top of this activity
         * deletes its entry and shows failure.
         */
        private void handleOkcEvent(OkcDeviceEntity entity) {
            switch (entity.getAction()) {
                case "WLAN_OKC_FOUND":
                    onEntityFound(entity);
                    break;
                case "WLAN_OKC_SUCCESS":
                    if (TextUtils.equals(deviceType, entity.getType()) && installStep < STEP_THREE
                            && (targetWhiteInfo == null || TextUtils.equals(entity.getMac(),
                            targetWhiteInfo.getMacAddr()))) {
                        installStep = STEP_THREE;
                        handleEntity(entity);
                    }
                    break;
                case "EXTERNAP_ONLINE":
                    if (TextUtils.equals(deviceType, entity.getType()) && installStep < STEP_DONE
                            && (apListExecutor == null || apListExecutor.isShutdown())) {
                        markSuccess();
                    }
                    break;
                default:
                    if (TextUtils.equals(deviceType, entity.getType()) && (targetWhiteInfo != null) && TextUtils.equals(
                            entity.getMac(), targetWhiteInfo.getMacAddr()) && BaseApplication.getInstance().getTopActivity() instanceof WaitingInstallationActivity) {
                        removeWhiteInfo(targetWhiteInfo, true);
                    }
                    break;
            }
        }
    }

    /**
     * Replaces any polled devices with the broadcast device and adds it to the white list
     * directly, skipping handleWhiteList cleanup. List polling stops and the step moves to one, so
     * a repeated FOUND is ignored.
     */
    private void onEntityFound(OkcDeviceEntity entity) {
        if (TextUtils.equals(deviceType, entity.getType()) && installStep == 0) {
            okcDevices.clear();
            OKCDevInfo okcDevInfo = new OKCDevInfo();
            okcDevInfo.setBind(entity.getBind());
            okcDevInfo.setMacAddr(entity.getMac());
            okcDevInfo.setKind(entity.getKind());
            okcDevInfo.setType(entity.getType());
            okcDevices.add(okcDevInfo);
            addToWhiteList();
            stopPollExecutor();
            installStep = STEP_ONE;
        }
    }

    /**
     * With a target, only its own MAC counts. Without one, the broadcast device becomes the target
     * marked as success. Both paths keep just the target in whiteInfoList for matchLanDevice and
     * start the AP scan if none is running. The target's entry is then deleted on the gateway
     * whether or not the MAC matched.
     */
    private void handleEntity(OkcDeviceEntity entity) {
        if (targetWhiteInfo != null) {
            if (TextUtils.equals(entity.getMac(), targetWhiteInfo.getMacAddr())) {
                updateState(STATE_SUCCESS, targetWhiteInfo.getMacAddr());
                stopPollExecutor();
                stopWhiteExecutor();
                if (whiteInfoList == null) {
                    whiteInfoList = new ArrayList<>();
                }
                whiteInfoList.clear();
                whiteInfoList.add(targetWhiteInfo);
                if (apListExecutor == null || apListExecutor.isShutdown()) {
                    startApScan();
                }
            }
        } else {
            targetWhiteInfo = new OKCWhiteInfo();
            targetWhiteInfo.setBind(entity.getBind());
            targetWhiteInfo.setMacAddr(entity.getMac());
            targetWhiteInfo.setKind(entity.getKind());
            targetWhiteInfo.setType(entity.getType());
            targetWhiteInfo.setStatus(STATE_SUCCESS);
            updateState(STATE_SUCCESS, targetWhiteInfo.getMacAddr());
            stopPollExecutor();
            stopWhiteExecutor();
            if (whiteInfoList == null) {
                whiteInfoList = new ArrayList<>();
            }
            whiteInfoList.clear();
            whiteInfoList.add(targetWhiteInfo);
            if (apListExecutor == null || apListExecutor.isShutdown()) {
                startApScan();
            }
        }
        removeWhiteInfo(targetWhiteInfo, false);
    }

    /**
     * In OKC mode, success needs a white-list entry to name. With no kept entry and no target,
     * nothing changes. Outside OKC mode, success is shown with an empty MAC. Both paths hand over
     * to the AP scan.
     */
    private void markSuccess() {
        okcInstall = isOkcMode();
        if (okcInstall) {
            if (whiteInfoList == null) {
                whiteInfoList = new ArrayList<>();
            }
            if (whiteInfoList.isEmpty()) {
                if (targetWhiteInfo != null) {
                    whiteInfoList.add(targetWhiteInfo);
                }
            }
            if (!whiteInfoList.isEmpty()) {
                installStep = STEP_DONE;
                updateState(STATE_SUCCESS, whiteInfoList.get(0).getMacAddr());
                stopPollExecutor();
                stopWhiteExecutor();
                startApScan();
            }
        } else {
            installStep = STEP_DONE;
            updateState(STATE_SUCCESS, EMPTY_STRING);
            stopPollExecutor();
            stopWhiteExecutor();
            startApScan();
        }
    }

    /**
     * The result entity takes MAC, type and kind from the white-list entry. The bind text comes
     * from the LAN device's interface, or from the entry when the interface is empty. Only timers
     * stop here, and the screen opens after the delay only if this activity is on top and resumed.
     */
    private void saveDeviceResult(OKCWhiteInfo targetInfo, LanDevice deviceItem) {
        OkcDeviceEntity okcDeviceEntity = new OkcDeviceEntity();
        okcDeviceEntity.setMac(targetInfo.getMacAddr());
        okcDeviceEntity.setOnline(true);
        okcDeviceEntity.setType(targetInfo.getType());
        okcDeviceEntity.setKind(targetInfo.getKind());
        if (deviceItem != null) {
            okcDeviceEntity.setBind(
                    TextUtils.isEmpty(deviceItem.getConnectInterface()) ? targetInfo.getBind()
                            : DeviceAccessUtils.getAccessTypeText(this, deviceItem));
            okcDeviceEntity.setOnline(deviceItem.isOnline());
            okcDeviceEntity.setPowerLevel(EMPTY_STRING + deviceItem.getPowerLevel());
        } else {
            okcDeviceEntity.setOnline(true);
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("OkcDeviceEntity", okcDeviceEntity);
        paramsMap.put("isOkcCapability", okcCapability);
        paramsMap.put(EXTRA_DEVICE_TYPE, deviceType);
        stopTimers();
        if (BaseApplication.getInstance().getTopActivity() instanceof WaitingInstallationActivity && resumed) {
            uiHandler.postDelayed(() -> {
                ActivityLauncher.startActivityWithParams(this, OkcInstalledListSuccessActivity.class,
                        paramsMap);
                finish();
            }, LAUNCH_DELAY_MS);
        }
    }

    class CountdownTimer extends CountDownTimer {
        CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Re-enables the timer text and loading icon so a retry tap works, then stops everything.
         * Failure opens only if this activity is on top and resumed, and nothing is deferred to
         * onResume here.
         */
        @Override
        public void onFinish() {
            timerText.setEnabled(true);
            loadingIcon.setEnabled(true);
            stopPollExecutor();
            resetWhiteState();
            stopWhiteExecutor();
            stopTimers();
            if (BaseApplication.getInstance().getTopActivity() instanceof WaitingInstallationActivity && resumed) {
                InstallFailActivity.launch(WaitingInstallationActivity.this, okcCapability,
                        deviceType);
                finish();
            }
        }

        /**
         * Example: 125000 ms remaining shows as 02:05. The text and icon are disabled while the
         * countdown runs, so the retry listener cannot fire.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            Date date = new Date(millisUntilFinished);
            SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
            // 剩余时长按UTC格式化，避免时区偏移影响分钟数
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            timerText.setText(format.format(date));
            timerText.setEnabled(false);
            loadingIcon.setEnabled(false);
        }
    }

}
