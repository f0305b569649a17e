/*
 * Lists the gateway's Wi-Fi radios with their last channel-optimization results and runs a new
 * optimization. onCreateContent first asks for the gateway name, then loadData sends three queries
 * (LAN devices, WLAN radios, optimization result) whose callbacks are counted by
 * onRequestFinished; once three have arrived it updates the optimize button and rebuilds the list
 * through refreshList. Pressing the button calls queryOptimizeResult, which keeps polling if a run
 * is in progress, or else goes through chooseScenario and then applyScenario. While a run is in
 * progress a shared Timer polls every POLL_INTERVAL_MS. A Completed status stops the timer and
 * shows a result dialog once, and that dialog's callback reloads the data.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.newwifioptimize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.EmptyItem;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.HeaderAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.RefreshRecyclerView;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceOptimizeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioOptimizeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScenarioConfig;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScenarioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetRadioOptimizeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.DeviceContext;
import unnamed.ExpiringCache;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.RadioOptimizeDialog;
import unnamed.ScenarioDialogs;
import unnamed.WlanRadioItem;
import unnamed.ApInfoViewHolder;

public class WifiOptimizeActivity extends UIActivity {


    /**
     * Polling period of RadioPollTask; the first poll runs at once, then one poll every 3 s.
     */
    private static final long POLL_INTERVAL_MS = 3000L;

    /**
     * Used as the reset value of requestCount at the start of each loadData.
     */
    private static final int NO_RESULT_CODE = 0;

    /**
     * Callbacks loadData waits for: the LAN device list, the WLAN radio list and the optimization
     * result.
     */
    private static final int REQUIRED_CALLBACKS = 3;

    private static final String LOG_TAG = WifiOptimizeActivity.class.getSimpleName();

    public static final int REQUEST_COUNT = 3;

    /**
     * 返回时设置的结果码
     */
    public static final int RESULT_CHANGED = 2;

    /**
     * 返回按钮
     */
    private ImageView backButton;

    /**
     * 优化设备的recycler view
     */
    private RefreshRecyclerView recyclerView;

    /**
     * recycler view 的适配器
     */
    private HeaderAdapter adapter;

    /**
     * 立刻优化按钮
     */
    private HwButton optimizeButton;

    /**
     * 定时查询优化结果的定时器
     */
    private volatile Timer timer;

    /**
     * 存放 ap 信息的列表
     */
    private List<WlanRadioInfo> radioInfoList = new ArrayList<>();

    /**
     * 已接收请求数目，当达到 REQUIRED_CALLBACKS 时，数据刷新完成
     */
    private int requestCount = 0;

    /**
     * 网关的 mac 地址
     */
    private final String localMac = PreferenceStore.getString("mac");

    /**
     * 存放优化结果的对象
     */
    private RadioOptimizeResult optimizeResult;

    /**
     * 从 LanDeviceService 获取到的设备列表
     */
    private LanDeviceList lanDeviceSnapshot;

    /**
     * True only after the latest radio-list query succeeded; together with a non-null
     * optimizeResult it decides whether the optimize button is shown.
     */
    private boolean isQueryWlanRadioListOK;

    /**
     * Lets showOptimizeResult open the result dialog only once when several polls report
     * Completed; it is cleared when the user starts a new optimization.
     */
    private boolean isOptimizing = false;

    /**
     * Display name for the ONT's own radio entry; if it stays empty, refreshList shows the device
     * type instead.
     */
    private String gatewayName = "";

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        setListener();
        showLoadingScreen();
        // The list load starts only after this callback returns, on success or failure, so
        // refreshList already has the name for the local ONT entry; the loading screen shown above
        // is closed by onRequestFinished.
        ModuleFactory.getSDKService().getGatewayName(localMac, new Callback<String>() {
            @Override
            public void handle(String s) {
                gatewayName = s;
                loadData(false);
            }

            @Override
            public void exception(ActionException e) {
                gatewayName = "";
                loadData(false);
                Logger.error(LOG_TAG, "queryGatewayName,%s", e.toString());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_optimize;
    }

    private void initView() {
        backButton = findViewById(R.id.iv_top_left);
        TextView title = findViewById(R.id.iv_top_title);
        title.setText(R.string.wifi_scenario_title);
        recyclerView = findViewById(R.id.rv_optimize_device_list);
        optimizeButton = findViewById(R.id.btn_optimize);
        // Stays hidden until onRequestFinished has both a radio list and an optimization result.
        optimizeButton.setVisibility(View.GONE);

        // EmptyItem gives the placeholder shown when setItems receives an empty list.
        adapter = new HeaderAdapter(new EmptyItem(R.string.no_data_tips, R.drawable.no_record));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads with refresh=true, so completion ends the refresh spinner
        // instead of closing the loading screen.
        recyclerView.setOnRefreshListener(LOG_TAG, () -> loadData(true));
    }

    private void setListener() {

        backButton.setOnClickListener(view -> onBackPressed());
        optimizeButton.setOnClickListener(view -> {
            // Polling is stopped first so this fresh query decides, with isStartOptimize=true,
            // whether to resume polling or open the scenario chooser.
            stopTimer();
            queryOptimizeResult(true, false);

        });
    }

    /**
     * The three queries run independently and their callbacks may arrive in any order;
     * onRequestFinished acts only on the last one of the set.
     */
    private void loadData(boolean refresh) {
        requestCount = NO_RESULT_CODE;

        // On failure the snapshot is not reassigned, so the previous one, possibly null, is still
        // used by fillDeviceInfo.
        LanDeviceService.getInstance().load(localMac, new ExpiringCache.FlaggedCallback<LanDeviceList>(LOG_TAG) {
            @Override
            public void deliver(LanDeviceList result, boolean fallbackToCache, boolean isFinal) {
                WifiOptimizeActivity.this.lanDeviceSnapshot = result;
                onRequestFinished(refresh);
            }

            @Override
            public void exception(ActionException exception) {
                onRequestFinished(refresh);
                Logger.error(LOG_TAG, "LanDeviceManager request %s.", exception.toString());
            }
        });

        ModuleFactory.getSDKService().queryWlanRadioList(localMac, new Callback<List<WlanRadioInfo>>() {
            @Override
            public void handle(List<WlanRadioInfo> infoList) {
                // The list and flag are assigned on the UI thread before counting, so
                // onRequestFinished then updates views on that thread.
                runOnUiThread(() -> {
                    radioInfoList = infoList;
                    isQueryWlanRadioListOK = true;
                    onRequestFinished(refresh);
                });
            }

            @Override
            public void exception(ActionException exception) {
                // A failed radio query hides the optimize button; radioInfoList keeps its previous
                // contents.
                isQueryWlanRadioListOK = false;
                onRequestFinished(refresh);
                Logger.error(LOG_TAG, "Fail to query wlan Radio List %s.", exception.toString());
            }
        });


        ModuleFactory.getSDKService().queryRadioOptimizeResult(localMac, new Callback<RadioOptimizeResult>() {
            @Override
            public void handle(RadioOptimizeResult radioOptimizeResult) {
                // Once the activity is finishing, the result is dropped and not counted, so no
                // views are updated during teardown.
                if (!isFinishing() && !isDestroyed()) {
                    optimizeResult = radioOptimizeResult;
                    onRequestFinished(refresh);
                }
            }

            @Override
            public void exception(ActionException exception) {
                // On failure optimizeResult keeps its previous value, which still drives the
                // button state.
                onRequestFinished(refresh);
                Logger.error(LOG_TAG, "queryRadioOptimizeResult %s", exception.toString());
            }
        });
    }

    /**
     * Example: radio list, then LAN devices, then optimization result bring requestCount to 1, 2,
     * 3, and only the third call updates the button and the list.
     */
    private void onRequestFinished(boolean refresh) {
        ++requestCount;
        // 等待 REQUIRED_CALLBACKS 个请求返回，关闭所有弹窗，列表显示最新信息
        if (requestCount >= REQUIRED_CALLBACKS) {
            // Picks which indicator to close: the pull-to-refresh spinner or the loading screen
            // shown before a non-refresh load.
            if (refresh) {
                recyclerView.finishRefresh();
            } else {
                dismissWaitingScreen();
            }

            if (isQueryWlanRadioListOK && optimizeResult != null) {
                optimizeButton.setVisibility(View.VISIBLE);
                // A run in progress disables the button and starts polling; startTimer does
                // nothing if a timer already exists.
                if ("Optimizing".equals(optimizeResult.getOptimizeStatus())) {
                    optimizeButton.setText(R.string.channel_optimizing);
                    optimizeButton.setEnabled(false);
                    startTimer();
                } else {
                    optimizeButton.setText(R.string.channel_optimize);
                    optimizeButton.setEnabled(true);
                }
            } else {
                optimizeButton.setVisibility(View.GONE);
            }
            refreshList();
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private void refreshList() {
        List items = new ArrayList<>();
        // With no radios, the empty placeholder is shown and device matching is skipped.
        if (radioInfoList == null || radioInfoList.isEmpty()) {

            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            return;
        }

        // Must run before filtering, because it sets device types from the LAN snapshot and blanks
        // the gateway's own MAC, and both the filter and the loop below depend on that.
        fillDeviceInfo();

        /*
        过滤 WLAN Radio 信息：
        1.设备类型为空时，仅在未知设备的 ONT 下保留  2.过滤 OntDeviceUtil.SINGLE_BAND_ONT_TYPES 中的设备类型
         */
        radioInfoList.removeIf(radioInfo -> {
            if (TextUtils.isEmpty(radioInfo.getDeviceType())) {
                return !OntDeviceUtil.isOtherOntType();
            } else {
                // Types are upper-cased with Locale.ROOT, so matching against
                // SINGLE_BAND_ONT_TYPES does not depend on the device locale.
                return OntDeviceUtil.SINGLE_BAND_ONT_TYPES.contains(radioInfo.getDeviceType().toUpperCase(Locale.ROOT));
            }
        });

        // Entries with an empty MAC, such as the blanked gateway entry, sort first, and the order
        // stays the same across refreshes.
        Collections.sort(radioInfoList, Comparator.comparing(WlanRadioInfo::getMac));

        // Radios with an empty MAC are kept only on an ONT of the other type, where they are
        // rewritten as the gateway itself; otherwise they are dropped from the list.
        for (WlanRadioInfo radioInfo : radioInfoList) {
            if (!TextUtils.isEmpty(radioInfo.getMac())) {
                // findOptimizeResult pairs the radio with its per-device result by MAC and radio
                // type; the item gets null when nothing matches.
                items.add(new WlanRadioItem(radioInfo, findOptimizeResult(radioInfo), itemFactory));
            } else if (OntDeviceUtil.isOtherOntType()) {//未知设备的ONT
                radioInfo.setMac(localMac);//MAC 赋为 ONT 本机的 MAC
                radioInfo.setDeviceType(DeviceContext.getCurrentDevice().getProductClass());
                radioInfo.setDevName(TextUtils.isEmpty(gatewayName)?radioInfo.getDeviceType():gatewayName);//设备名设置为网关名称
                items.add(new WlanRadioItem(radioInfo, findOptimizeResult(radioInfo), itemFactory));
            }
        }

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies name and AP type from the LAN device with the same MAC, using the AP type when the
     * device name is empty. If several devices share a MAC, the last one wins. Without a snapshot,
     * only the MAC blanking runs.
     */
    private void fillDeviceInfo() {
        for (WlanRadioInfo wlanRadioInfo : radioInfoList) {
            if (lanDeviceSnapshot != null) {
                for (LanDevice device : lanDeviceSnapshot.getDevices()) {
                    if (wlanRadioInfo.getMac().equals(device.getMac())) {
                        wlanRadioInfo
                                .setDevName(TextUtils.isEmpty(device.getName())
                                        ? device.getApDeviceType()
                                        : device.getName());
                        wlanRadioInfo.setDeviceType(device.getApDeviceType());
                    }
                }
            }
            // 将本机的 mac 地址置空，以便在 refreshList 中按未知设备的 ONT 处理
            if (localMac.equals(wlanRadioInfo.getMac())) {
                wlanRadioInfo.setMac("");
            }
        }
    }

    /**
     * Fetches the gateway's scenario configuration and shows the picker, whose choice goes to
     * applyScenario; on failure the error code becomes a toast and nothing is applied.
     */
    private void chooseScenario() {
        showLoadingScreen();
        ModuleFactory.getSDKService().queryRadioOptimize(localMac, new Callback<ScenarioConfig>() {
            @Override
            public void handle(ScenarioConfig config) {
                dismissWaitingScreen();
                // 显示场景选择框
                ScenarioDialogs.show(WifiOptimizeActivity.this, config, new Callbacks.HandlerCallback<ScenarioType>() {
                    @Override
                    public void handle(ScenarioType type) {
                        applyScenario(type);
                    }
                });
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                SingleToastUtils.showToast(WifiOptimizeActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                Logger.error(LOG_TAG, "queryRadioOptimize %s", e.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Any return from a child screen reloads everything with the refresh spinner, whatever the
        // request or result code.
        loadData(true);
    }

    @Override
    public void onBackPressed() {
        // RESULT_CHANGED is reported to the caller on every back press, whether or not anything
        // was optimized.
        setResult(RESULT_CHANGED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels polling before teardown so RadioPollTask stops sending queries for this
        // activity.
        stopTimer();
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WifiOptimizeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs on the Timer's own thread; each tick queries with isShowResult=true, so a Completed
     * status opens the result dialog.
     */
    private class RadioPollTask extends TimerTask {
        @Override
        public void run() {
            Logger.info(LOG_TAG, "Timer task queryRadioOptimizeResult");
            queryOptimizeResult(false, true);
        }
    }

    /**
     * Linear search for the entry matching both MAC and radio type, skipping null entries; returns
     * null when optimizeResult or its list is missing or nothing matches.
     */
    private DeviceOptimizeResult findOptimizeResult(WlanRadioInfo radioInfo) {
        if (optimizeResult != null && optimizeResult.getList() != null) {
            for (DeviceOptimizeResult result : optimizeResult.getList()) {
                if (result != null
                        && StringUtil.isEqual(radioInfo.getMac(), result.getMac())
                        && StringUtil.isEqual(radioInfo.getRadioType(), result.getRadioType())) {
                    return result;
                }
            }
        }
        return null;
    }

    private void applyScenario(ScenarioType scenarioType) {
        showLoadingScreen();
        ModuleFactory.getSDKService().setRadioOptimize(localMac, scenarioType, new Callback<SetRadioOptimizeResult>() {
            @Override
            public void handle(SetRadioOptimizeResult setRadioOptimizeResult) {
                // On success the loading screen stays open and polling starts at once;
                // queryOptimizeResult closes the screen when it sees Optimizing or Completed.
                if (setRadioOptimizeResult.isSuccess()) {
                    //开启定时器，定时查询信道优化进度
                    Logger.info(LOG_TAG, "startTimerTask");
                    startTimer();
                } else {
                    dismissWaitingScreen();
                    SingleToastUtils.showToast(WifiOptimizeActivity.this, R.string.operate_failed);
                    Logger.error(LOG_TAG, "setRadioOptimize setRadioOptimizeResult.isSuccess() is false");
                }
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                SingleToastUtils.showToast(WifiOptimizeActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                Logger.error(LOG_TAG, "setRadioOptimize %s", e.toString());
            }
        });
    }

    /**
     * isStartOptimize comes from the button: when no run is in progress, it leads to
     * chooseScenario. isShowResult comes from timer polls: a Completed status then stores the
     * result, stops the timer and shows the dialog.
     */
    private void queryOptimizeResult(boolean isStartOptimize, boolean isShowResult) {
        if (isStartOptimize) {
            showLoadingScreen();
        }
        ModuleFactory.getSDKService().queryRadioOptimizeResult(localMac, new Callback<RadioOptimizeResult>() {
            @Override
            public void handle(RadioOptimizeResult radioOptimizeResult) {
                if (!isFinishing() && !isDestroyed()) {
                    // Both this path and onRequestFinished may call startTimer many times; its
                    // null check keeps a single timer.
                    if (radioOptimizeResult != null && "Optimizing".equals(radioOptimizeResult.getOptimizeStatus())) {
                        // 正在优化就开启获取优化结果定时任务
                        dismissWaitingScreen();
                        optimizeButton.setText(R.string.channel_optimizing);
                        optimizeButton.setEnabled(false);
                        startTimer();
                    } else {
                        optimizeButton.setText(R.string.channel_optimize);
                        optimizeButton.setEnabled(true);
                        // 没有正在优化就需要根据入参决定是要执行优化逻辑还是显示优化结果
                        if (isStartOptimize) {
                            // Clearing the flag re-arms the one-time result dialog for the run
                            // about to start.
                            isOptimizing = false;
                            Logger.info(LOG_TAG, "startOptimize");
                            // 没有正在优化就需要执行优化逻辑
                            chooseScenario();
                        } else if (radioOptimizeResult != null) {
                            // A status other than Optimizing or Completed leaves the button
                            // enabled and the timer running, so polling continues.
                            if ("Completed".equals(radioOptimizeResult.getOptimizeStatus())) {
                                optimizeResult = radioOptimizeResult;
                                dismissWaitingScreen();
                                stopTimer();
                                showOptimizeResult(isShowResult, radioOptimizeResult);
                            }
                        } else {
                            dismissWaitingScreen();
                            Logger.error(LOG_TAG, "radioOptimizeResult is null");
                        }
                    }
                }
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                Logger.error(LOG_TAG, "queryRadioOptimizeResult %s", e.toString());
            }
        });
    }

    /**
     * Example: a poll sees Completed with isOptimizing false, sets it to true and shows the
     * dialog, so a later Completed response is ignored until a new run clears the flag. Handling
     * in the dialog's callback reloads the list with refresh=false.
     */
    public void showOptimizeResult(boolean isShowResult, RadioOptimizeResult radioOptimizeResult) {
        if (isShowResult && !isOptimizing) {
            isOptimizing = true;
            Callback<RadioOptimizeResult> queryRadioOptimizeResultCallback = new Callback<RadioOptimizeResult>() {
                @Override
                public void handle(RadioOptimizeResult radioOptimizeResult) {
                    loadData(false);
                }

                @Override
                public void exception(ActionException e) {
                }
            };
            // The dialog is posted to the UI thread.
            runOnUiThread(() -> RadioOptimizeDialog.show(this, radioOptimizeResult, queryRadioOptimizeResultCallback));
        }
    }


    /**
     * 创建 ap 信息的 ViewHolder
     */
    private final MultiTypeAdapter.ViewHolderFactory itemFactory = new MultiTypeAdapter.ViewHolderFactory() {
        // Each row inflates item_ap_info without attaching it to the parent, which leaves
        // attachment to the RecyclerView.
        @Override
        public ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_ap_info, parent, false);
            return new ApInfoViewHolder(WifiOptimizeActivity.this, view);
        }
    };

    /**
     * 开启定时器
     */
    private void startTimer() {
        // Double-checked locking on the volatile field keeps a single timer when several callbacks
        // call startTimer, and the timer is published only after it is scheduled.
        if (timer == null) {
            synchronized (this) {
                if (timer == null) {
                    Timer newTimer = new Timer();
                    // A delay of 0 runs the first poll immediately, then one every
                    // POLL_INTERVAL_MS.
                    newTimer.schedule(new WifiOptimizeActivity.RadioPollTask(), 0L, POLL_INTERVAL_MS);
                    timer = newTimer;
                }
            }
        }
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        // Cancel stops further ticks. Setting the field to null lets the next startTimer create a
        // new Timer, since a cancelled Timer cannot be scheduled again.
        if (timer != null) {
            synchronized (this) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        }
    }

}
