/*
 * Shows the 2.4G and 5G networks and a switch that combines them into one dual-band network, fed
 * by the activity-scoped WifiStateNotifier. Each dual-band emission replaces the cached band infos
 * and flags and rebuilds the rows. Turning the switch on first asks the user to align differing
 * VLAN ids; otherwise it asks which band's settings to apply, and the view model is called with
 * that band. Failure events reset or flip sphyCheck together with the switch and then show a
 * toast. On creation it also checks, only for 2.4G-only devices, whether an access point is
 * attached, and shows a tip if none is.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.WifiSettingUtils;
import com.huawei.netopen.homenetwork.common.view.ChoiceDialog;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.SwitchButton;
import com.huawei.netopen.homenetwork.homenetwork.RefreshScrollView;
import com.huawei.netopen.homenetwork.ont.wifisetting.detail.WifiDetailActivity;
import com.huawei.netopen.homenetwork.ont.wifisetting.view.WifiItemHolder;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DualbandCombineStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.WifiStateNotifier;

public class DualBandWifiSettingFragment extends Fragment {
    /**
     * Key under which the refresh listener is registered.
     */
    private static final String TAG = DualBandWifiSettingFragment.class.getName();

    private LinearLayout dualBandLayout;
    private SwitchButton sphySwitch;
    private LinearLayout wifiInfoLayout;
    private LinearLayout sphySwitchLayout;
    private RefreshScrollView refreshScrollView;
    private View tipLayout;
    private TextView wifiTipsText;
    private WifiInfo wifiInfo5g;
    private WifiInfo wifiInfo24g;
    /**
     * Local copy of the combine state: set from each emission and by the switch, reset by dialog
     * cancels and error events, and stamped onto the data passed to the detail screen on an SSID
     * tap.
     */
    private boolean sphyCheck;
    private boolean supportSphy;
    private WifiStateNotifier viewModel;
    /**
     * Read from the activity intent and used only by the 2.4G-only tip check.
     */
    private SystemInfo systemInfo;

    public DualBandWifiSettingFragment() {
        super(R.layout.fragment_dual_band_wifi_setting_wefttr);
    }

    private void setSwitchListener() {
        // Each toggle records the new state and then starts the combine flow for it.
        sphySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sphyCheck = isChecked;
            setDualBandCombine(isChecked);
        });
    }


    private void observeViewModel() {
        // getActivity is dereferenced without a check, so this must run while attached, which
        // holds from onViewCreated on.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            systemInfo = intent.getParcelableExtra("system_info");
        }

        viewModel = new ViewModelProvider(requireActivity()).get(WifiStateNotifier.class);
        // refreshView reads the four fields set just above, so the assignments must come first.
        viewModel.getDualBandInfo().observe(getViewLifecycleOwner(), data -> {
            wifiInfo5g = data.getWifiInfo5g();
            wifiInfo24g = data.getWifiInfo24g();
            supportSphy = data.isSupportSphy();
            sphyCheck = data.isSphyCheck();
            refreshScrollView.onRefreshComplete();
            refreshView();
        });
        viewModel.getRefreshState().observe(getViewLifecycleOwner(), s -> refreshScrollView.onRefreshComplete());
        // A toggle event always opens the band dialog in enable mode.
        viewModel.getDualBandToggleEvent().observe(getViewLifecycleOwner(), event -> {
            showDualBandDialog(true);
        });
        viewModel.getSetErrorEvent().observe(getViewLifecycleOwner(), result -> {
            // A set error always leaves the switch, and the combine state, off.
            sphySwitch.setChecked(sphyCheck = false);
            showSetResult(result);
        });
        // Requests data with the flag true, unlike pull-to-refresh, which passes false.
        viewModel.getForceCombineEvent().observe(getViewLifecycleOwner(), event -> {
            viewModel.requestData(true);
        });
        // Flips the field and the switch together: if the attempt turned combining on, both go
        // back to off.
        viewModel.getSphyToggleEvent().observe(getViewLifecycleOwner(), result -> {
            // revert toggle
            sphySwitch.setChecked(sphyCheck = !sphyCheck);
            showSetResult(result);
        });
        // Redraws from the cached infos first, so the rows show the state from before the failed
        // change.
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), result -> {
            refreshView();
            showSetResult(result);
        });
    }

    /**
     * 仅支持2.4G频段时，查询下挂设备，没有在线的AP设备则显示提示
     */
    private void checkDualBandTip() {
        // Returns at once unless the system info reports exactly 2.4G; with no system_info extra
        // nothing is queried.
        if (systemInfo == null || !"2.4G".equals(systemInfo.getWiFiBands())) {
            return;
        }
        // The stored mac value is the key for the device-list query.
        String mac = PreferenceStore.getString("mac");
        ModuleFactory.getSDKService().queryLanDeviceListEx(mac, new Callback<List<LanDevice>>() {
            @Override
            public void handle(List<LanDevice> lanDevices) {
                // The user may have left the screen before the answer came.
                if (!isAdded()) {
                    return;
                }
                if (lanDevices != null && !lanDevices.isEmpty()) {
                    for (LanDevice device : lanDevices) {
                        // The first matching device hides the tip and ends the loop: any AP, or a
                        // non-local router that is online. A null or empty list falls through and
                        // shows the tip.
                        if (device.isAp() || (CommonUtil2.isNonLocalRouter(device.isAp(), device.getApDeviceType()) && device.isOnline())) {
                            tipLayout.setVisibility(View.GONE);
                            return;
                        }
                    }
                }
                // 没有符合条件的AP设备时显示提示
                tipLayout.setVisibility(View.VISIBLE);
                wifiTipsText.setText(Html.fromHtml("<font color='#E84026'>*</font>" + " &nbsp;"
                        + getString(R.string.optimize_wifi_24G_set_tip)));
            }

            @Override
            public void exception(ActionException e) {
                // A failed query is handled like finding no AP, so the tip is shown.
                Logger.error(TAG, "Failed to queryLanDeviceListEx ", e);
                if (!isAdded()) {
                    return;
                }
                tipLayout.setVisibility(View.VISIBLE);
                wifiTipsText.setText(Html.fromHtml("<font color='#E84026'>*</font>" + " &nbsp;"
                        + getString(R.string.optimize_wifi_24G_set_tip)));
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        findViews(view);
        setSwitchListener();
        // systemInfo is read inside observeViewModel, so checkDualBandTip must run after it; the
        // query's answer arrives later through the callback.
        observeViewModel();
        checkDualBandTip();
    }

    private void findViews(View view) {
        refreshScrollView = view.findViewById(R.id.rsv_wifi_list_refresh);
        refreshScrollView.addContentView(LayoutInflater.from(getContext()).
                inflate(R.layout.dual_band_wifi_settings_content, null));
        dualBandLayout = view.findViewById(R.id.ll_dual_band);
        // Hidden until the first data emission lets refreshView decide.
        dualBandLayout.setVisibility(View.INVISIBLE);
        sphySwitchLayout = view.findViewById(R.id.ll_sphy_switch);
        sphySwitch = view.findViewById(R.id.sb_sphy_switch);
        wifiInfoLayout = view.findViewById(R.id.ll_wifi_info);
        tipLayout = view.findViewById(R.id.tip_layout);
        wifiTipsText = view.findViewById(R.id.wifi_tips);
        refreshScrollView.setOnRefreshListener(TAG, () -> viewModel.requestData(false));
    }

    private String getVlanText(String vlanId) {
        // Empty or "0" VLAN ids show the unconfigured string; for example 0 shows that string and
        // 100 shows 100.
        return TextUtils.isEmpty(vlanId) || "0".equals(vlanId) ? getString(R.string.unconfig) : vlanId;
    }

    /**
     * The same mapping as the list screen: empty gives the generic failure text, -4 its own
     * message, anything else goes through ErrorCodeUtils.
     */
    private void showSetResult(String result) {
        if (TextUtils.isEmpty(result)) {
            SingleToastUtils.showToast(getContext(), getString(R.string.set_fail));
        } else if (TextUtils.equals(result, "-4")) {
            SingleToastUtils.showToast(getContext(), getString(R.string.toast_error_4));
        } else {
            SingleToastUtils.showToast(getContext(), ErrorCodeUtils.getErrorMessageByCode(result));
        }
    }

    private void refreshView() {
        // The switch is only shown checked when combining is supported.
        dualBandLayout.setVisibility(supportSphy ? View.VISIBLE : View.GONE);
        sphySwitch.setChecked(supportSphy && sphyCheck);
        // Rows are rebuilt from scratch on each call, 2.4G first and then 5G.
        if (wifiInfoLayout.getChildCount() != 0) {
            wifiInfoLayout.removeAllViews();
        }

        if (null != wifiInfo24g) {
            addWifiItem(wifiInfo24g);
        }

        if (null != wifiInfo5g) {
            addWifiItem(wifiInfo5g);
        } else {
            // With no 5G info there is nothing to combine, so the switch row and the switch are
            // hidden.
            sphySwitchLayout.setVisibility(View.GONE);
            sphySwitch.setVisibility(View.GONE);
        }

        if (wifiInfo24g == null && wifiInfo5g == null) {
            Logger.error(TAG, "refreshView failed, wifiInfo is null");
        }
    }

    /**
     * Lists both SSIDs as subtitles and reads both band infos, so both must be non-null. Item 0
     * sends the 2.4G info with SSID index 1; any other item sends the 5G info with the device's 5G
     * index, each along with enable.
     */
    private void showDualBandDialog(final boolean enable) {
        String text = enable ? getString(R.string.dual_frequency_enable_tip) : getString(R.string.dual_frequency_disable_tip);
        String[] rooms = new String[]{wifiInfo24g.getSsid(), wifiInfo5g.getSsid()};
        CharSequence[] items = new CharSequence[]{getText(R.string.wifi_24g), getText(R.string.wifi_5g)};
        new ChoiceDialog.Builder(getContext()).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int itemIndex) {
                if (itemIndex == 0) {
                    viewModel.setWifiConfig(WifiSettingUtils.copyWifiInfo(wifiInfo24g), 1, enable);
                } else {
                    viewModel.setWifiConfig(WifiSettingUtils.copyWifiInfo(wifiInfo5g),
                            DeviceAccessUtils.get5gSsidIndex(), enable);
                }
            }

            @Override
            public void cancel() {
                // Cancel puts the switch, and the combine state the band screens get, back to where
                // it was before the user's change.
                sphySwitch.setChecked(sphyCheck = !enable);
            }
        }).setItems(items, 0).setSubTitles(rooms).setTextColorRes(R.color.theme_blue_v3).
                setMessage(text).setTitle(com.huawei.sdc.R.string.notice).setPositiveText(
                R.string.confirm).setNegativeText(R.string.cancel).create().show();
    }

    /**
     * Picking 2.4G sends the 5G info with the 2.4G VLAN id and picking 5G does the reverse, so the
     * chosen band's VLAN wins: with 2.4G on 10 and 5G on 20, item 0 sets 5G to 10.
     */
    private void showVlanDialog(final boolean enable) {
        String text = getString(R.string.dual_band_vlanid_different_tip);
        CharSequence[] items = new CharSequence[]{getText(R.string.wifi_24g), getText(R.string.wifi_5g)};
        String[] vlanIds = new String[]{getVlanText(wifiInfo24g.getVlanId()), getVlanText(wifiInfo5g.getVlanId())};
        new ChoiceDialog.Builder(getContext()).
                setItemListener(new CommonDialog.DialogChoiceListener() {
                    @Override
                    public void onItemSelected(int itemIndex) {
                        if (itemIndex == 0) {
                            viewModel.setWifiVlan(WifiSettingUtils.copyWifiInfo(wifiInfo5g),
                                    wifiInfo24g.getVlanId());
                        } else {
                            viewModel.setWifiVlan(WifiSettingUtils.copyWifiInfo(wifiInfo24g),
                                    wifiInfo5g.getVlanId());
                        }
                    }

                    @Override
                    public void cancel() {
                        // This dialog is only opened with enable true, so cancel unchecks the
                        // switch and sets sphyCheck to false.
                        sphySwitch.setChecked(sphyCheck = !enable);
                    }
                }).setItems(items, 0).setSubTitles(vlanIds).setTextColorRes(R.color.theme_blue_v3).setMessage(text).
                setTitle(com.huawei.sdc.R.string.notice).setPositiveText(R.string.confirm).
                setNegativeText(R.string.cancel).create().show();
    }

    private void setDualBandCombine(final boolean enable) {
        // Both bands must be known before either dialog can open, since the dialogs read both
        // infos.
        if (wifiInfo24g == null) {
            Logger.error(TAG, "setDualBandCombine: mWifiInfo24g == null");
            return;
        }
        if (wifiInfo5g == null) {
            Logger.error(TAG, "setDualBandCombine: mWifiInfo5g == null");
            return;
        }
        // Only enabling compares VLAN ids; equal ids, both null included, go straight to the band
        // dialog, and disabling always goes there.
        if (enable && !TextUtils.equals(wifiInfo24g.getVlanId(), wifiInfo5g.getVlanId())) {
            showVlanDialog(true);
        } else {
            showDualBandDialog(enable);
        }
    }

    private void addWifiItem(WifiInfo wifiInfo) {
        final WifiItemHolder wifiItemHolder = new WifiItemHolder();
        wifiItemHolder.inflate(getLayoutInflater(), wifiInfoLayout);
        wifiItemHolder.bind(viewModel, wifiInfo);
        wifiItemHolder.setOnSsidClickListener((ssidType, data) -> {
            // The detail screen gets the current combine state stamped on the tapped data, plus
            // true as the third argument, unlike the list screen's false.
            data.setDualbandCombine(sphyCheck ? DualbandCombineStatus.DUALBAND_COMBINE_ON : DualbandCombineStatus.DUALBAND_COMBINE_OFF);
            WifiDetailActivity.start(getActivity(), data, true);
        });
        wifiInfoLayout.addView(wifiItemHolder.getRootView());
    }
}
