/*
 * Shows a radio list for one Wi-Fi attribute of one gateway band: encryption mode, channel,
 * bandwidth or mode, chosen by the "type" extra. The screen first fetches Wi-Fi data from
 * WifiSettingController. applyWifiData then reads the intent extras, builds the option strings
 * from resource arrays (plus extra channels passed in), and renders them with the current value
 * checked. Save confirms, then sends one controller request, and the result comes back through
 * onOperationSuccess or onSettingFailed. When the change hits the band the phone is using,
 * operationPending makes success, or a reconnect-type error, offer a jump to the system Wi-Fi
 * settings and defer the result until back. The encryption type has no save button; its choice is
 * returned on back.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.WifiSettingUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcsMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.wefttr.assistant.R;

import java.util.Arrays;

import unnamed.DeviceContext;
import unnamed.WifiSettingController;

public class WifiDetailSettingActivity extends UIActivity
        implements View.OnClickListener {

    private static final String ERROR_CODE_RECONNECT_PENDING = "-2";

    private static final String ERROR_CODE_RECONNECT_FAILED = "-3";

    /**
     * Used by detectBand: a connection frequency from 4900 to 5900 MHz inclusive counts as 5G.
     */
    private static final int FREQUENCY_5G_MIN_MHZ = 4900;

    private static final int FREQUENCY_5G_MAX_MHZ = 5900;

    /**
     * Values of the "type" extra; applyWifiData defaults to 1, the encryption type.
     */
    private static final int TYPE_WIFI_ENCRYPT = 1;

    private static final int TYPE_CHANNEL = 2;

    private static final int TYPE_BANDWIDTH = 3;

    private static final int TYPE_MODE = 4;

    private RadioGroup infoRadioGroup;

    private ImageView backImage;

    /**
     * True while a save targets the phone's own gateway and band; both result handlers clear it.
     */
    private boolean operationPending;

    private TextView saveView;

    private TextView titleView;

    private int settingType;

    /**
     * Stays 1 unless detectBand finds a 5G frequency, where it becomes 5. It is compared with
     * ssidIndex when saving, so a phone on 2437 MHz (2.4G) with ssidIndex 1 counts as affected.
     */
    private int frequencyBand = 1;

    private EncryptMode encryptMode;

    private String wifiStandard;

    private String frequencyWidth;

    /**
     * Option strings in display order. Each index is also the id of its radio button, so a checked
     * id can index this array directly.
     */
    private String[] channelOptions;

    /**
     * Starts as the "value" extra. It is replaced by the checked option when saving or on back for
     * encryption, and returned as "result_value" or "encrypt".
     */
    private String selectedValue;

    /**
     * When non-null, the channel list has two auto entries at indexes 0 and 1, as used by
     * loadRadioOptions and applyChannel.
     */
    private AcsMode acsMode;

    /**
     * 1 selects the 2.4G band throughout; any other value selects 5G.
     */
    private int ssidIndex = 1;

    private boolean fromSphy;

    /**
     * Index of the last accepted option, used to restore the check when a risky encryption choice
     * is cancelled.
     */
    private int selectedIndex;

    private String connectedMac;

    /**
     * Set when the success tip was shown instead of finishing, so finishWithResult returns the
     * value when the user leaves.
     */
    private boolean resultPending;

    private boolean wifi6Supported;

    private void initView() {
        backImage = findViewById(R.id.iv_back);
        infoRadioGroup = findViewById(R.id.rg_info);
        saveView = findViewById(R.id.tv_save);
        titleView = findViewById(R.id.tv_title);
    }

    /**
     * Picks the mode array from band, current encryption and Wi-Fi 6 support. Example: 5G with
     * MIXD_WPA2_WPA_PSK and Wi-Fi 6 yields the same array as 5G OPEN with Wi-Fi 6. On 2.4G with
     * Wi-Fi 6, OPEN and mixed share one array while other encryptions get the WPAPSK variant.
     */
    private int getAuthModeXmlId() {
        int xmlId = R.array.wifi_mode_2_4;
        if (ssidIndex == 1) {
            if (encryptMode == EncryptMode.OPEN) {
                if (wifi6Supported) {
                    xmlId = R.array.wifi6_mode_2_4;
                } else {
                    xmlId = R.array.wifi_mode_2_4;
                }

            } else {
                if (wifi6Supported) {
                    if (encryptMode == EncryptMode.MIXD_WPA2_WPA_PSK) {
                        xmlId = R.array.wifi6_mode_2_4;
                    } else {
                        xmlId = R.array.wifi6_mode_2_4_WPAPSK;
                    }
                } else {
                    xmlId = R.array.wifi_mode_2_4_WPAPSK;
                }
            }
        } else {
            if (encryptMode == EncryptMode.OPEN) {
                if (wifi6Supported) {
                    xmlId = R.array.wifi6_mode_5_OPEN;
                } else {
                    xmlId = R.array.wifi_mode_5_OPEN;
                }
            } else if (encryptMode == EncryptMode.MIXD_WPA2_WPA_PSK) {
                if (wifi6Supported) {
                    xmlId = R.array.wifi6_mode_5_OPEN;
                } else {
                    xmlId = R.array.wifi_mode_5;
                }
            } else {
                if (wifi6Supported) {
                    xmlId = R.array.wifi6_mode_5;
                } else {
                    xmlId = R.array.wifi_mode_5;
                }
            }
        }
        return xmlId;
    }

    /**
     * Compares the current standard case-insensitively. On 2.4G only "11bg" gets its own list. On
     * 5G, "11ac" uses the 11ax list when Wi-Fi 6 is supported. A null or unmatched standard falls
     * to the 2.4G "other" list or the 5G 11n list.
     */
    private int getBandwidthXmlId() {
        int xmlId = R.array.wifi_bindwidth_2_4_other;
        if (ssidIndex == 1) {
            if (StringUtils.equalsIgnoreCase("11bg", wifiStandard)) {
                xmlId = R.array.wifi_bindwidth_2_4_11bg;
            } else {
                xmlId = R.array.wifi_bindwidth_2_4_other;
            }
        } else {
            if (StringUtils.equalsIgnoreCase("11a", wifiStandard)) {
                xmlId = R.array.wifi_bindwidth_5_11a;
            } else if (StringUtils.equalsIgnoreCase("11ac", wifiStandard)) {
                if (wifi6Supported) {
                    xmlId = R.array.wifi6_bindwidth_5_11ax;
                } else {
                    xmlId = R.array.wifi_bindwidth_5_11anac;
                }
            } else if (StringUtils.equalsIgnoreCase("11ax", wifiStandard)) {
                xmlId = R.array.wifi6_bindwidth_5_11ax;
            } else {
                xmlId = R.array.wifi_bindwidth_5_11n;
            }
        }
        return xmlId;
    }

    private void bindClickListeners() {
        backImage.setOnClickListener(this);
        saveView.setOnClickListener(this);
    }

    private void openWifiSettings() {
        // The action string is the system Wi-Fi settings screen; ActivityLauncher starts it
        // implicitly.
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        ActivityLauncher.startImplicitActivity(this, intent);
    }

    private void showJumpWifiTip() {
        String message = getString(R.string.wifi_connect_jump_tip);
        DialogHelper.showConfirmDialog(this, getString(com.huawei.sdc.R.string.notice), message, new CommonDialog.ButtonListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                openWifiSettings();
            }
        });
    }

    /**
     * When pending, the screen stays open, shows the settings tip and defers the result to
     * resultPending. Otherwise it toasts success, returns the chosen value for channel, mode and
     * bandwidth, and closes.
     */
    private void onOperationSuccess() {
        if (operationPending) {
            showJumpWifiTip();
            resultPending = true;
            operationPending = false;
        } else {
            SingleToastUtils.showToast(this, R.string.operate_sucess);
            if (settingType == TYPE_CHANNEL || settingType == TYPE_MODE || settingType == TYPE_BANDWIDTH) {
                Intent data = new Intent();
                data.putExtra("result_value", selectedValue);
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }

    private void onSettingFailed(String errorCode) {
        // The raw codes are mapped to messages before comparing. A reconnect-type error while
        // pending is handled like a pending success, since the link may have dropped because the
        // change took effect.
        if ((ErrorCodeUtils.getErrorMessageByCode(ERROR_CODE_RECONNECT_PENDING).equals(errorCode)
                || ErrorCodeUtils.getErrorMessageByCode(ERROR_CODE_RECONNECT_FAILED).equals(errorCode))
                && operationPending) {
            showJumpWifiTip();
            resultPending = true;
        } else {
            SingleToastUtils.showToast(this, R.string.setting_fail);
        }
        // Cleared for every outcome, so a later save starts without the pending state.
        operationPending = false;
    }

    private void detectBand() {
        Context context = getApplicationContext();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Only the frequency of the current connection is used.
        int frequency = wifiInfo.getFrequency();
        if (frequency >= FREQUENCY_5G_MIN_MHZ && frequency <= FREQUENCY_5G_MAX_MHZ) {
            frequencyBand = 5;
        }
    }

    private void loadWifiData() {
        WifiSettingController.getInstance().getWifiInfo(WifiDetailSettingActivity.this, false,new WifiSettingController.WifiResultListener() {
            @Override
            public void onDataReceived(WifiData mResultData) {
                applyWifiData(mResultData);
            }
            @Override
            public void onError(String errorCode) {
                // On error only a toast is shown; applyWifiData never runs, so no options are
                // built.
                SingleToastUtils.showToast(WifiDetailSettingActivity.this, errorCode);
            }
        });
    }

    private void setupChannelChangeListener() {
        if (settingType == TYPE_WIFI_ENCRYPT) {
            infoRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                // The first two options are risky modes and need confirmation
                if (checkedId == 0 || checkedId == 1) {
                    // Only ids 0 and 1 go through the confirm dialog; any other id is accepted at
                    // once into selectedIndex.
                    confirmOpenEncryption(checkedId);
                } else {
                    selectedIndex = checkedId;
                }
            });
        }
    }

    private void confirmOpenEncryption(int checkedId) {
        DialogHelper.showConfirmDialogByResId(this, com.huawei.sdc.R.string.notice, R.string.encryption_mode_open_risky_tips,
                new CommonDialog.ButtonListener() {
                    @Override
                    public void cancel() {
                        ((RadioButton) infoRadioGroup.getChildAt(selectedIndex)).setChecked(true);
                    }

                    @Override
                    public void confirm() {
                        selectedIndex = checkedId;
                    }
                });
    }

    /**
     * Only sets the result; the callers decide whether the activity finishes.
     */
    private void finishWithResult() {
        if (resultPending) {
            resultPending = false;
            if (settingType == TYPE_CHANNEL || settingType == TYPE_MODE || settingType == TYPE_BANDWIDTH) {
                Intent data = new Intent();
                data.putExtra("result_value", selectedValue);
                setResult(RESULT_OK, data);
            }
        }
    }

    private void updateSaveVisibility() {
        if (settingType == TYPE_WIFI_ENCRYPT) {
            // The encryption type has no save action: its choice is sent back on leaving the
            // screen.
            saveView.setVisibility(View.GONE);
        } else {
            saveView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                if (settingType == TYPE_WIFI_ENCRYPT) {
                    // The checked id equals the option index. An id of -1 or one out of range
                    // keeps the earlier selectedValue.
                    int index = infoRadioGroup.getCheckedRadioButtonId();
                    if (index >= 0 && index < channelOptions.length) {
                        selectedValue = channelOptions[index];
                    }
                    Intent data = new Intent();
                    data.putExtra("encrypt", selectedValue);
                    // The encryption result uses TYPE_WIFI_ENCRYPT (1) as the result code with an
                    // "encrypt" extra, not RESULT_OK.
                    setResult(TYPE_WIFI_ENCRYPT, data);
                }
                finishWithResult();
                finish();
                break;
            case R.id.tv_save:
                // This local holds the gateway MAC from the application, while this.connectedMac
                // is the one passed in the intent.
                String connectedMac = BaseApplication.getInstance().getGatewayMac();
                // Changing the Wi-Fi the phone is connected to drops the connection
                if (this.connectedMac != null && this.connectedMac.equals(connectedMac)
                        && (fromSphy || frequencyBand == ssidIndex)) {
                    // The flag is set right after the dialog is shown, before the user can
                    // confirm, so the confirm path sees it.
                    showModifyConfirm();
                    operationPending = true;
                } else {
                    showSaveConfirm();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (settingType == TYPE_WIFI_ENCRYPT) {
                    int index = infoRadioGroup.getCheckedRadioButtonId();
                    if (index >= 0 && index < channelOptions.length) {
                        selectedValue = channelOptions[index];
                    }
                    Intent data = new Intent();
                    data.putExtra("encrypt", selectedValue);
                    // Same result handling as the back icon; super.onKeyDown then performs the
                    // normal back behaviour.
                    setResult(TYPE_WIFI_ENCRYPT, data);
                }
                finishWithResult();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void applyWifiData(WifiData mResultData) {
        Intent intent = getIntent();
        // Stores the fetched data in the shared controller before any setting request is sent.
        WifiSettingController.getInstance().setWifiData(mResultData);
        // ssidIndex must be read before getWifiInfoForBand, and fromSphy and acsMode before
        // shouldStartActivity, because the option arrays depend on them.
        ssidIndex = intent.getIntExtra("SSIDIndex", 1);
        settingType = intent.getIntExtra("type", 1);
        connectedMac = intent.getStringExtra("connectedMac");
        WifiInfo wifiInfo = getWifiInfoForBand(mResultData);
        encryptMode = wifiInfo.getEncrypt();
        wifiStandard = wifiInfo.getStandard();
        frequencyWidth = wifiInfo.getFrequencyWidth();

        fromSphy = intent.getBooleanExtra("fromSphy", false);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            acsMode = (AcsMode) bundle.getSerializable("acsMode");
        }

        updateSaveVisibility();
        titleView.setText(getTitleForType(settingType));
        shouldStartActivity(intent);
        loadRadioOptions(intent);
        // The listener is attached after the initial check is set, so checking the current value
        // does not raise the risky-mode dialog.
        setupChannelChangeListener();
    }

    private WifiInfo getWifiInfoForBand(WifiData mResultData) {
        WifiInfo wifiInfo;
        wifiInfo = mResultData.getWifiInfo5g();
        if (ssidIndex == 1) {
            wifiInfo = mResultData.getWifiInfo24g();
        }
        return wifiInfo;
    }

    private String[] getChannelOptions(int settingType) {
        // The 2.4G channel list is the fallback for the 2.4G channel case and for unknown types.
        int channelResId = R.array.wifi_channal_2_4;
        switch (settingType) {
            case TYPE_WIFI_ENCRYPT:
                if (fromSphy) {
                    channelResId = R.array.sphy_wifi_encrypt_mode;
                } else if (wifi6Supported) {
                    channelResId = R.array.wifi6_encrypt_mode;
                } else {
                    channelResId = R.array.wifi_encrypt_mode;
                }
                break;
            case TYPE_CHANNEL:
                // On 5G, the channel list with two auto entries is used only when acsMode is
                // present.
                if (ssidIndex != 1) {
                    if (acsMode == null) {
                        channelResId = R.array.wifi_channal_5;
                    } else {
                        channelResId = R.array.wifi_channal_5_bl;
                    }
                }
                break;
            case TYPE_BANDWIDTH:
                channelResId = getBandwidthXmlId();
                break;
            case TYPE_MODE:
                channelResId = getAuthModeXmlId();
                break;
            default:
                break;
        }
        return getResources().getStringArray(channelResId);
    }

    private String getTitleForType(int settingType) {
        switch (settingType) {
            case TYPE_CHANNEL:
                return getString(R.string.wifi_channel);
            case TYPE_BANDWIDTH:
                return getString(R.string.bandwidth);
            case TYPE_MODE:
                return getString(R.string.mode);
            default:
                // The default covers TYPE_WIFI_ENCRYPT and any unknown type.
                return getString(R.string.wifi_encrypt_mode);
        }
    }

    /**
     * Fills channelOptions for the current type. For the 5G channel setting it appends the
     * comma-separated "chanel" extra. Example: "149,153" appends two options after the array's
     * entries. "" splits to a single empty string and ",," to an empty array, so both are skipped.
     */
    private void shouldStartActivity(Intent intent) {
        channelOptions = getChannelOptions(settingType);
        String mDetailStr = intent.getStringExtra("chanel");
        // Extra channels passed in for the 5G band are appended to the options
        if (settingType == TYPE_CHANNEL && ssidIndex == DeviceAccessUtils.get5gSsidIndex() && mDetailStr != null) {
            String[] mDetailArray = mDetailStr.split(",");
            int original = channelOptions.length;
            int add = mDetailArray.length;
            if(add>0 && (add !=1 || !"".equals(mDetailArray[0]))) {
                channelOptions = Arrays.copyOf(channelOptions, original + add);
                System.arraycopy(mDetailArray, 0, channelOptions, original, add);
            }
        }

    }

    private void loadRadioOptions(Intent intent) {
        // Old buttons are removed so a reload does not duplicate options or break the
        // id-equals-index rule.
        if (infoRadioGroup.getChildCount() != 0) {
            infoRadioGroup.removeAllViews();
        }
        selectedValue = intent.getStringExtra("value");
        int index = 0;
        for (int i = 0; i < channelOptions.length; i++) {
            addRadioOption(i, channelOptions[i]);
            // The match is case-insensitive and the last match wins; with no match index stays 0.
            if (channelOptions[i].equalsIgnoreCase(selectedValue)) {
                index = i;
            }
        }
        // For auto mode, AUTO_WITH_DFS checks entry 1 and AUTO_WITHOUT_DFS entry 0. Any other
        // acsMode keeps the matched index, and a null acsMode checks entry 0.
        if (intent.getBooleanExtra("isAuto", false)) {
            if (acsMode != null) {
                if (acsMode == AcsMode.AUTO_WITH_DFS) {
                    index = 1;
                } else if (acsMode == AcsMode.AUTO_WITHOUT_DFS) {
                    index = 0;
                }
            } else {
                index = 0;
            }
        }
        ((RadioButton) infoRadioGroup.getChildAt(index)).setChecked(true);
        // Assumes at least one option exists, since the child at index is cast and checked
        // directly.
        selectedIndex = index;
    }

    private void showSaveConfirm() {
        DialogHelper.showConfirmDialogByResId(this, R.string.wifi_setting, R.string.modify_wifi_tip,
                new CommonDialog.ButtonListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                        // With no network the confirm does nothing and gives no feedback.
                        if (!BaseApplication.getInstance().isNetworkAvailable()) {
                            return;
                        }
                        int checkedId = infoRadioGroup.getCheckedRadioButtonId();
                        applySelection(ssidIndex, settingType, checkedId);
                    }
                });
    }

    private void showModifyConfirm() {
        // Same action as showSaveConfirm, but with the text that warns the phone's own Wi-Fi will
        // change.
        DialogHelper.showConfirmDialogByResId(this, R.string.wifi_setting, R.string.wifi_setting_tip,
                new CommonDialog.ButtonListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                        if (BaseApplication.getInstance().isNetworkAvailable()) {
                            int checkedId = infoRadioGroup.getCheckedRadioButtonId();
                            applySelection(ssidIndex, settingType, checkedId);
                        }
                    }
                });
    }

    private void applySelection(int ssidIndex, int settingType, int checkedId) {
        // Out-of-range or -1 ids leave selectedValue unchanged. The encryption type falls through
        // to the default case, so no request is sent.
        if (checkedId >= 0 && checkedId < channelOptions.length) {
            selectedValue = channelOptions[checkedId];
        }
        switch (settingType) {
            case TYPE_CHANNEL:
                applyChannel(ssidIndex, checkedId);
                break;
            case TYPE_BANDWIDTH:
                changeBandwidth(ssidIndex);
                break;
            case TYPE_MODE:
                String wifiStandard = WifiSettingUtils.normalizeStandard(selectedValue);
                // The bandwidth sent with a mode change is derived from the current width and the
                // chosen mode, using the field values rather than the parameters.
                String frequencyWidth = WifiSettingUtils.getFixedBandwidth(this.ssidIndex,
                        this.frequencyWidth, selectedValue);
                setWifiParams(ssidIndex, wifiStandard, frequencyWidth);
                break;
            default:
                break;
        }
    }

    private void applyChannel(int ssidIndex, int checkedId) {
        boolean isChannelAuto;
        // Example: with acsMode set, checkedId 1 is auto and sends channel "0", while checkedId 3
        // sends its own string. Without acsMode only id 0 is auto.
        if (acsMode == null) {
            isChannelAuto = checkedId == 0;
        } else {
            isChannelAuto = checkedId == 0 || checkedId == 1;
        }
        String channel = isChannelAuto ? "0" : selectedValue;
        // The channel choice is recorded in the controller first, because setWifiChannel takes no
        // channel argument of its own.
        WifiSettingController.getInstance().updateChannelInfo(ssidIndex, isChannelAuto, channel, acsMode, checkedId);
        WifiSettingController.getInstance().setWifiChannel(WifiDetailSettingActivity.this, ssidIndex,new WifiSettingController.WifiResultListener() {
            @Override
            public void onDataReceived(WifiData mResultData) {
                onOperationSuccess();
            }

            @Override
            public void onError(String errorCode) {
                onSettingFailed(errorCode);
            }
        });
    }

    private void changeBandwidth(int ssidIndex) {
        // The combined auto entry is sent as "160M"; every other option is sent as shown.
        String finalValue = "Auto20M40M80M160M".equals(selectedValue) ? "160M" : selectedValue;
        WifiSettingController.getInstance().setWifiFrequencyWidth(this, ssidIndex, finalValue,new WifiSettingController.WifiResultListener() {

            @Override
            public void onDataReceived(WifiData mResultData) {
                onOperationSuccess();
            }

            @Override
            public void onError(String errorCode) {
                onSettingFailed(errorCode);
            }
        });
    }

    private void setWifiParams(int ssidIndex, String wifiStandard, String frequencyWidth) {
        WifiSettingController.getInstance().setWifiMode(WifiDetailSettingActivity.this, ssidIndex,wifiStandard, frequencyWidth,new WifiSettingController.WifiResultListener() {

            @Override
            public void onDataReceived(WifiData mResultData) {
                onOperationSuccess();
            }

            @Override
            public void onError(String errorCode) {
                onSettingFailed(errorCode);
            }
        });
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Read first because the option arrays chosen later depend on Wi-Fi 6 support.
        wifi6Supported = DeviceContext.getInstance().isWifi6();
        initView();
        bindClickListeners();
        loadWifiData();
        detectBand();
    }

    private void addRadioOption(int value, String title) {
        RadioButton radioButton = new RadioButton(this);
        // The option index serves as the view id and as the insert position, which keeps each
        // child index equal to its id.
        radioButton.setId(value);
        radioButton.setButtonDrawable(0);
        radioButton.setText(title);
        radioButton.setTextColor(Color.parseColor("#333333"));
        radioButton.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        radioButton.setTextSize(16);
        radioButton.setGravity(Gravity.CENTER_VERTICAL);
        Drawable drawableSelected = getResources().getDrawable(R.drawable.bg_wifi_info_choose);
        Drawable drawableBg = getResources().getDrawable(R.drawable.bg_line_radio_btn);
        drawableSelected.setBounds(0, 0, CommonUtil2.dpToPx(this, 20), CommonUtil2.dpToPx(this, 20));
        drawableBg.setBounds(0, 0, getResources().getDisplayMetrics().widthPixels, CommonUtil2.dpToPx(this, 20));
        if (LocaleUtils.isRtlLanguage()) {
            // The check drawable sits at the start side in right-to-left layouts and at the end
            // side otherwise, with a full-width line drawable below.
            radioButton.setCompoundDrawables(drawableSelected, null, null, drawableBg);
        } else {
            radioButton.setCompoundDrawables(null, null, drawableSelected, drawableBg);
        }
        radioButton.setBackground(null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                CommonUtil2.dpToPx(this, 50));
        radioButton.setLayoutParams(params);
        infoRadioGroup.addView(radioButton, value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_detail_setting;
    }

}
