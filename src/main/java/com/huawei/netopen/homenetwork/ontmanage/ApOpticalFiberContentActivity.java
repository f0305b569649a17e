/*
 * Shows a detail list for a device attached on a PON port. The activity reads the MAC and connect
 * type from the intent and gets the port number from the text after the "PON" prefix. It then asks
 * the SDK for edge ONT info for the current gateway SN and that single port. The first non-null
 * entry whose port matches is used. When nothing matches, a placeholder whose text fields are "--"
 * is used instead. addOntDetails turns the chosen entry into DetailContent rows in detailList, and
 * these are shown through a DetailContentAdapter.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.DateUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.VersionUtils;
import com.huawei.netopen.homenetwork.ontmanage.model.DetailContent;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanEdgeOntInfo;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.DetailContentAdapter;
import unnamed.DeviceContext;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;

public class ApOpticalFiberContentActivity extends UIActivity {
    /**
     * Log
     */
    private static final String TAG = ApOpticalFiberContentActivity.class.getSimpleName();

    /**
     * Its length is cut off the front of connectType to get the port, e.g. "PON2".substring(3)
     * gives "2", so port 2 is queried.
     */
    private static final String PON_PREFIX = "PON";

    /**
     * Text shown for values that are missing or unknown.
     */
    private static final String EMPTY_VALUE = "--";

    /**
     * Rows are added in display order, once per successful response; loadOntInfo runs once, from
     * onCreateContent.
     */
    private final List<DetailContent> detailList = new ArrayList<>();

    private String apMac;

    private String connectType;

    private ListView contentListView;

    private DetailContentAdapter contentAdapter;

    @Override
    protected void onCreateContent(Bundle bundle) {
        apMac = getIntent().getStringExtra("apMac");
        // When apMac is present, connectType must be non-null and at least as long as the prefix,
        // since loadOntInfo takes a substring of it.
        connectType = getIntent().getStringExtra("connectType");
        initView();
        loadOntInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ap_optical_fiber_content;
    }

    /**
     * Maps the config state to a string resource; null or any unlisted value gives str_unknown.
     */
    private int getConfigStateText(String configState) {
        if ("initial".equals(configState)) {
            return R.string.initial_state;
        }
        if ("config".equals(configState)) {
            return R.string.configuring;
        }

        if ("normal".equals(configState)) {
            return R.string.normal;
        }
        if ("failed".equals(configState)) {
            return R.string.failed;
        }

        return R.string.str_unknown;
    }

    /**
     * Same mapping for the match state, using its own three values.
     */
    private int getMatchStateText(String matchState) {
        if ("initial".equals(matchState)) {
            return R.string.initial_state;
        }
        if ("mismatch".equals(matchState)) {
            return R.string.mismatch;
        }
        if ("match".equals(matchState)) {
            return R.string.match;
        }

        return R.string.str_unknown;
    }

    /**
     * Looks up a string resource named "last_down_" plus the cause, e.g. cause "abc" looks for
     * last_down_abc. getIdentifier returns 0 when none exists, and then the raw cause text is
     * shown.
     */
    private String getLastDownCauseText(String lastDownCause) {
        if (TextUtils.isEmpty(lastDownCause)) {
            return EMPTY_VALUE;
        }
        String mParam = "last_down_" + lastDownCause;
        int rid = getResources().getIdentifier(mParam, "string", getPackageName());
        return rid == 0 ? lastDownCause : getString(rid);
    }

    private void loadOntInfo() {
        // Without a MAC, no query is made and the list stays empty.
        if (apMac == null) {
            return;
        }
        String gatewaySn = DeviceContext.getInstance().getGatewaySn();
        Logger.debug(TAG, " mConnectType = %s", connectType);
        // 0 is given as the default for parseIntOrDefault.
        final int portIndex = CommonUtil2.parseIntOrDefault(connectType.substring(PON_PREFIX.length()), 0);
        ArrayList<Integer> portIndexList = new ArrayList<>(Collections.singletonList(portIndex));
        showLoadingScreen();
        ModuleFactory.getSDKService().getLanEdgeOntInfo(gatewaySn, portIndexList, new Callback<List<LanEdgeOntInfo>>() {
            @Override
            public void handle(List<LanEdgeOntInfo> lanEdgeOntInfos) {
                LanEdgeOntInfo ontInfo = null;
                // A null or empty response falls through to the placeholder below.
                if (lanEdgeOntInfos != null && !lanEdgeOntInfos.isEmpty()) {
                    for (LanEdgeOntInfo info : lanEdgeOntInfos) {
                        // Each entry's port index text is parsed and compared with the requested
                        // port; the first match wins.
                        if (info != null && portIndex == CommonUtil2.parseInt(info.getPortIndex())) {
                            ontInfo = info;
                            break;
                        }
                    }
                }
                if (ontInfo == null) {
                    // Only text fields are filled here. The run, config and match states stay
                    // null, so their rows show "--" too.
                    ontInfo = new LanEdgeOntInfo();
                    ontInfo.setPortIndex(EMPTY_VALUE);
                    ontInfo.setOntId(EMPTY_VALUE);
                    ontInfo.setSn(EMPTY_VALUE);
                    ontInfo.setOntDistance(EMPTY_VALUE);
                    ontInfo.setOntLastDistance(EMPTY_VALUE);
                    ontInfo.setMemoryOccupation(EMPTY_VALUE);
                    ontInfo.setCpuOccupation(EMPTY_VALUE);
                    ontInfo.setCpuTemperature(EMPTY_VALUE);
                    ontInfo.setMiniOltRxPower(EMPTY_VALUE);
                    ontInfo.setTxPower(EMPTY_VALUE);
                    ontInfo.setRxPower(EMPTY_VALUE);
                }
                addOntDetails(ontInfo);
                // The adapter is built after every row is added, so the list appears in one step.
                contentAdapter = new DetailContentAdapter(ApOpticalFiberContentActivity.this, detailList);
                contentListView.setAdapter(contentAdapter);
                dismissWaitingScreen();
            }

            @Override
            public void exception(ActionException e) {
                // On failure the list is left empty, and only a toast mapped from the error code
                // is shown.
                dismissWaitingScreen();
                SingleToastUtils.showToast(ApOpticalFiberContentActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });
    }

    private void initView() {
        contentListView = findViewById(R.id.lv_optical_fiber_access_content);
        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.more_details);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears a loading screen that is still up if the activity closes before the response
        // arrives.
        dismissWaitingScreen();
    }

    private void addOpticalPowerDetails(LanEdgeOntInfo ontInfo) {
        // Each power row gets a third argument from VersionUtils.isValueOutOfRange, using the
        // reading with the device's min and max, each paired with a fixed number: 0.5 and 5.0 for
        // transmit, -27.0 and -8.0 for receive.
        detailList.add(new DetailContent(getString(R.string.tx_optical_power),
                ontInfo.getTxPower() + getString(R.string.unit_dBm),
                VersionUtils.isValueOutOfRange(ontInfo.getTxPower(),
                        ontInfo.getTxPowerMin(), 0.5,
                        ontInfo.getTxPowerMax(), 5.0)));
        detailList.add(new DetailContent(getString(R.string.dx_optical_power),
                ontInfo.getRxPower() + getString(R.string.unit_dBm),
                VersionUtils.isValueOutOfRange(ontInfo.getRxPower(),
                        ontInfo.getRxPowerMin(), -27.0,
                        ontInfo.getRxPowerMax(), -8.0)));
    }

    private void addOntDetails(LanEdgeOntInfo ontInfo) {
        detailList.add(new DetailContent(getString(R.string.ap_more_info_port_index),
                ontInfo.getPortIndex()));
        detailList.add(new DetailContent(getString(R.string.ap_more_info_ONT_ID),
                ontInfo.getOntId()));
        detailList.add(new DetailContent(getString(R.string.ap_more_info_SN),
                ontInfo.getSn()));
        // The run state is compared with "online" after lowercasing in Locale.ENGLISH, so "ONLINE"
        // also matches. Any other non-null value is shown as offline.
        if (ontInfo.getRunState() == null) {
            detailList.add(new DetailContent(getString(R.string.ap_more_info_run_state), EMPTY_VALUE));
        } else {
            detailList.add(new DetailContent(getString(R.string.ap_more_info_run_state),
                    getString("online".equals(ontInfo.getRunState().getValue()
                            .toLowerCase(Locale.ENGLISH)) ? R.string.online : R.string.offline)));
        }

        if (ontInfo.getConfigState() == null) {
            detailList.add(new DetailContent(getString(R.string.ap_more_info_config_state), EMPTY_VALUE));
        } else {
            detailList.add(new DetailContent(getString(R.string.ap_more_info_config_state),
                    getString(getConfigStateText(ontInfo.getConfigState().getValue()))));
        }

        if (ontInfo.getMatchState() == null) {
            detailList.add(new DetailContent(getString(R.string.ap_more_info_match_state), EMPTY_VALUE));
        } else {
            detailList.add(new DetailContent(getString(R.string.ap_more_info_match_state),
                    getString(getMatchStateText(ontInfo.getMatchState().getValue()))));
        }
        // Units are appended to the raw text, so a placeholder distance shows as "--m" and
        // placeholder usage as "--%".
        detailList.add(new DetailContent(getString(R.string.ap_more_info_ONT_distance),
                ontInfo.getOntDistance() + "m"));
        detailList.add(new DetailContent(getString(R.string.ap_more_info_ONT_last_distance),
                ontInfo.getOntLastDistance() + "m"));
        detailList.add(new DetailContent(getString(R.string.ap_more_info_last_down_cause),
                getLastDownCauseText(ontInfo.getLastDownCause())));
        // The three event times are passed through DateUtils to convert them from UTC to local
        // time.
        detailList.add(new DetailContent(getString(R.string.ap_more_info_last_up_time),
                DateUtils.convertUtcToLocal(ontInfo.getLastUpTime())));
        detailList.add(new DetailContent(getString(R.string.ap_more_info_last_down_time),
                DateUtils.convertUtcToLocal(ontInfo.getLastDownTime())));
        detailList.add(new DetailContent(getString(R.string.ap_more_info_last_dying_gasp_time),
                DateUtils.convertUtcToLocal(ontInfo.getLastDyingGaspTime())));
        detailList.add(new DetailContent(getString(R.string.memory_usage),
                ontInfo.getMemoryOccupation() + "%"));
        detailList.add(new DetailContent(getString(R.string.cpu_usage),
                ontInfo.getCpuOccupation() + "%"));
        detailList.add(new DetailContent(getString(R.string.ap_more_info_CPU_temperature),
                ontInfo.getCpuTemperature() + "\u2103"));
        // The power rows come last in the list.
        addOpticalPowerDetails(ontInfo);
    }
}
