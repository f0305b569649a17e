/*
 * Shows channel traffic for one wireless band of the gateway whose mac is stored under "mac",
 * rates how busy its current channel is, and lets the user start an automatic channel
 * optimization. start() stores a SystemInfo in a static field and opens the screen; initView
 * fetches neighbor traffic for all bands only when that field is set. The fetch picks one band,
 * copies its per-channel traffic into the lists given to ChannelAdapter, and rates the current
 * channel. Optimizing asks for confirmation, shows a progress dialog, starts channel selection on
 * the gateway for the chosen band, waits five seconds and then fetches the traffic again.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.RestUtil;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApWlanNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TrafficInfo;
import com.huawei.wefttr.assistant.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ChannelAdapter;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 调整频道页面 Activity
 *
 */
public class SettingChannelActivity extends UIActivity implements View.OnClickListener {
    private static final String TAG = SettingChannelActivity.class.getName();

    /**
     * Value placed in apMac and in the LanDevice added by initView. loadChannelInfo compares apMac
     * with it before setting ontRadioType.
     */
    private static final String EMPTY_MAC = "000000000000";

    /**
     * showChannelDetail computes strength = 1 - traffic / TRAFFIC_MAX. Strength above
     * FLUENT_THRESHOLD is rated fluent, strength at or below CONFLICT_THRESHOLD is rated strong
     * conflict, and anything between is rated conflict.
     */
    private static final float FLUENT_THRESHOLD = 0.8f;

    private static final float CONFLICT_THRESHOLD = 0.6f;

    /**
     * Fallbacks used until onCreateContent reads the real display metrics, which happens before
     * the adapter is built.
     */
    private static final int DEFAULT_WIDTH = 1080;

    private static final float DEFAULT_DENSITY = 3.0f;

    /**
     * Traffic is read as a share of this maximum; for example, traffic 25 gives strength 0.75.
     */
    private static final float TRAFFIC_MAX = 100.0f;

    /**
     * Per-channel traffic of the shown band, sorted ascending by traffic. It is created in
     * initAdapter and afterwards only cleared and refilled, each time followed by
     * notifyDataSetChanged.
     */
    private List<TrafficInfo> trafficList;

    private ListView channelList;

    private TextView bandwidthValue;

    private TextView bandwidthStatus;

    private ImageView topLeftIcon;

    private Button optimizeButton;

    private ChannelAdapter channelAdapter;

    /**
     * Holds a single entry: "0" at start and after a failed load, otherwise the current channel of
     * the shown band.
     */
    private final List<String> channels = new ArrayList<>();

    private final List<ApTrafficInfo> apTrafficList = new ArrayList<>();

    /**
     * Band being displayed and, when useOntRadioType is false, the band sent for optimization. It
     * starts at G2P4, so a multi-band result shows only its G2P4 entry.
     */
    private RadioType currentRadioType = RadioType.G2P4;

    /**
     * Created on first use by applyExitAnimation and reused afterwards.
     */
    private Dialog optimizingDialog;

    private String apMac = EMPTY_MAC;

    private float density = DEFAULT_DENSITY;

    private int screenWidth = DEFAULT_WIDTH;

    private final List<LanDevice> lanDevices = new ArrayList<>();

    /**
     * Written by start() and only tested against null in initView, where it gates the first load.
     */
    private static SystemInfo systemInfo;

    /*
     * 该字段为true时，优化信道使用Ont的RadioType
     */
    private boolean useOntRadioType;

    /**
     * Ont的RadioType，仅当useOntRadioType为true时有效
     */
    private RadioType ontRadioType = RadioType.G2P4;

    /**
     * 是否为单频段
     */
    private boolean singleBand;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_channel;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Metrics must be read before initAdapter, which passes them to ChannelAdapter.
        density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        initView();
        setListener();
        initAdapter();
    }

    /**
     * The static field is assigned after startActivity returns; initView reads it when the new
     * activity is created.
     */
    public static void start(Activity activity, SystemInfo sysInfo) {
        Intent intent = new Intent(activity, SettingChannelActivity.class);
        activity.startActivity(intent);
        systemInfo = sysInfo;
    }

    /**
     * 初始化信道
     *
     */
    private void initAdapter() {
        trafficList = new ArrayList<>();
        channelAdapter = new ChannelAdapter(this, trafficList, screenWidth, density, channels);
        channelList.setAdapter(channelAdapter);
    }

    private void initView() {
        topLeftIcon = findViewById(R.id.iv_top_left);
        TextView titleText = findViewById(R.id.iv_top_title);
        titleText.setText(R.string.channel_title);

        bandwidthValue = findViewById(R.id.tv_bandwidth_val);
        bandwidthStatus = findViewById(R.id.tv_bandwidth_status);
        optimizeButton = findViewById(R.id.bt_network_optimize);
        channelList = findViewById(R.id.ll_channel_view);

        // Placeholder current channel until a load succeeds.
        channels.add("0");

        // Without a SystemInfo nothing is fetched, so the list stays empty and the channel stays
        // "0".
        if (systemInfo != null) {
            LanDevice gatWayLan = new LanDevice();
            gatWayLan.setMac(EMPTY_MAC);
            lanDevices.add(gatWayLan);
            apMac = EMPTY_MAC;
            loadChannelInfo();
        }
    }

    private void setListener() {
        topLeftIcon.setOnClickListener(this);
        optimizeButton.setOnClickListener(this);
    }

    // 获取信道信息
    private void loadChannelInfo() {
        // Fetches neighbor traffic for every band of apMac. A result with exactly one band sets
        // singleBand: that band becomes currentRadioType and, while apMac equals EMPTY_MAC, also
        // ontRadioType for later optimization. With several bands, only an entry matching
        // currentRadioType is shown; since showChannelDetail replaces the lists, the last match
        // stays on screen. A failure empties the lists, restores channel "0" and shows an error
        // toast.
        showLoadingScreen();
        // Reset on each load so an earlier single-band result does not carry over.
        singleBand = false;
        String gateWayMac = PreferenceStore.getString("mac");
        ApChannelInfo apChannelInfo = new ApChannelInfo();
        apChannelInfo.setApMac(apMac);
        apChannelInfo.setRadioType(RadioType.ALL);
        ModuleFactory.getSDKService().getApWlanNeighborInfo(gateWayMac, apChannelInfo,
                new Callback<ApWlanNeighborInfo>() {

                    @Override
                    public void handle(ApWlanNeighborInfo apWlanNeighborInfo) {
                        dismissWaitingScreen();
                        apTrafficList.clear();
                        apTrafficList.addAll(apWlanNeighborInfo.getApTrafficInfoList());
                        if (apTrafficList.size() == 1) {
                            singleBand = true;
                            Logger.info(TAG, "acquireApWlanNeighborInfo isSingleBand");
                        }

                        for (ApTrafficInfo trafficInfo : apTrafficList) {
                            if (singleBand) {
                                if (EMPTY_MAC.equals(apMac)) {
                                    useOntRadioType = true;
                                    ontRadioType = trafficInfo.getRadioType();
                                    Logger.info(TAG, "acquireApWlanNeighborInfo mRadioTypeOnt=%s", ontRadioType);
                                }
                                currentRadioType = trafficInfo.getRadioType();
                                updateBandwidthLabel(true);
                            } else {
                                if (currentRadioType != trafficInfo.getRadioType()) {
                                    continue;
                                }
                                updateBandwidthLabel(false);
                            }
                            showChannelDetail(trafficInfo);
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        dismissWaitingScreen();
                        trafficList.clear();
                        apTrafficList.clear();
                        channels.clear();
                        channels.add("0");
                        channelAdapter.notifyDataSetChanged();
                        updateBandwidthLabel(false);
                        SingleToastUtils.showToast(SettingChannelActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                        Logger.info(TAG, "acquireApWlanNeighborInfo:e=%s", e);
                    }
                });
    }

    /**
     * 自动优化信道
     */
    private void startAutoOptimize() {
        // Stops early when CommonUtil2.isTrialRestricted returns true. Otherwise it shows the
        // progress dialog and sends ontRadioType if a single-band load set useOntRadioType, or
        // currentRadioType if not. On success it hands off to scheduleRefresh, which dismisses the
        // dialog later. A failed result or an exception dismisses it at once; error codes "-2" and
        // "-3" get the network error toast, and any other code gets the generic failure toast.
        if (CommonUtil2.isTrialRestricted(this)) {
            return;
        }
        applyExitAnimation();
        String gateWayMac = PreferenceStore.getString("mac");
        SetGatewayAcsStartParam param = new SetGatewayAcsStartParam();
        if (useOntRadioType) {
            param.setRadioType(ontRadioType);
        }
        else {
            param.setRadioType(currentRadioType);
        }
        ModuleFactory.getSDKService().setGatewayAcsStart(gateWayMac, param,
                new Callback<SetGatewayAcsStartResult>() {

                    @Override
                    public void handle(SetGatewayAcsStartResult setResult) {
                        if (setResult.isSuccess()) {
                            scheduleRefresh();
                        }
                        else {
                            applyEnterAnimation();
                            SingleToastUtils.showToast(SettingChannelActivity.this, R.string.operate_failed);
                            Logger.info(TAG, "channelAutoOptimize is failed!");
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        applyEnterAnimation();
                        Logger.info(TAG, "channelAutoOptimize:e=%s", e);
                        if (!"-2".equals(e.getErrorCode()) && !"-3".equals(e.getErrorCode())) {
                            SingleToastUtils.showToast(SettingChannelActivity.this, R.string.operate_failed);
                        }
                        else {
                            SingleToastUtils.showToast(SettingChannelActivity.this, R.string.network_error_tip);
                        }
                    }
                });
    }

    private void scheduleRefresh() {
        // Waits 5000 ms before re-reading traffic, with the progress dialog still up; the Handler
        // posts to the Looper of the calling thread.
        new Handler().postDelayed(() -> refreshChannelInfo(), 5000L);
    }

    /**
     * Unlike loadChannelInfo, this shows no loading screen and does not re-evaluate singleBand. It
     * redraws only the entry matching currentRadioType, which after a single-band load is that
     * band. Both callbacks return early if the activity was destroyed during the wait; otherwise
     * they dismiss the progress dialog. A successful reload is reported with the
     * optimization-success toast.
     */
    private void refreshChannelInfo() {
        String gateWayMac = PreferenceStore.getString("mac");
        ApChannelInfo apChannelInfo = new ApChannelInfo();
        apChannelInfo.setApMac(apMac);
        apChannelInfo.setRadioType(RadioType.ALL);

        ModuleFactory.getSDKService().getApWlanNeighborInfo(gateWayMac, apChannelInfo,
                new Callback<ApWlanNeighborInfo>() {

                    @Override
                    public void handle(ApWlanNeighborInfo apWlanNeighborInfo) {
                        if (isDestroyed()) {
                            return;
                        }
                        applyEnterAnimation();
                        SingleToastUtils.showToast(SettingChannelActivity.this, R.string.channel_optimize_success);
                        apTrafficList.clear();
                        apTrafficList.addAll(apWlanNeighborInfo.getApTrafficInfoList());
                        for (ApTrafficInfo trafficInfo : apTrafficList) {
                            if (currentRadioType != trafficInfo.getRadioType()) {
                                continue;
                            }
                            showChannelDetail(trafficInfo);
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        if (isDestroyed()) {
                            return;
                        }
                        applyEnterAnimation();
                        SingleToastUtils.showToast(SettingChannelActivity.this, R.string.operate_failed);
                        Logger.info(TAG, "refreshChannelInfo,e=%s", e);
                    }
                });
    }

    /**
     * Optimization runs only after the user confirms; cancel does nothing.
     */
    private void showOptimizeConfirm() {
        CommonDialog.ButtonListener buttonListener = new CommonDialog.ButtonListener() {

            @Override
            public void confirm() {
                startAutoOptimize();
            }

            @Override
            public void cancel() {
                // do nothing
            }

        };
        DialogHelper.showConfirmDialogByResId(this, com.huawei.sdc.R.string.notice, R.string.channel_optimize_tip,
                buttonListener);
    }

    public void applyEnterAnimation() {

        // Only dismisses the progress dialog, and does nothing when the dialog was never created
        // or is already hidden.
        if (optimizingDialog != null && optimizingDialog.isShowing()) {
            optimizingDialog.dismiss();
        }
    }

    public void applyExitAnimation() {
        // Shows the progress dialog, creating it on first use. This is skipped when the activity
        // is finishing or destroyed. Touches outside the dialog do not dismiss it, so it stays
        // until applyEnterAnimation runs.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (null == optimizingDialog) {
            optimizingDialog = RestUtil
                    .createProgressDialog(this, getString(R.string.channel_optimizing) + getString(R.string.ellipsis_three));
            optimizingDialog.setCanceledOnTouchOutside(false);
            optimizingDialog.show();
        }
        else {
            if (!optimizingDialog.isShowing()) {
                optimizingDialog.show();
            }
        }
    }

    /**
     * Orders TrafficInfo by traffic, ascending, comparing the values parsed by
     * CommonUtil2.parseInt. Integer.compare avoids the overflow that subtracting the two values
     * could cause.
     */
    private static class SortTrafficInfo implements Comparator<TrafficInfo>, Serializable {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = -6921941909740407880L;

        @Override
        public int compare(TrafficInfo first, TrafficInfo second) {
            return Integer.compare(CommonUtil2.parseInt(first.getTraffic()),
                    CommonUtil2.parseInt(second.getTraffic()));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_top_left: // 返回
                finish();
                break;
            case R.id.bt_network_optimize: // 一键优化信道
                showOptimizeConfirm();
                break;
            default:
        }
    }


    /**
     * When iS is true (the single-band path), the label follows currentRadioType. When iS is
     * false, it follows ontRadioType if useOntRadioType is set, or currentRadioType if not. G5
     * gets the channel_5g string and any other type gets channel_24g; the button text is the same
     * in every branch.
     */
    private void updateBandwidthLabel(boolean iS) {
        if (iS) {
            if (currentRadioType == RadioType.G5) {
                optimizeButton.setText(getString(R.string.channel_optimize));
                bandwidthValue.setText(R.string.channel_5g);
            }
            else {
                optimizeButton.setText(getString(R.string.channel_optimize));
                bandwidthValue.setText(R.string.channel_24g);
            }
        }
        else {
            if (useOntRadioType) {
                Logger.info(TAG, "refreshView mRadioTypeOnt=%s", ontRadioType);
                if (ontRadioType == RadioType.G5) {
                    optimizeButton.setText(getString(R.string.channel_optimize));
                    bandwidthValue.setText(R.string.channel_5g);
                }
                else {
                    optimizeButton.setText(getString(R.string.channel_optimize));
                    bandwidthValue.setText(R.string.channel_24g);
                }
            }
            else {
                if (currentRadioType == RadioType.G5) {
                    optimizeButton.setText(getString(R.string.channel_optimize));
                    bandwidthValue.setText(R.string.channel_5g);
                }
                else {
                    optimizeButton.setText(getString(R.string.channel_optimize));
                    bandwidthValue.setText(R.string.channel_24g);
                }
            }
        }
    }

    /**
     * Replaces the lists with this band's channel entries sorted by traffic and with its current
     * channel, then refreshes the adapter. It rates only the entry whose channel equals the
     * current channel. If no entry matches, the status text is left unchanged.
     */
    private void showChannelDetail(ApTrafficInfo trafficInfo) {
        trafficList.clear();
        channels.clear();
        trafficList.addAll(trafficInfo.getTrafficInfoList());
        Collections.sort(trafficList, new SortTrafficInfo());
        channels.add(trafficInfo.getCurrentChannel());
        channelAdapter.notifyDataSetChanged();

        for (TrafficInfo info : trafficList) {
            if (!info.getChannel().equals(trafficInfo.getCurrentChannel())) {
                continue;
            }
            try {
                // Examples: traffic "30" gives 0.7, between the two thresholds, so conflict; "10"
                // gives 0.9, so fluent; "50" gives 0.5, so strong conflict. A value that is not an
                // integer is logged and leaves the previous status text.
                float bandwidthStrength = 1.0f - (float) Integer.parseInt(info.getTraffic()) / TRAFFIC_MAX;
                if (bandwidthStrength <= CONFLICT_THRESHOLD) {
                    bandwidthStatus.setText(R.string.channel_conflict_strong);
                }
                else if (bandwidthStrength > FLUENT_THRESHOLD) {
                    bandwidthStatus.setText(R.string.channel_fluent);
                }
                else {
                    bandwidthStatus.setText(R.string.channel_conflict);
                }
            }
            catch (NumberFormatException e) {
                Logger.info(TAG, "trafficInfo NumberFormatException");
            }
            // Stops after the first matching channel, even when parsing failed.
            break;
        }
    }
}
