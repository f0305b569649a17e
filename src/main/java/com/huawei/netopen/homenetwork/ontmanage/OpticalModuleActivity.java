/*
 * Shows optical-module readings for the device whose MAC is stored under the "mac" preference.
 * loadData starts two independent query chains. One gets system info and, only for uplink types 4
 * to 7, then the uplink info. The other gets LAN PON physical info. Each callback path ends with
 * one onLoadStep call, which dismisses the waiting screen after the second chain ends and shows
 * statusLayout only when neither chain produced data. The build*Module methods turn each raw text
 * reading into an OpticalModule row: level 2 if the value lies in range and 1 otherwise, with a
 * "--" placeholder row when the reading is missing or unparseable.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.linkquality.OpticalItemFactory;
import com.huawei.netopen.homenetwork.ontmanage.model.OpticalModule;
import com.huawei.netopen.homenetwork.ontmanage.model.PonModule;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanPONPhysicalInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PonInformation;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.OpticalDeviceAdapter;
import unnamed.PonModuleAdapter;
import com.huawei.netopen.common.util.Logger;
import unnamed.StatusBarUtil;
import unnamed.PreferenceStore;
import unnamed.OpticalThresholds;

public class OpticalModuleActivity extends UIActivity {
    private static final String TAG = OpticalModuleActivity.class.getSimpleName();

    /**
     * A power reading of exactly this text is treated as no reading and gets the placeholder row.
     */
    private static final String EMPTY_INF_TEXT = "-inf";

    private static final String EMPTY_VALUE_TEXT = "--";

    /**
     * getUpLink is compared as text, so only "4" to "7" match; null or any other value skips the
     * uplink query.
     */
    private static final List<String> UPLINK_TYPES =
            Arrays.asList(String.valueOf(4), String.valueOf(5),
                    String.valueOf(6), String.valueOf(7));

    private String macAddress;

    /**
     * Counts finished query chains; reset to 0 only in loadData.
     */
    private int loadedCount;

    private ListView ponListView, txListView;

    private TextView opticalTextView;

    private LinearLayout statusLayout;

    /**
     * Both flags start true, so statusLayout stays hidden until both chains have reported no data.
     */
    private boolean uplinkAvailable = true;

    private boolean ponInfoAvailable = true;

    @Override
    protected void setupStatusBar(int background, boolean darkStatusBar, boolean useStatusBarColor) {
        // Ignores all three parameters and always applies the gray background color.
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Read once; all three queries use this MAC.
        macAddress = PreferenceStore.getString("mac");

        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_optical_module;
    }

    /**
     * Level range comes from the device's min and max text, falling back to the OpticalThresholds
     * TX constants when either cannot be parsed. An unparseable current is checked as
     * TX_POWER_DEFAULT but is still shown as its raw text. Example: current "2", min null, max "7"
     * checks 2 against TX_POWER_MIN to 7.
     */
    private OpticalModule buildTxPowerModule(String current, String min, String max) {
        if (EMPTY_INF_TEXT.equals(current) || TextUtils.isEmpty(current)) {
            return new OpticalModule(EMPTY_VALUE_TEXT, getString(R.string.tx_optical_power), toStatusLevel(false),
                    OpticalItemFactory.getIconRes(R.string.tx_optical_power));
        }
        int level = rangeStatusLevel(OpticalItemFactory.parseDoubleOrDefault(min, OpticalThresholds.TX_POWER_MIN),
                OpticalItemFactory.parseDoubleOrDefault(max, OpticalThresholds.TX_POWER_MAX),
                OpticalItemFactory.parseDoubleOrDefault(current, OpticalThresholds.TX_POWER_DEFAULT));
        String value = current + getString(R.string.unit_dBm);
        return new OpticalModule(value, getString(R.string.tx_optical_power), level,
                OpticalItemFactory.getIconRes(R.string.tx_optical_power));
    }

    /**
     * Builds one PonModule per port with six rows in a fixed order; the caller has already ruled
     * out a null or empty list.
     */
    private void showPonModules(List<LanPONPhysicalInfo> ponInformationList) {
        ponListView.setVisibility(View.VISIBLE);
        List<PonModule> result = new ArrayList<>();
        for (LanPONPhysicalInfo info : ponInformationList) {
            List<OpticalModule> modules = new ArrayList<>();
            // The enum constant's name is passed, so the text matched below is "ON" or "OFF".
            modules.add(buildPortStateModule(info.getPortState().name()));
            modules.add(buildLaserStateModule(info.getLaserState()));
            modules.add(buildAltTxPowerModule(info.getTxPower(), info.getTxPowerMin(), info.getTxPowerMax()));
            modules.add(buildVoltageModule(info.getVottage()));
            modules.add(buildCurrentModule(info.getCurrent()));
            modules.add(buildTemperatureModule(info.getTemperature()));

            result.add(new PonModule(info.getPortIndex(), modules));
        }
        PonModuleAdapter adapter = new PonModuleAdapter(this, result);
        ponListView.setAdapter(adapter);
    }

    /**
     * Example: "12.5" lies in range and gives level 2, while "95" gives level 1. Both are shown as
     * the raw text plus the mA unit.
     */
    private OpticalModule buildCurrentModule(String current) {
        if (TextUtils.isEmpty(current) || !isNumber(current)) {
            return new OpticalModule(EMPTY_VALUE_TEXT + getString(R.string.flow_unit_mA),
                    getString(R.string.working_current), toStatusLevel(false),
                    OpticalItemFactory.getIconRes(R.string.working_current));
        }
        // Empty or non-numeric text is shown as the placeholder above. The range
        // is 0 to 90 inclusive.
        int levelCa = rangeStatusLevel(0, 90, Double.parseDouble(current));
        String valueCa = current + getString(R.string.flow_unit_mA);
        return new OpticalModule(valueCa, getString(R.string.working_current), levelCa,
                OpticalItemFactory.getIconRes(R.string.working_current));
    }

    /**
     * The match is exact and case-sensitive; null or any other text gives an unknown row at level
     * 1.
     */
    private OpticalModule buildLaserStateModule(String laserState) {
        if ("Normal".equals(laserState)) {
            return new OpticalModule(getString(R.string.normal), getString(R.string.pon_laser_state),
                    toStatusLevel(true), OpticalItemFactory.getIconRes(R.string.pon_laser_state));
        } else if ("Fail".equals(laserState)) {
            return new OpticalModule(getString(R.string.failed), getString(R.string.pon_laser_state),
                    toStatusLevel(false), OpticalItemFactory.getIconRes(R.string.pon_laser_state));
        }
        return new OpticalModule(getString(R.string.str_unknown), getString(R.string.pon_laser_state),
                toStatusLevel(false), OpticalItemFactory.getIconRes(R.string.pon_laser_state));
    }

    /**
     * The unknown row uses the str_unknown icon instead of the port-state icon used by the other
     * two rows.
     */
    private OpticalModule buildPortStateModule(String portState) {
        if ("ON".equals(portState)) {
            return new OpticalModule(getString(R.string.online), getString(R.string.pon_port_state),
                    toStatusLevel(true), OpticalItemFactory.getIconRes(R.string.pon_port_state));
        } else if ("OFF".equals(portState)) {
            return new OpticalModule(getString(R.string.offline), getString(R.string.pon_port_state),
                    toStatusLevel(false), OpticalItemFactory.getIconRes(R.string.pon_port_state));
        }
        return new OpticalModule(getString(R.string.str_unknown), getString(R.string.pon_port_state),
                toStatusLevel(false), OpticalItemFactory.getIconRes(R.string.str_unknown));
    }

    private OpticalModule buildVoltageModule(String voltage) {
        if (TextUtils.isEmpty(voltage) || !isNumber(voltage)) {
            return new OpticalModule(EMPTY_VALUE_TEXT + getString(R.string.flow_unit_mV),
                    getString(R.string.operating_voltage), toStatusLevel(false),
                    OpticalItemFactory.getIconRes(R.string.operating_voltage));
        }
        // The reported voltage is in volts; it is shown in millivolts
        double voltageValue = Double.parseDouble(voltage) * 1000;
        int levelVol = rangeStatusLevel(3100, 3500, voltageValue);
        String valueVol = voltageValue + getString(R.string.flow_unit_mV);
        return new OpticalModule(valueVol, getString(R.string.operating_voltage), levelVol,
                OpticalItemFactory.getIconRes(R.string.operating_voltage));
    }

    /**
     * Example: "-10" is at the inclusive lower bound and gives level 2; "86" gives level 1. The
     * text is shown as received.
     */
    private OpticalModule buildTemperatureModule(String temperature) {
        if (TextUtils.isEmpty(temperature) || !isNumber(temperature)) {
            return new OpticalModule(EMPTY_VALUE_TEXT + getString(R.string.flow_speed_temperature),
                    getString(R.string.temperature), toStatusLevel(false),
                    OpticalItemFactory.getIconRes(R.string.temperature));
        }
        // The range is -10 to 85 inclusive. Non-numeric text is shown as the placeholder above.
        return new OpticalModule(temperature + getString(R.string.flow_speed_temperature),
                getString(R.string.temperature), rangeStatusLevel(-10, 85, Double.valueOf(temperature)),
                OpticalItemFactory.getIconRes(R.string.temperature));
    }

    // Two queries run in parallel; the waiting screen closes once both have returned
    private synchronized void onLoadStep() {
        // Example: the first finished chain brings the count to 1 and the waiting screen stays;
        // the second brings it to 2 and dismisses it.
        if (++loadedCount >= 2) {
            dismissWaitingScreen();
        }
        // Runs after every step. After the first step the other chain's flag is still true, so
        // statusLayout can only appear once both chains report nothing.
        updateStatusVisibility();
    }

    private void initViews() {
        TextView textView = findViewById(R.id.iv_top_title);
        textView.setText(R.string.optical_module_information);
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());

        opticalTextView = findViewById(R.id.tv_optical_module);
        txListView = findViewById(R.id.gv_optocal_module);
        ponListView = findViewById(R.id.pon_module);
        // Hidden until data arrives; showOpticalModules and showPonModules each make their own
        // views visible.
        opticalTextView.setVisibility(View.GONE);
        txListView.setVisibility(View.GONE);
        ponListView.setVisibility(View.GONE);
        statusLayout = findViewById(R.id.tv_ont_support);
        showLoadingScreen();

        loadData();
    }

    private void queryPonPhysicalInfo() {
        ModuleFactory.getSDKService()
                .queryLanPONPhysicalInfo(macAddress, null, new Callback<List<LanPONPhysicalInfo>>() {
                    @Override
                    public void handle(List<LanPONPhysicalInfo> ponInfoList) {
                        // A null or empty list counts as no PON data, and no list is shown.
                        if (ponInfoList == null || ponInfoList.isEmpty()) {
                            ponInfoAvailable = false;
                        } else {
                            ponInfoAvailable = true;
                            showPonModules(ponInfoList);
                        }
                        // Called after the flag is set, so updateStatusVisibility sees this
                        // chain's result.
                        onLoadStep();
                    }

                    @Override
                    public void exception(ActionException e) {
                        ponInfoAvailable = false;
                        onLoadStep();
                        Logger.error(TAG, "getLanPONPhysicalInfo failed=%s", e);
                    }
                });
    }

    private void querySystemInfo() {
        ModuleFactory.getSDKService().getSystemInfo(macAddress, new Callback<SystemInfo>() {
            @Override
            public void handle(SystemInfo systemInfo) {
                // When the uplink query is made, this chain's onLoadStep call moves into that
                // query's callbacks.
                if (systemInfo != null && UPLINK_TYPES.contains(systemInfo.getUpLink())) {
                    queryUplinkInfo();
                } else {
                    uplinkAvailable = false;
                    onLoadStep();
                }
            }

            @Override
            public void exception(ActionException e) {
                uplinkAvailable = false;
                onLoadStep();
                Logger.error(TAG, "Failed to getSystemInfo=%s ", e);
            }
        });
    }

    private void loadData() {
        loadedCount = 0;
        querySystemInfo();
        queryPonPhysicalInfo();
    }

    private void queryUplinkInfo() {
        ModuleFactory.getSDKService().getUplinkInfo(macAddress, new Callback<UpLinkInfo>() {
            @Override
            public void handle(UpLinkInfo upLinkInfo) {
                // The uplink rows are shown only if at least one of five readings is present.
                if (upLinkInfo != null && hasOpticalInfo(upLinkInfo.getOpticalModule())) {
                    uplinkAvailable = true;
                    showOpticalModules(upLinkInfo.getOpticalModule());
                } else {
                    uplinkAvailable = false;
                }
                onLoadStep();
            }

            @Override
            public void exception(ActionException e) {
                uplinkAvailable = false;
                onLoadStep();
                Logger.error(TAG, "getUplinkInfo failed=%s", e);
            }
        });
    }

    private void updateStatusVisibility() {
        runOnUiThread(() -> {
            // statusLayout becomes visible only when both flags are false.
            if (uplinkAvailable || ponInfoAvailable) {
                statusLayout.setVisibility(View.GONE);
            } else {
                statusLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns true if any of current, rx power, temperature, tx power or voltage is non-null; min
     * and max fields are not checked, and an empty string counts as present.
     */
    private boolean hasOpticalInfo(PonInformation ponInformation) {
        if (ponInformation == null) {
            return false;
        }
        String[] items = {ponInformation.getCurrent(), ponInformation.getRxPower(), ponInformation.getTemperature(),
                ponInformation.getTxPower(), ponInformation.getVottage()};
        for (String item : items) {
            if (item != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to -27 and -8 for unparseable bounds and to 0 for an unparseable current, which
     * lies outside that range and so gives level 1. Example: "-20" gives level 2 and "-30" gives
     * level 1.
     */
    private OpticalModule buildRxPowerModule(String current, String min, String max) {
        if (EMPTY_INF_TEXT.equals(current) || TextUtils.isEmpty(current)) {
            return new OpticalModule(EMPTY_VALUE_TEXT, getString(R.string.dx_optical_power), toStatusLevel(false),
                    OpticalItemFactory.getIconRes(R.string.dx_optical_power));
        }
        int level = rangeStatusLevel(OpticalItemFactory.parseDoubleOrDefault(min, -27),
                OpticalItemFactory.parseDoubleOrDefault(max, -8),
                OpticalItemFactory.parseDoubleOrDefault(current, 0));
        String value = current + getString(R.string.unit_dBm);
        return new OpticalModule(value, getString(R.string.dx_optical_power), level,
                OpticalItemFactory.getIconRes(R.string.dx_optical_power));
    }

    /**
     * Same checks as buildTxPowerModule but with the LAN_TX_POWER fallbacks; this is the version
     * used for the PON port rows.
     */
    private OpticalModule buildAltTxPowerModule(String current, String min, String max) {
        if (EMPTY_INF_TEXT.equals(current) || TextUtils.isEmpty(current)) {
            return new OpticalModule(EMPTY_VALUE_TEXT, getString(R.string.tx_optical_power), toStatusLevel(false),
                    OpticalItemFactory.getIconRes(R.string.tx_optical_power));
        }
        int level = rangeStatusLevel(OpticalItemFactory.parseDoubleOrDefault(min, OpticalThresholds.LAN_TX_POWER_MIN),
                OpticalItemFactory.parseDoubleOrDefault(max, OpticalThresholds.LAN_TX_POWER_MAX),
                OpticalItemFactory.parseDoubleOrDefault(current, OpticalThresholds.LAN_TX_POWER_DEFAULT));
        String value = current + getString(R.string.unit_dBm);
        return new OpticalModule(value, getString(R.string.tx_optical_power), level,
                OpticalItemFactory.getIconRes(R.string.tx_optical_power));
    }

    /**
     * The uplink list has five rows in a fixed order and no port-state or laser rows.
     */
    private void showOpticalModules(PonInformation ponInformation) {
        txListView.setVisibility(View.VISIBLE);
        opticalTextView.setVisibility(View.VISIBLE);
        List<OpticalModule> result = new ArrayList<>();
        result.add(buildTxPowerModule(ponInformation.getTxPower(), ponInformation.getTxPowerMin(),
                ponInformation.getTxPowerMax()));
        result.add(buildRxPowerModule(ponInformation.getRxPower(), ponInformation.getRxPowerMin(),
                ponInformation.getRxPowerMax()));
        result.add(buildVoltageModule(ponInformation.getVottage()));
        result.add(buildCurrentModule(ponInformation.getCurrent()));
        result.add(buildTemperatureModule(ponInformation.getTemperature()));
        OpticalDeviceAdapter adapter = new OpticalDeviceAdapter(this, result);
        txListView.setAdapter(adapter);
    }

    /**
     * Both bounds are inclusive. A NaN value passes isNumber but fails both comparisons, so it
     * gives level 1.
     */
    private int rangeStatusLevel(double min, double max, double thresholdA) {
        return toStatusLevel(thresholdA >= min && thresholdA <= max);
    }

    // 2 marks a value in range, 1 one out of range
    private int toStatusLevel(boolean status) {
        return status ? 2 : 1;
    }

    /**
     * Accepts anything Double.parseDouble accepts, such as "1e3", " 12 " or "NaN". Callers check
     * TextUtils.isEmpty first, since null throws NullPointerException, which this catch does not
     * handle.
     */
    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
