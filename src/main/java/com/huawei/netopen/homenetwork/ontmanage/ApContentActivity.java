/*
 * Shows the detail page of one access point, which is passed in as a LanDevice extra.
 * onCreateContent reads the device, its MAC and a stored token; applyExitAnimation then looks up
 * the views and sets up the optical-fiber entry, and applyEnterAnimation starts loading. Loading
 * runs two independent chains: the channel query followed by the AP record, and the AP system
 * info. Each chain makes exactly one showDetailsIfReady call, on success or failure. The callbacks
 * write shared fields such as accessPoint, apMac, channelQuerySucceeded and the reset reasons,
 * which the second call reads when it builds the rows.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DateUtils;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.MacOuiList;
import com.huawei.netopen.homenetwork.common.utils.OfflineReasonUtil;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.ListViewForScrollView;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ontmanage.model.DetailContent;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.APSystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.QueryApChannelInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WirelessAccessPoint;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.DetailContentAdapter;
import unnamed.DeviceAliasStore;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * Ap 详情页
 *
 */
public class ApContentActivity extends UIActivity {

    /**
     * Shown for unknown values. It is also the initial lastOfflineReason, meaning that no system
     * info reported a reason.
     */
    private static final String PLACEHOLDER_VALUE = "--";

    private static final String EMPTY_VALUE = "";

    /**
     * Offline reason code that adds the reboot reason and reboot source rows.
     */
    private static final String OFFLINE_REASON_REBOOT = "1";

    public static final String EXTRA_AP_DETAIL = "apDetail";

    private static final String DEFAULT_MANUFACTURER = "HUAWEI";

    private static final String TAG = ApContentActivity.class.getName();

    private LanDevice lanDevice;

    private String token;

    private TextView deviceNameView;

    private TextView memoNameView;

    private ListViewForScrollView contentListView;

    private final List<DetailContent> detailContents = new ArrayList<>();

    /**
     * Number of loading chains. showDetailsIfReady builds the page once loadedCount reaches this
     * number.
     */
    private static final int REQUIRED_CALL_COUNT = 2;
    private int loadedCount;

    /**
     * Starts as the device MAC and is replaced by the AP record's MAC once that record arrives.
     * System info entries are matched against it.
     */
    private String apMac;

    private String lastOfflineReason = PLACEHOLDER_VALUE;

    private WirelessAccessPoint accessPoint;

    private String lastResetReason;

    private String lastResetTerminal;

    private boolean channelQuerySucceeded;

    private final List<ApChannelInfo> apChannelInfos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ap_content_new;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Null when the extra is missing; in that case no data is loaded.
        LanDevice device = (LanDevice) getIntent().getParcelableExtra(EXTRA_AP_DETAIL);
        this.lanDevice = device;

        if (lanDevice != null) {
            this.apMac = lanDevice.getMac();
        }
        // The preference stored under the key "mac" is passed as the token to every SDK call
        // below.
        this.token = PreferenceStore.getString("mac");

        // 初始化页面
        applyExitAnimation();
        // 加载数据
        applyEnterAnimation();
    }

    public static void start(Context context, LanDevice device) {
        // Carries the device as the EXTRA_AP_DETAIL parcelable extra that onCreateContent reads
        // back.
        Intent starter = new Intent(context, ApContentActivity.class);
        starter.putExtra(EXTRA_AP_DETAIL, device);
        context.startActivity(starter);
    }

    private void applyExitAnimation() {
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.device_detail);
        deviceNameView = findViewById(R.id.tv_device_name);
        memoNameView = findViewById(R.id.tv_device_memo_name);
        contentListView = findViewById(R.id.lv_ap_list_content);

        View moreLineView = findViewById(R.id.more_line_view);
        LinearLayout moreLayout = findViewById(R.id.ll_more);

        // The more entry appears only for an online device whose connect interface contains "PON".
        // The click handler below is set either way, but a gone view receives no clicks.
        if ((lanDevice != null) && (lanDevice.getConnectInterface().contains("PON")) && (lanDevice.isOnline())) {
            moreLayout.setVisibility(View.VISIBLE);
            moreLineView.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
            moreLineView.setVisibility(View.GONE);
        }
        moreLayout.setOnClickListener(v -> {
            Intent intent = new Intent(ApContentActivity.this, ApOpticalFiberContentActivity.class);
            // Passes the current apMac, which may already be the AP record's MAC, along with the
            // device's connect interface.
            intent.putExtra("apMac", apMac);
            intent.putExtra("connectType", lanDevice.getConnectInterface());
            startActivity(intent);
        });
    }

    private void applyEnterAnimation() {
        // Without a device nothing is queried and the loading screen is not shown.
        if (lanDevice == null) {
            return;
        }
        showLoadingScreen();
        // Both chains start together and may finish in either order; showDetailsIfReady counts
        // their completions.
        queryApChannels();
        queryApSystemInfo();
    }

    private void queryApChannels() {
        QueryApChannelInfoParam queryApChannelInfoParam = new QueryApChannelInfoParam();
        queryApChannelInfoParam.setApMac(lanDevice.getMac());
        queryApChannelInfoParam.setRadioType(RadioType.ALL);
        // Emptied before each query, so findChannel only sees entries from this response.
        apChannelInfos.clear();
        ModuleFactory.getSDKService().queryApChannel(token, queryApChannelInfoParam, new Callback<List<ApChannelInfo>>() {

            @Override
            public void handle(List<ApChannelInfo> apChannelInfos) {
                // A reply counts as success even when the list is null or empty; findChannel then
                // yields "--" for both bands.
                channelQuerySucceeded = true;
                if (apChannelInfos != null && !apChannelInfos.isEmpty()) {
                    ApContentActivity.this.apChannelInfos.addAll(apChannelInfos);
                }
                // The AP record query follows on both success and failure, so this chain reports
                // to showDetailsIfReady exactly once.
                querySpecifiedAp();
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "queryApChannel exception %s", e.toString());
                channelQuerySucceeded = false;
                querySpecifiedAp();
            }
        });
    }

    private void querySpecifiedAp() {
        List<String> macList = new ArrayList<>();
        macList.add(lanDevice.getMac());
        // The flag is true exactly when the channel query failed. That is also the case in which
        // addApDetails reads the channels from the AP record.
        ModuleFactory.getSDKService().getSpecifiedAPList(token, !channelQuerySucceeded, macList, new Callback<List<WirelessAccessPoint>>() {

            @Override
            public void handle(List<WirelessAccessPoint> aps) {
                if ((aps != null) && (!aps.isEmpty())) {
                    // Only the first returned AP is used. The name shown comes from the LanDevice,
                    // not from the AP record.
                    WirelessAccessPoint ap = aps.get(0);
                    deviceNameView.setText(lanDevice.getName());
                    apMac = ap.getMac();
                    accessPoint = ap;
                }
                showDetailsIfReady();
            }

            @Override
            public void exception(ActionException e) {
                // Still counted, so the page finishes loading. accessPoint stays null and its rows
                // are left out.
                showDetailsIfReady();
                Logger.error(TAG, "getSpecifiedAPList, %s", e.toString());
                SingleToastUtils.showToast(ApContentActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });
    }

    private void queryApSystemInfo() {
        ModuleFactory.getSDKService().getAPSystemInfo(token, new ArrayList<>(Collections.singletonList(lanDevice.getMac())),
            new Callback<List<APSystemInfo>>() {
                @Override
                public void handle(List<APSystemInfo> apSystemInfos) {
                    if (apSystemInfos != null) {
                        for (APSystemInfo apSystemInfo : apSystemInfos) {
                            // An entry counts only if its MAC equals apMac. With several matches
                            // the last one wins; with no match the placeholder reason is kept.
                            if ((apMac != null) && (apSystemInfo != null) && (apMac.equals(apSystemInfo.getMac()))) {
                                lastOfflineReason = apSystemInfo.getLastOfflineReason();
                                lastResetReason = apSystemInfo.getLastResetReason();
                                lastResetTerminal = apSystemInfo.getLastResetTerminal();
                            }
                        }
                    }
                    showDetailsIfReady();
                }

                @Override
                public void exception(ActionException e) {
                    Logger.error(TAG, "getAPSystemInfo exception");
                    showDetailsIfReady();
                }
            });
    }

    private void showDetailsIfReady() {
        // The first completion only counts. The completion that reaches REQUIRED_CALL_COUNT builds
        // the rows from whatever the callbacks stored.
        loadedCount++;
        if (loadedCount >= REQUIRED_CALL_COUNT) {
            if (accessPoint != null) {
                addApDetails(accessPoint);
            }

            if (lanDevice != null) {
                // The last online time is in seconds and is scaled to milliseconds, so 1000
                // becomes 1,000,000 ms. A value of zero or less shows "--".
                detailContents.add(new DetailContent(getString(R.string.last_online_time),
                    lanDevice.getLastOnlineTime() <= 0 ? PLACEHOLDER_VALUE : DateUtils.formatDate(new Date(lanDevice.getLastOnlineTime() * 1000L), null)));
            }

            // A null reason or the placeholder means nothing was reported, so this row is left
            // out.
            if (lastOfflineReason != null && !PLACEHOLDER_VALUE.equals(lastOfflineReason)) {
                detailContents.add(new DetailContent(getString(R.string.last_offline_reason), OfflineReasonUtil.getApOfflineReason(this, lastOfflineReason)));
            }

            // The reboot reason and source rows appear only for offline reason "1", and each only
            // when its value is non-empty.
            if (OFFLINE_REASON_REBOOT.equals(lastOfflineReason)) {
                if ((lastResetReason != null) && (!EMPTY_VALUE.equals(lastResetReason))) {
                    detailContents.add(new DetailContent(getString(R.string.str_reboot_reason), OfflineReasonUtil.getRebootReason(this, lastResetReason)));
                }
                if ((lastResetTerminal != null) && (!EMPTY_VALUE.equals(lastResetTerminal))) {
                    detailContents.add(new DetailContent(getString(R.string.str_reboot_source), OfflineReasonUtil.getRebootSource(this, lastResetTerminal)));
                }
            }

            // The list is built in order: AP rows, last online time, then the offline and reboot
            // rows.
            DetailContentAdapter adapter = new DetailContentAdapter(this, detailContents, 8);
            contentListView.setAdapter(adapter);
            findViewById(R.id.ll_ap_content).setVisibility(View.VISIBLE);

            // On local login the memo row and its divider are hidden, and no alias lookup is made.
            findViewById(R.id.ll_ap_memo_name).setVisibility(CommonUtil2.isLocalLogin() ? View.GONE : View.VISIBLE);
            findViewById(R.id.ll_memo_name_split_line).setVisibility(CommonUtil2.isLocalLogin() ? View.GONE : View.VISIBLE);

            if (!CommonUtil2.isLocalLogin()) {
                // The alias is looked up by the LanDevice MAC and defaults to an empty string.
                memoNameView.setText((CharSequence) DeviceAliasStore.getInstance().getAliasMap().getOrDefault(lanDevice.getMac(), EMPTY_VALUE));
            }
            // The loading screen is dismissed only here, after both chains have reported.
            dismissWaitingScreen();
        }
    }

    private void addApDetails(WirelessAccessPoint ap) {
        // A known OUI shows DEFAULT_MANUFACTURER; any other OUI is shown as the raw string.
        if (MacOuiList.isKnownOui(ap.getManufacturerOUI())) {
            detailContents.add(new DetailContent(getString(R.string.manufacture), DEFAULT_MANUFACTURER));
        } else {
            detailContents.add(new DetailContent(getString(R.string.manufacture), ap.getManufacturerOUI()));
        }

        detailContents.add(new DetailContent(getString(R.string.ap_detail_Access_mode), DeviceAccessUtils.getAccessTypeText(this, lanDevice)));
        detailContents.add(new DetailContent(getString(R.string.software_version), ap.getSoftwareVersion()));
        detailContents.add(new DetailContent(getString(R.string.hardware_version), ap.getHardwareVersion()));
        detailContents.add(new DetailContent(getString(R.string.device_mode), ap.getDeviceType()));
        detailContents.add(new DetailContent(getString(R.string.mac), OntDeviceUtil.formatMac(ap.getMac())));
        detailContents.add(new DetailContent(getString(R.string.ip_address), lanDevice.getIp()));

        // The channel rows come from the channel query when it succeeded. Otherwise they come from
        // the AP record, which shows "--" for any band whose switch flag is off.
        if (channelQuerySucceeded) {
            detailContents.add(new DetailContent(getString(R.string.current_channel), findChannel(RadioType.G2P4)));
            detailContents.add(new DetailContent(getString(R.string.current_channel_5g), findChannel(RadioType.G5)));
        } else {
            detailContents.add(new DetailContent(getString(R.string.current_channel), ap.isRadioType24gSwitch() ? ap.getP24GCurrentChannel() : PLACEHOLDER_VALUE));
            detailContents.add(new DetailContent(getString(R.string.current_channel_5g), ap.isRadioType5gSwitch() ? ap.getP5GCurrentChannel() : PLACEHOLDER_VALUE));
        }
    }

    /**
     * Returns the channel of the first entry whose radio type value matches, or "--" if that entry
     * is disabled or no entry matches. The parameter is used for both bands.
     */
    private String findChannel(RadioType g2p4) {
        for (ApChannelInfo channelInfo : apChannelInfos) {
            if (g2p4.getValue().equals(channelInfo.getRadioType().getValue())) {
                return channelInfo.isEnable() ? channelInfo.getChannel() : PLACEHOLDER_VALUE;
            }
        }
        return PLACEHOLDER_VALUE;
    }

}
