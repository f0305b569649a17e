/*
 * Shows and edits the Wi-Fi settings of a gateway's 2.4G and 5G bands as a list of bar rows.
 * onCreateContent reads the advanced mode flag and gateway id, binds views and listeners, and
 * loads WifiData through WifiSettingController. It also starts two asynchronous lookups, one for
 * LAN devices and one for searched gateways. Each load stores the data in wifiData, and
 * updateWifiViews then rebuilds every row in wifiInfoLayout; each row is tagged with its BarType
 * so clicks and switch changes can be routed by that tag. Switch changes call the controller and
 * flip the switch back on error, while the detail and password screens are opened for a result
 * that triggers a reload.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.WifiSettingUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.SwitchButton;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ont.wifisetting.pojo.BarType;
import com.huawei.netopen.homenetwork.ont.wifisetting.view.ExpandLinearLayout;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcsMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import unnamed.BarItemConfig;
import unnamed.DeviceContext;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import org.apache.commons.lang3.StringUtils;
import unnamed.WifiSettingController;

/**
 * Implements View.OnClickListener only for bar rows that have no switch, since createBarItem
 * registers this activity on those rows alone.
 */
public class WifiSettingNewActivity extends UIActivity implements View.OnClickListener {
    /**
     * Values sent as the "type" extra to WifiDetailSettingActivity; openDetailSetting also checks
     * TYPE_BANDWIDTH to add the "Standard" extra.
     */
    private static final int TYPE_ENCRYPTION = 1;
    private static final int TYPE_CHANNEL = 2;
    private static final int TYPE_BANDWIDTH = 3;
    private static final int TYPE_MODE = 4;
    /**
     * Request code for the password screen; onActivityResult also accepts 49, the code
     * openDetailSetting uses for the detail screen.
     */
    private static final int REQUEST_CODE_PWD_SETTING = 1000;
    /**
     * Hide rows get 60dp instead of the usual 50dp because fillChannelView puts a tip line under
     * their title.
     */
    private static final int HIDE_BAR_HEIGHT_DP = 60;
    private static final int BAR_HEIGHT_DP = 50;
    /**
     * SSID index of the 2.4G band; the 5G index is not a constant and is read from
     * DeviceAccessUtils.get5gSsidIndex() each time it is needed.
     */
    private static final int INDEX_24G = 1;
    /**
     * Band keys that tag groups in wifiInfoLayout; BAND_24G is also compared with
     * SystemInfo.getWiFiBands() in queryLanDevices.
     */
    private static final String BAND_24G = "2.4G";
    private static final String BAND_5G = "5G";
    private static final int SEPARATOR_HEIGHT_DP = 8;
    private static final String TAG = WifiSettingNewActivity.class.getSimpleName();
    /**
     * Stays null until the first successful load; the bar handlers read it without a null check,
     * and they can only run once rows exist, which happens after a load.
     */
    private WifiData wifiData;
    private ExpandLinearLayout wifiInfoLayout;
    private SystemInfo systemInfo;
    private LinearLayout sphySwitchLayout;
    private SwitchButton sphySwitch;
    private LinearLayout pwdSettingLayout;
    /**
     * Copies of the band infos, reassigned in updateWifiViews and onBarClicked; showSsidChooser
     * reads them and allows either one to be null.
     */
    private WifiInfo wifiInfo24g;
    private WifiInfo wifiInfo5g;
    private View divider;
    private LinearLayout tipLayout;
    private String gatewayId;
    private TextView tipsText;
    private boolean isAdvancedMode;
    /**
     * Last non-empty device MAC found by searchConnectedGateway; it stays null until that async
     * callback runs and is passed to child screens as it is.
     */
    private String connectedMac;


    /**
     * Binds the view fields; it must run before setListeners and initData, which use them.
     */
    private void initView() {
        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.wifi_setting);
        wifiInfoLayout = findViewById(R.id.ll_wifi_info);
        // Separator lines between items fill the width and are 8dp tall, drawn in the gray
        // background colour.
        wifiInfoLayout.setSeparateLineParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            CommonUtil2.dpToPx(this, SEPARATOR_HEIGHT_DP), R.color.gray_background_v3);
        sphySwitchLayout = findViewById(R.id.ll_sphy_switch);
        sphySwitch = findViewById(R.id.ssv_sphy_switch);
        pwdSettingLayout = findViewById(R.id.rl_pwd_setting);
        divider = findViewById(com.huawei.sdc.R.id.line);
        tipLayout = findViewById(R.id.tip_layout);
        tipsText = findViewById(R.id.wifi_tips);
    }
    /**
     * Reads the SystemInfo that start() puts under "system_info"; it is null if the activity was
     * launched without that extra, which queryLanDevices checks.
     */
    private void initData() {
        systemInfo = getIntent().getParcelableExtra("system_info");

        // Passes forceUpdate false; saveWifiSwitch is the only caller in this class that passes
        // true.
        loadWifiData(false);
    }

    private void setListeners() {
        // The shared password row opens the 2.4G password screen with fromSphy true;
        // updateWifiViews shows this row only when the sphy state is supported and the SSIDs are
        // the same.
        pwdSettingLayout.setOnClickListener(view -> openPwdSetting(INDEX_24G, true));
        sphySwitch.setOnCheckedChangeListener((button, isChecked) -> {
            // Under trial restriction the switch is put back to its previous state and no dialog
            // appears.
            if (CommonUtil2.isTrialRestricted(this)) {
                sphySwitch.setChecked(!isChecked);
                return;
            }
            // The checked state picks the dialog title, and the user then picks which band's SSID
            // to apply it to in showSsidChooser.
            showSsidChooser(isChecked ? getString(R.string.dual_frequency_enable_tip)
                : getString(R.string.dual_frequency_disable_tip), isChecked);
        });

    }

    /**
     * Gets gateways found by the SDK search; if several have a MAC, the last one in list order
     * wins, so for MACs [A, "", B] connectedMac becomes B.
     */
    private void searchConnectedGateway() {
        ModuleFactory.getSDKService().searchGateway(new Callback<List<SearchedUserGateway>>() {
            @Override
            public void exception(ActionException exception) {
                Logger.error(TAG, "queryConnectedOntMac exception=%s", exception.toString());
            }

            @Override
            public void handle(List<SearchedUserGateway> gateways) {
                // An empty result returns early and leaves connectedMac unchanged.
                if (gateways.isEmpty()) {
                    return;
                }
                for (SearchedUserGateway gateway : gateways) {
                    if (!StringUtils.isEmpty(gateway.getDeviceMac())) {
                        connectedMac = gateway.getDeviceMac();
                    }
                }
            }
        });
    }

    private void queryLanDevices() {
        // Runs only when the gateway reports bands exactly equal to "2.4G"; otherwise tipLayout
        // keeps its layout-defined visibility and text.
        if (systemInfo != null && BAND_24G.equals(systemInfo.getWiFiBands())) {
            ModuleFactory.getSDKService().queryLanDeviceListEx(gatewayId, new Callback<List<LanDevice>>() {
                @Override
                public void handle(List<LanDevice> lanDevices) {
                    // On success visibility depends on the device list; on failure the tip is
                    // always shown. The tip text is set the same way in both cases.
                    updateTipVisibility(lanDevices);
                    tipsText.setText(Html.fromHtml("<font color='#E84026'>*</font> &nbsp;"+ getString(R.string.optimize_wifi_24G_set_tip)));
                }

                @Override
                public void exception(ActionException e) {
                    Logger.error(TAG, "Failed to queryLanDeviceListEx ", e);
                    tipLayout.setVisibility(View.VISIBLE);
                    tipsText.setText(Html.fromHtml("<font color='#E84026'>*</font> &nbsp;"+ getString(R.string.optimize_wifi_24G_set_tip)));

                }
            });
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the password screen (1000) or the detail screen (49)
        // reloads; any other result is ignored.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_CODE_PWD_SETTING && requestCode != 49)) {
            return;
        }
        loadWifiData(false);
    }

    @Override public void onClick(View v) {
        // Clicks from views whose id is not R.id.rl_bar are ignored.
        if (v.getId() != R.id.rl_bar) {
            return;
        }
        // Under trial restriction a row click does nothing.
        if (CommonUtil2.isTrialRestricted(this)) {
            return;
        }
        onBarClicked(v);
    }

    /**
     * Stores the result in wifiData before calling updateWifiViews, because that method returns
     * early on null data and the row builders read wifiData. An error only shows a toast and
     * leaves the current rows in place.
     */
    private void loadWifiData(boolean forceUpdate) {
        WifiSettingController.getInstance().getWifiInfo(this, forceUpdate, new WifiSettingController.WifiResultListener() {
            @Override public void onDataReceived(WifiData data) {
                wifiData = data;
                updateWifiViews(data.isSupportSphy(), data.isSphyCheck());
            }

            @Override public void onError(String errorMessage) {
                SingleToastUtils.showToast(WifiSettingNewActivity.this, errorMessage);
            }
        });
    }

    /**
     * Hides the tip as soon as one device matches; a null or empty list shows it.
     */
    private void updateTipVisibility(List<LanDevice> list) {
        if (list != null && !list.isEmpty()) {
            for (LanDevice lanDevice : list) {
                // && binds tighter than ||, so a device with isAp true hides the tip even when
                // offline; a non-local router hides it only when online.
                if (lanDevice.isAp() || CommonUtil2.isNonLocalRouter(lanDevice.isAp(), lanDevice.getApDeviceType()) && lanDevice.isOnline()) {
                    tipLayout.setVisibility(View.GONE);
                    return;
                }
            }
        }
        tipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the 5G group when 5G info exists. The second argument is the showSamePsw value from
     * updateWifiViews and is used only as the last BarItemConfig argument of the password row.
     */
    private void add5gItems(boolean isSupportSphy, boolean isSameSSID) {
        if (wifiInfo5g != null) {
            // The sphy switch row is shown only when a 5G band exists and the sphy state is
            // supported; without 5G it is hidden.
            sphySwitchLayout.setVisibility(isSupportSphy ? View.VISIBLE : View.GONE);
            // The group is tagged BAND_5G, the same key that hideItems and toggleBand's
            // setCurrentItemTagAndState use later.
            wifiInfoLayout.addItem(OntDeviceUtil.isOtherOntType() ? 5:2, BAND_5G);
            addBar(getString(R.string.wifi_5g_enable), new BarItemConfig(false, false, true, true), BarType.SWITCH_5G);
            // The per-band password row uses the same condition as isShowDetail in
            // updateWifiViews: local login or the simulation flag.
            if (CommonUtil2.isLocalLogin() || PreferenceStore.getBooleanFlag("builtInHouseCoverageSimulation")) {
                addBar(getString(R.string.setting_wifi_name_and_passwd), new BarItemConfig(false, false, false, isSameSSID),
                    BarType.PASSWORD_5G);
            }
            addBar(getString(R.string.wifi_hide), new BarItemConfig(true, false, true, true), BarType.HIDE_5G);
            if (OntDeviceUtil.isOtherOntType()) {
                addBar(getString(R.string.wifi_channel), new BarItemConfig(true, true, false, true), BarType.CHANNEL_5G);
                addBar(getString(R.string.mode), new BarItemConfig(false, true, false, true), BarType.MODE_5G);
                addBar(getString(R.string.bandwidth), new BarItemConfig(false, true, false, true), BarType.BANDWIDTH_5G);
            }
            // A disabled 5G band has its group hidden; wifiData.getWifiInfo5g() is the same object
            // just stored in wifiInfo5g.
            if (!wifiData.getWifiInfo5g().isEnable()) {
                wifiInfoLayout.hideItems(BAND_5G);
            }
        } else {
            sphySwitchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The shared password row and the sphy switch are set before the null check, so they reflect
     * the flags even when there is no data yet.
     */
    private void updateWifiViews(boolean isSupportSphy, boolean isSameSSID) {
        boolean isShowDetail = CommonUtil2.isLocalLogin()
            || PreferenceStore.getBooleanFlag("builtInHouseCoverageSimulation");
        // For example, a local login with sphy supported and the same SSID shows the row; if any
        // of the three is false, the row is hidden.
        pwdSettingLayout.setVisibility(isShowDetail && isSupportSphy && isSameSSID ? View.VISIBLE :View.GONE);
        sphySwitch.setChecked(isSupportSphy && isSameSSID);
        if (wifiData == null) {
            return;
        }
        // Clears old rows and group items so that a reload rebuilds the list instead of appending
        // to it.
        if (wifiInfoLayout.getChildCount() != 0) {
            wifiInfoLayout.removeAllViews();
            wifiInfoLayout.clearItems();
        }
        // This is the opposite of the sphy part of the pwdSettingLayout condition, so it is false
        // only when sphy is supported and the SSID is the same; it is passed to each band's
        // password row.
        boolean showSamePsw = !isSupportSphy || !isSameSSID;
        wifiInfo24g = wifiData.getWifiInfo24g();
        wifiInfo5g = wifiData.getWifiInfo5g();
        // 2.4G rows are added before 5G rows, and that order sets the order on screen.
        add24gItems(isSupportSphy, showSamePsw);
        add5gItems(isSupportSphy, showSamePsw);
    }

    /**
     * Value text comes from WifiSettingUtils using the bar type, the current data and the advanced
     * mode flag; the BarType tag ties the text view to its row.
     */
    private void fillValueView(View item, BarItemConfig item_config, BarType barType) {
        TextView tvValue = item.findViewById(R.id.tv_value);
        tvValue.setText(WifiSettingUtils.getBarValue(this, barType, wifiData, isAdvancedMode));
        tvValue.setVisibility(item_config.isValueShown() ? View.VISIBLE : View.GONE);
        tvValue.setTag(barType);
    }

    /**
     * Entry point; the SystemInfo put here is the one initData reads back.
     */
    public static void start(Activity activity, SystemInfo systemInfo) {
        Intent intent = new Intent(activity, WifiSettingNewActivity.class);
        intent.putExtra("system_info", systemInfo);
        activity.startActivity(intent);
    }

    /**
     * gatewayId must be set and initData must have run before queryLanDevices, which uses
     * gatewayId and systemInfo.
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        isAdvancedMode = DeviceContext.getInstance().isAdvancedMode();
        gatewayId = BaseApplication.getInstance().getGatewayMac();
        initView();
        setListeners();
        initData();
        queryLanDevices();
        searchConnectedGateway();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_setting_new;
    }

    /**
     * Hide rows replace the channel value with a gray hint text; every other row shows its channel
     * value in the viewfinder_frame colour.
     */
    private void fillChannelView(View item, BarItemConfig item_config, BarType barType) {
        TextView tvChannel = item.findViewById(R.id.tv_channel);
        tvChannel.setText(WifiSettingUtils.getChannelValue(barType, wifiData));
        tvChannel.setVisibility(item_config.isChannelShown() ? View.VISIBLE : View.GONE);
        if (barType == BarType.HIDE_24G || barType == BarType.HIDE_5G) {
            tvChannel.setText(getString(R.string.wifi_hide_tip));
            tvChannel.setTextColor(getResources().getColor(R.color.text_gray));
        } else {
            tvChannel.setTextColor(getResources().getColor(R.color.viewfinder_frame));
        }
    }


    // 创建并配置单个条目视图
    private View createBarItem(String barName, BarItemConfig item_config, BarType barType) {
        // Inflated with a null parent, so the row's layout params are set at the end from
        // createLayoutParams.
        View rlBarItem = LayoutInflater.from(this).inflate(R.layout.item_wifi_setting, null);
        int visibility = item_config.isItemShown() ? View.VISIBLE : View.GONE;
        rlBarItem.setVisibility(visibility);
        TextView tvName = rlBarItem.findViewById(R.id.tv_title);
        tvName.setText(barName);
        fillChannelView(rlBarItem, item_config, barType);
        fillValueView(rlBarItem, item_config, barType);
        bindNextIcon(rlBarItem, item_config, barType);
        bindSwitch(rlBarItem, item_config, barType);
        // Only the SYNCHRONIZE row drops its bottom line.
        rlBarItem.findViewById(R.id.v_line).setVisibility(barType == BarType.SYNCHRONIZE ? View.GONE : View.VISIBLE);
        rlBarItem.setTag(barType);
        // Rows with a switch act only through the switch; the others get this activity as their
        // click listener and reach onBarClicked.
        if (!item_config.isSwitchShown()) {
            rlBarItem.setOnClickListener(this);
        }
        RelativeLayout.LayoutParams layoutParams = createLayoutParams(barType);
        rlBarItem.setLayoutParams(layoutParams);
        return rlBarItem;
    }

    /**
     * Routes by the BarType tag that bindSwitch set on the switch; any other type does nothing.
     */
    private void onSwitchChanged(SwitchButton switchButton, boolean checked) {
        final BarType barType = (BarType) switchButton.getTag();
        switch (barType) {
            case SWITCH_24G:
                toggleBand(switchButton, checked, false);
                break;
            case SWITCH_5G:
                toggleBand(switchButton, checked, true);
                break;
            case HIDE_24G:
                setWifiHide(switchButton, INDEX_24G, checked);
                break;
            case HIDE_5G:
                setWifiHide(switchButton, DeviceAccessUtils.get5gSsidIndex(), checked);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the 2.4G group in the same way as add5gItems; the divider is shown only when a 5G
     * band also exists and the sphy state is supported.
     */
    private void add24gItems(boolean isSupportSphy, boolean isSameSSID) {
        if (wifiInfo24g != null) {
            divider.setVisibility(wifiInfo5g != null && isSupportSphy ? View.VISIBLE : View.GONE);
            wifiInfoLayout.addItem(OntDeviceUtil.isOtherOntType() ? 5:2, BAND_24G);
            addBar(getString(R.string.wifi_24g_enable), new BarItemConfig(false, false, true, true), BarType.SWITCH_24G);
            if (CommonUtil2.isLocalLogin() || PreferenceStore.getBooleanFlag("builtInHouseCoverageSimulation")) {
                addBar(getString(R.string.setting_wifi_name_and_passwd), new BarItemConfig(false, false, false, isSameSSID),
                    BarType.PASSWORD_24G);
            }
            addBar(getString(R.string.wifi_hide), new BarItemConfig(true, false, true, true), BarType.HIDE_24G);
            if (OntDeviceUtil.isOtherOntType()) {
                addBar(getString(R.string.wifi_channel), new BarItemConfig(true, true, false, true), BarType.CHANNEL_24G);
                addBar(getString(R.string.mode), new BarItemConfig(false, true, false, true), BarType.MODE_24G);
                addBar(getString(R.string.bandwidth), new BarItemConfig(false, true, false, true), BarType.BANDWIDTH_24G);
            }
            // A disabled 2.4G band has its group hidden right after its rows are added.
            if (!wifiData.getWifiInfo24g().isEnable()) {
                wifiInfoLayout.hideItems(BAND_24G);
            }
        }
    }

    /**
     * Reads the band infos again from wifiData before dispatching, so the extras reflect the
     * latest load. The row's BarType picks either the password screen or the detail screen with a
     * type, SSID index and current value.
     */
    private void onBarClicked(View view) {
        BarType barType = (BarType) view.getTag();
        wifiInfo24g = wifiData.getWifiInfo24g();
        wifiInfo5g = wifiData.getWifiInfo5g();
        final int index5g = DeviceAccessUtils.get5gSsidIndex();
        final int index24g = INDEX_24G;
        switch (barType) {
            case PASSWORD_24G:
                openPwdSetting(index24g, false);
                break;
            case PASSWORD_5G:
                openPwdSetting(index5g, false);
                break;
            case ENCRYPTION_24G:
                openDetailSetting(TYPE_ENCRYPTION, INDEX_24G,
                    WifiSettingUtils.getEncryptName(wifiInfo24g.getEncrypt()), false, null);
                break;
            case ENCRYPTION_5G:
                openDetailSetting(TYPE_ENCRYPTION, index5g,
                    WifiSettingUtils.getEncryptName(wifiInfo5g.getEncrypt()), false, null);
                break;
            case CHANNEL_24G:
                openDetailSetting(TYPE_CHANNEL, index24g,Integer.toString(wifiInfo24g.getChannel()),
                    wifiInfo24g.isAutoChannelEnable(), null);
                break;
            case CHANNEL_5G:
                openDetailSetting(TYPE_CHANNEL, index5g, Integer.toString(wifiInfo5g.getChannel()),
                    wifiInfo5g.isAutoChannelEnable(), wifiInfo5g.getAcsMode());
                break;
            case BANDWIDTH_24G:
                openDetailSetting(TYPE_BANDWIDTH, INDEX_24G, wifiInfo24g.getFrequencyWidth(), false, null);
                break;
            case BANDWIDTH_5G:
                // The 5G bandwidth value comes from WifiSettingUtils.getBandwidth5g over the whole
                // data, not from wifiInfo5g's frequency width as for 2.4G.
                final String bandWidth5g = WifiSettingUtils.getBandwidth5g(wifiData);
                openDetailSetting(TYPE_BANDWIDTH, index5g, bandWidth5g, false, null);
                break;
            case MODE_24G:
                String standard = WifiSettingUtils.getStandardName(wifiInfo24g.getStandard(), INDEX_24G, isAdvancedMode);
                openDetailSetting(TYPE_MODE, INDEX_24G, standard, false, null);
                break;
            case MODE_5G:
                String standard5g = WifiSettingUtils.getStandardName(wifiInfo5g.getStandard(), index5g, isAdvancedMode);
                openDetailSetting(TYPE_MODE, index5g, standard5g, false, null);
                break;
            default:
                break;
        }
    }

    private void bindSwitch(View rlBarItem, BarItemConfig item_config, BarType barType) {
        final SwitchButton swSwitch = rlBarItem.findViewById(R.id.ssv_switch);
        // The initial state is set before the listener is attached, so building the row does not
        // call onSwitchChanged.
        swSwitch.setChecked(WifiSettingUtils.isBarChecked(barType, wifiData));
        swSwitch.setOnCheckedChangeListener((switchButton, checked) -> {
            // Under trial restriction the switch is flipped back and no request is sent.
            if (CommonUtil2.isTrialRestricted(this)) {
                switchButton.setChecked(!checked);
                return;
            }
            onSwitchChanged(switchButton, checked);
        });
        swSwitch.setVisibility(item_config.isSwitchShown() ? View.VISIBLE : View.GONE);
        // onSwitchChanged reads this tag back to choose the action.
        swSwitch.setTag(barType);
    }

    /**
     * 添加一个 bar 条目
     */
    private void addBar(String barName, BarItemConfig item_config, BarType barType) {
        final View rlBarItem = createBarItem(barName, item_config, barType);
        wifiInfoLayout.addView(rlBarItem);
    }

    /**
     * On success it shows a toast and reloads the data; on error it flips the switch back and
     * shows the message.
     */
    private void setWifiEnabled(final SwitchButton swSwitch, int ssidIndex, final boolean checked) {
        WifiSettingController.getInstance().setWifiEnabled(this, ssidIndex, checked, new WifiSettingController.WifiResultListener() {
            @Override public void onDataReceived(WifiData data) {
                SingleToastUtils.showToast(WifiSettingNewActivity.this, R.string.setting_succeed);
                loadWifiData(false);
            }

            @Override public void onError(String errorMessage) {
                swSwitch.setChecked(!checked);
                SingleToastUtils.showToast(WifiSettingNewActivity.this, errorMessage);
            }
        });
    }

    private void bindNextIcon(View rlBarItem, BarItemConfig item_config, BarType barType) {
        final ImageView ivNextPage = rlBarItem.findViewById(R.id.iv_next_page);
        // The arrow is shown exactly on the rows without a switch, which are the rows that get a
        // click listener.
        ivNextPage.setVisibility(item_config.isSwitchShown() ? View.GONE : View.VISIBLE);
        ivNextPage.setTag(barType);
    }

    private RelativeLayout.LayoutParams createLayoutParams(BarType barType) {
        // Width wraps the content and height is 50dp, or 60dp for the two hide rows.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            CommonUtil2.dpToPx(this, BAR_HEIGHT_DP));
        if (barType == BarType.HIDE_24G || barType == BarType.HIDE_5G) {
            layoutParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                CommonUtil2.dpToPx(this, HIDE_BAR_HEIGHT_DP));
        }
        return layoutParams;
    }

    /**
     * Turning a band off asks for confirmation first, and cancelling sets the switch back to on.
     * Turning it on sends the request at once. setCurrentItemTagAndState runs right after the
     * request is sent, without waiting for its result.
     */
    private void toggleBand(final SwitchButton subject, final boolean checked, final boolean is5g) {
        int ssidIndex = is5g ? DeviceAccessUtils.get5gSsidIndex() : INDEX_24G;
        String band = is5g ? BAND_5G : BAND_24G;
        if (!checked) {
            String msg = getString(is5g ? R.string.close_5G_wifi : R.string.close_24G_wifi);
            DialogHelper.showConfirmDialog(this, getString(com.huawei.sdc.R.string.notice), msg,
                new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        setWifiEnabled(subject, ssidIndex, false);
                        wifiInfoLayout.setCurrentItemTagAndState(band, false);
                    }

                    @Override
                    public void cancel() {
                        subject.setChecked(true);
                    }
                });
        } else {
            setWifiEnabled(subject, ssidIndex, true);
            wifiInfoLayout.setCurrentItemTagAndState(band, true);
        }
    }

    private void setWifiHide(final SwitchButton subject, int ssidIndex, final boolean checked) {
        // Any index other than INDEX_24G is treated as 5G.
        WifiInfo wifiInfo = ssidIndex == INDEX_24G ? wifiData.getWifiInfo24g() : wifiData.getWifiInfo5g();
        WifiSettingController.getInstance().setWifiHide(this, wifiInfo, ssidIndex, checked,
            new WifiSettingController.WifiResultListener() {
                @Override
                public void onDataReceived(WifiData data) {
                    // Success only shows a toast and does not reload, unlike setWifiEnabled.
                    SingleToastUtils.showToast(WifiSettingNewActivity.this, R.string.setting_succeed);
                }

                @Override
                public void onError(String errorMessage) {
                    // On error the switch goes back to its previous state.
                    subject.setChecked(!checked);
                    SingleToastUtils.showToast(WifiSettingNewActivity.this, errorMessage);
                }
            });
    }

    /**
     * Sends the SSID index, detail type, current value, auto flag and connectedMac to the detail
     * screen.
     */
    private void openDetailSetting(int type, int ssidIndex, String value, boolean isChecked, AcsMode acsMode) {
        Intent intent = new Intent(this, WifiDetailSettingActivity.class);
        intent.putExtra("SSIDIndex", ssidIndex);
        intent.putExtra("type", type);
        intent.putExtra("value", value);
        intent.putExtra("isAuto", isChecked);
        intent.putExtra("connectedMac",connectedMac);
        // The 5G band also gets its in-use channels under the "chanel" key.
        if (ssidIndex == DeviceAccessUtils.get5gSsidIndex()) {
            intent.putExtra("chanel",wifiData.getWifiInfo5g().getChannelsInUse());
        }
        // AcsMode travels as a Serializable in a bundle, and only when it is non-null.
        if (acsMode != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("acsMode", acsMode);
            intent.putExtras(bundle);
        }

        // Bandwidth screens also get the current standard name; index 1 is INDEX_24G, and any
        // other index maps to the 5G band and the 5G SSID index.
        if (type == TYPE_BANDWIDTH) {
            WifiInfo wifiInfo = ssidIndex == 1 ? wifiData.getWifiInfo24g() : wifiData.getWifiInfo5g();
            intent.putExtra("Standard",
                WifiSettingUtils.getStandardName(wifiInfo.getStandard(), ssidIndex!=1 ? DeviceAccessUtils.get5gSsidIndex():1,isAdvancedMode));
        }
        // 49 is the request code that onActivityResult accepts alongside REQUEST_CODE_PWD_SETTING.
        startActivityForResult(intent, 49);
    }

    private void showSsidChooser(String title, final boolean checked) {
        // A missing band or an empty SSID shows as an empty string, so the dialog always has two
        // choices.
        final String ssid24g =
            wifiInfo24g == null || TextUtils.isEmpty(wifiInfo24g.getSsid()) ? "" : wifiInfo24g.getSsid();
        final String ssid5g =
            wifiInfo5g == null || TextUtils.isEmpty(wifiInfo5g.getSsid()) ? "" : wifiInfo5g.getSsid();

        DialogHelper.showSingleChoiceDialog(this, title, new String[] {ssid24g, ssid5g},
            new CharSequence[] {getText(R.string.wifi_24g), getText(R.string.wifi_5g)}, new CommonDialog.DialogChoiceListener() {
                @Override
                public void onItemSelected(int selected) {
                    // Choice 0 is 2.4G; any other choice is treated as 5G.
                    if (selected == 0) {
                        saveWifiSwitch(wifiInfo24g, INDEX_24G, checked);
                    } else {
                        saveWifiSwitch(wifiInfo5g, DeviceAccessUtils.get5gSsidIndex(), checked);
                    }
                }

                @Override
                public void cancel() {
                    // Cancelling puts the sphy switch back to its previous state.
                    sphySwitch.setChecked(!checked);
                }
            });
    }


    /**
     * Index INDEX_24G selects the 2.4G info; any other index selects the 5G info for the SSID
     * name, encryption name and WifiInfo extras. flag is sent as "fromSphy" and is true only from
     * the shared password row.
     */
    private void openPwdSetting(int index, boolean flag) {
        Intent intent = new Intent(this, WifiPwdSettingActivity.class);
        intent.putExtra("SSIDName", index == INDEX_24G ? wifiData.getWifiInfo24g().getSsid() : wifiData.getWifiInfo5g().getSsid());
        String encryptText = WifiSettingUtils
            .getEncryptName(index == INDEX_24G ? wifiData.getWifiInfo24g().getEncrypt() : wifiData.getWifiInfo5g().getEncrypt());
        intent.putExtra("EncryptionMode", encryptText);
        intent.putExtra("SSIDIndex", index);
        intent.putExtra("WifiInfo", index == INDEX_24G ? wifiData.getWifiInfo24g() : wifiData.getWifiInfo5g());
        intent.putExtra("fromSphy", flag);
        intent.putExtra("connectedMac",connectedMac);
        startActivityForResult(intent, REQUEST_CODE_PWD_SETTING);
    }

    /**
     * On success it reloads with forceUpdate true, the only forced reload in this class; on error
     * it flips the sphy switch back if it is bound.
     */
    private void saveWifiSwitch(WifiInfo wifiInfo,int ssidIndex, final boolean isChecked) {
        WifiSettingController.getInstance().setSphyState(this, wifiInfo, ssidIndex, isChecked, new WifiSettingController.WifiResultListener() {
            @Override public void onDataReceived(WifiData data) {
                SingleToastUtils.showToast(WifiSettingNewActivity.this, R.string.setting_succeed);
                loadWifiData(true);
            }

            @Override public void onError(String errorMessage) {
                if (sphySwitch != null) {
                    sphySwitch.setChecked(!isChecked);
                }
                SingleToastUtils.showToast(WifiSettingNewActivity.this, errorMessage);
            }
        });
    }
}
