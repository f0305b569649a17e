/*
 * Shows one Wi-Fi radio's settings (enable state, transmit power, channel mode, channel, bandwidth
 * and signal standard) and lets the user change them. The radio's state arrives in the launching
 * intent under "apInfo". onCreateContent binds the views, loads that state into radioInfo and
 * draws it, then copies it into pendingRadioParam before wiring the listeners. Each edit path
 * first asks for confirmation, writes one field into pendingRadioParam, and calls
 * applyRadioSettings. applyRadioSettings sends the whole request through the SDK service; on
 * success it copies the sent values back into radioInfo, and on failure it rebuilds
 * pendingRadioParam from radioInfo.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.newwifioptimize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.WifiSettingUtils;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.view.SwitchButton;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.InputDialog;
import com.huawei.netopen.homenetwork.common.view.ChoiceDialog;
import com.huawei.netopen.homenetwork.common.view.ScrollbarDialog;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;
import com.huawei.wefttr.assistant.R;

import java.util.Arrays;
import java.util.List;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

public class WifiOptimizeISettingActivity extends UIActivity {
    private static final String TAG = WifiOptimizeISettingActivity.class.getSimpleName();

    /**
     * Request code passed to startActivityForResult in start, so the launching activity can match
     * this screen's result.
     */
    private static final int REQUEST_CODE = 1;

    private ImageView backButton;

    private TextView deviceNameView;

    private TextView channelBandView;

    private SwitchButton connectionSwitch;

    private TextView transmitPowerView;

    private TextView channelModeView;

    private TextView channelView;

    private TextView bandwidthView;

    private TextView signalModeView;

    private LinearLayout transmitPowerLayout;

    private LinearLayout channelLayout;

    private LinearLayout bandwidthLayout;

    /**
     * Last known radio state. refreshViews draws every view from it, and the dialogs compare each
     * selection against it so that picking the current value sends nothing. After a successful set
     * it is updated from pendingRadioParam.
     */
    private WlanRadioInfo radioInfo;

    /**
     * Outgoing request that builds up across edits. Each dialog sets only its own field, so the
     * other fields keep their last sent or initial values. A channel of 0 means automatic channel
     * selection.
     */
    private SetWlanRadioInfoParam pendingRadioParam;

    // 1 stands for the 2.4G band
    private int bandMode;

    /**
     * Re-read from the isSupportWifi6 preference on each refreshViews; here it only picks the
     * signal standard's display name.
     */
    private boolean supportWifi6;

    // Reloads the radio info to show the channel chosen in auto mode
    private void refreshChannel() {
        // This local shadows the radioInfo field, which is why the field is reached through
        // this.radioInfo and WifiOptimizeISettingActivity.this.radioInfo.
        final GetWlanRadioInfoParam radioInfo = new GetWlanRadioInfoParam();
        radioInfo.setMac(this.radioInfo.getMac());
        radioInfo.setRadioType(this.radioInfo.getWlanRadioType());
        // The first argument is the stored "mac" preference, while the query param carries the
        // radio's own MAC and radio type.
        ModuleFactory.getSDKService().getWlanRadioInfo(PreferenceStore.getString("mac"), radioInfo,
            new Callback<List<WlanRadioInfo>>() {
                @Override
                public void handle(List<WlanRadioInfo> wlanRadioInfos) {
                    if (null != wlanRadioInfos && !wlanRadioInfos.isEmpty()) {
                        // Only the first returned entry is used, and only its channel is copied,
                        // so the other values set by applyRadioSettings are kept.
                        WlanRadioInfo radioInfo = wlanRadioInfos.get(0);
                        WifiOptimizeISettingActivity.this.radioInfo.setChannel(radioInfo.getChannel());
                        refreshViews();
                        // On the auto-channel path applyRadioSettings leaves the waiting screen up
                        // until this reply, so every branch here, including the error paths,
                        // dismisses it.
                        dismissWaitingScreen();
                        return;
                    }
                    dismissWaitingScreen();
                    Logger.error(TAG, "getWlanRadioInfo failed in reset channel, return success but data is empty");
                }

                @Override
                public void exception(ActionException e) {
                    dismissWaitingScreen();
                    Logger.error(TAG, "getWlanRadioInfo failed in reset channel, ", e);
                }
            });
    }

    /**
     * The option list comes from getBandwidthArrayRes, which depends on mesh ONT, band and
     * standard. The current width is converted with convertFrequencyWidth before lookup so it
     * matches the list's entries; indexOf gives -1 when the current width is not offered.
     */
    private void showBandwidthDialog() {
        int spedIndex = Arrays.asList(getResources().getStringArray(getBandwidthArrayRes()))
            .indexOf(WifiSettingUtils.convertFrequencyWidth(radioInfo.getFrequencyWidth()));
        new ChoiceDialog.Builder(this).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int position) {
                String[] frequencyWidthArr = getResources().getStringArray(getBandwidthArrayRes());

                if (frequencyWidthArr == null || position < 0 || position >= frequencyWidthArr.length) {
                    return;
                }
                // The chosen entry goes through the same helper before comparison, and that value
                // is what gets sent.
                final String bandwidthSel = WifiSettingUtils.convertFrequencyWidth(frequencyWidthArr[position]);

                // Selecting the width already in effect sends nothing and skips the tip dialog.
                if (!radioInfo.getFrequencyWidth().equals(bandwidthSel)) {
                    showOptimizeTipDialog(new OptimizeCompleteCallback() {
                        @Override
                        public void onComplete() {
                            pendingRadioParam.setFrequencyWidth(bandwidthSel);
                            applyRadioSettings();
                        }
                    });
                }
            }

            @Override
            public void cancel() {
                // no implementation
            }
        }).setItems(getResources().getStringArray(getBandwidthArrayRes()), spedIndex).setDismissOnSelect(true)
            .setTitle(R.string.bandwidth).setNegativeText(getString(R.string.cancel)).setCancelable(true).create()
            .show();
    }

    /**
     * Options come from getChannelOptions. The preselected entry is the auto label when auto
     * channel is on, otherwise the current channel number as text.
     */
    private void showChannelDialog() {
        final String[] channels = getChannelOptions();
        int spedIndex = Arrays.asList(channels).indexOf(getChannelModeText());
        new ScrollbarDialog.Builder(this).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int position) {
                if (position < 0 || position >= channels.length) {
                    return;
                }
                final String channelSel = channels[position];
                // The auto label becomes 0, the auto sentinel; every other option must be a
                // decimal number.
                final int channel = parseChannel(channelSel);
                final Boolean isAutoEnable = channelSel.equals(getResources().getString(R.string.auto));
                // A request is needed only when the mode changes or a different manual channel is
                // picked. Examples: auto on and "auto" chosen gives no request; manual channel 6
                // and "6" chosen gives no request; "11" chosen sends channel 11.
                if (isAutoEnable != radioInfo.isAutoChannelEnable()
                    || (!isAutoEnable && channel != radioInfo.getChannel())) {
                    showOptimizeTipDialog(new OptimizeCompleteCallback() {
                        @Override
                        public void onComplete() {
                            pendingRadioParam.setChannel(channel);
                            applyRadioSettings();
                        }
                    });
                }
            }

            @Override
            public void cancel() {
                // no implementation
            }
        }).setItems(channels, spedIndex).setDismissOnSelect(true).setTitle(R.string.wifi_channel)
            .setNegativeText(getString(R.string.cancel)).setCancelable(true).create().show();
    }

    /**
     * Sends all of pendingRadioParam, not only the edited field. Success copies power, width and
     * enable state into radioInfo. A sent channel of 0 turns auto on and re-reads the radio so the
     * channel the device picked can be shown. Any other channel turns auto off and records that
     * channel.
     */
    private void applyRadioSettings() {
        showLoadingScreen();
        ModuleFactory.getSDKService().setWlanRadioInfo(PreferenceStore.getString("mac"),
            pendingRadioParam, new Callback<SetWlanRadioInfoResult>() {
                @Override
                public void handle(SetWlanRadioInfoResult r) {
                    SingleToastUtils.showToast(getApplicationContext(), R.string.setting_succeed);
                    WifiOptimizeISettingActivity.this.radioInfo.setTransmitPower(pendingRadioParam.getTransmitPower());
                    WifiOptimizeISettingActivity.this.radioInfo.setFrequencyWidth(pendingRadioParam.getFrequencyWidth());
                    WifiOptimizeISettingActivity.this.radioInfo.setEnable(pendingRadioParam.isEnable());

                    if (pendingRadioParam.getChannel() == 0) {
                        WifiOptimizeISettingActivity.this.radioInfo.setAutoChannelEnable(true);
                        refreshChannel();
                    } else {
                        dismissWaitingScreen();
                        WifiOptimizeISettingActivity.this.radioInfo.setAutoChannelEnable(false);
                        WifiOptimizeISettingActivity.this.radioInfo.setChannel(pendingRadioParam.getChannel());
                        refreshViews();
                    }
                }

                @Override
                public void exception(ActionException e) {
                    Logger.error(TAG, "setWlanRadio failed, ", e);
                    // Failure discards the pending edit by rebuilding the request from radioInfo,
                    // then shows the message mapped from the error code.
                    initPendingRadioParam();
                    dismissWaitingScreen();
                    SingleToastUtils.showToast(getApplicationContext(), ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                }
            });
    }

    /**
     * Maps the auto label to 0 and parses any other option as an integer; non-numeric text throws
     * NumberFormatException.
     */
    private int parseChannel(String option) {
        return option.equals(getResources().getString(R.string.auto)) ? 0 : Integer.valueOf(option);
    }

    /**
     * Must run before loadRadioInfoFromIntent, because refreshViews writes into these views.
     */
    private void initView() {
        backButton = findViewById(R.id.iv_top_left);
        TextView textView = findViewById(R.id.iv_top_title);
        textView.setText(R.string.wifi_configuration_details);

        deviceNameView = findViewById(R.id.tv_device_name);
        channelBandView = findViewById(R.id.tv_channel_frequency_band);
        connectionSwitch = findViewById(R.id.hs_connection_activation);
        transmitPowerView = findViewById(R.id.tv_wifi_scenario_transmitpower);
        channelModeView = findViewById(R.id.tv_channel_selection_mode);
        channelView = findViewById(R.id.tv_channel);
        bandwidthView = findViewById(R.id.tv_bandwidth);
        signalModeView = findViewById(R.id.tv_signal_mode);

        bandwidthLayout = findViewById(R.id.ll_bandwidth);
        channelLayout = findViewById(R.id.ll_channel);
        transmitPowerLayout = findViewById(R.id.ll_wifi_scenario_transmitpower);
    }

    /**
     * Case-insensitive match; only "11bg" gets its own 2.4G list, and any other standard, null
     * included, gets the general one.
     */
    private int get24GBandwidthArray() {
        if (StringUtils.equalsIgnoreCase("11bg", radioInfo.getStandard())) {
            return R.array.wifi_bindwidth_2_4_11bg;
        }
        return R.array.wifi_bindwidth_2_4_other;
    }

    /**
     * Checks are case-insensitive and run in order. A standard matching none of them, such as
     * "11n" or null, falls through to the 11n list.
     */
    private int get5GBandwidthArray() {
        if (StringUtils.equalsIgnoreCase("11a", radioInfo.getStandard())) {
            return R.array.wifi_bindwidth_5_11a;
        }
        if (StringUtils.equalsIgnoreCase("11ac", radioInfo.getStandard())) {
            return R.array.wifi_bindwidth_5_11anac;
        }
        if (StringUtils.equalsIgnoreCase("11ax", radioInfo.getStandard())) {
            return R.array.wifi6_bindwidth_5_11ax;
        }
        if (StringUtils.equalsIgnoreCase("11be", radioInfo.getStandard())) {
            return R.array.wifi7_bindwidth_5_11be;
        }
        return R.array.wifi_bindwidth_5_11n;
    }

    /**
     * Used for the 5G band when the isSupportWifi6 preference is set. 11ac maps to the 11anac list
     * and the rest follow get5GBandwidthArray.
     */
    private int getWifi6BandwidthArray() {
        if (StringUtils.equalsIgnoreCase("11ac", radioInfo.getStandard())) {
            return R.array.wifi_bindwidth_5_11anac;
        } else {
            return get5GBandwidthArray();
        }
    }

    /**
     * Each control opens its own dialog. The switch asks for confirmation as soon as it changes,
     * and cancelling that tip redraws the screen from the intent data.
     */
    private void setListener() {
        backButton.setOnClickListener(v -> finish());
        transmitPowerLayout.setOnClickListener(v -> showTransmitPowerDialog());
        bandwidthLayout.setOnClickListener(v -> showBandwidthDialog());
        channelLayout.setOnClickListener(v -> showChannelDialog());
        connectionSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            showOptimizeTipDialog(() -> {
                pendingRadioParam.setEnable(isChecked);
                // With auto channel on, the request carries 0 so the toggle keeps auto mode;
                // otherwise it keeps whatever channel is already pending.
                pendingRadioParam.setChannel(radioInfo.isAutoChannelEnable() ? 0 : pendingRadioParam.getChannel());
                applyRadioSettings();
            });
        });
    }

    /**
     * Text the channel dialog preselects. It must match an entry of getChannelOptions exactly or
     * no entry is preselected.
     */
    private String getChannelModeText() {
        return radioInfo.isAutoChannelEnable() ? getResources().getString(R.string.auto)
            : Integer.toString(radioInfo.getChannel());
    }

    /**
     * Mesh ONT devices use the "_866" bandwidth lists; all other devices go through
     * getBandwidthArray.
     */
    private int getBandwidthArrayRes() {
        if(OntDeviceUtil.isMeshOnt()){
            return get866BandwidthArray();
        }
        return getBandwidthArray();
    }

    /**
     * bandMode 1 is 2.4G, where 11b, 11g and 11bg share one list. For any other band, 11a and 11na
     * each have a list and every other standard uses the general 5G list.
     */
    private int get866BandwidthArray() {
        if (bandMode == 1) {
            if (StringUtils.equalsIgnoreCase("11b", radioInfo.getStandard())
                    || StringUtils.equalsIgnoreCase("11g", radioInfo.getStandard())
                    || StringUtils.equalsIgnoreCase("11bg", radioInfo.getStandard())) {
                return R.array.wifi_bindwidth_2_4_11bg_866;
            } else {
                return R.array.wifi_bindwidth_2_4_other_866;
            }
        } else {
            if (StringUtils.equalsIgnoreCase("11a", radioInfo.getStandard())) {
                return R.array.wifi_bindwidth_5_11a_866;
            } else if (StringUtils.equalsIgnoreCase("11na", radioInfo.getStandard())) {
                return R.array.wifi_bindwidth_5_11an_866;
            } else {
                return R.array.wifi_bindwidth_5_other_866;
            }
        }
    }

    /**
     * Relies on bandMode, which refreshViews sets, so it is only valid after the first draw.
     */
    private int getBandwidthArray() {
        if (bandMode == 1) {
            return get24GBandwidthArray();
        } else if (PreferenceStore.getBooleanFlag("isSupportWifi6")) {
            return getWifi6BandwidthArray();
        } else {
            return get5GBandwidthArray();
        }
    }

    /**
     * Reads the object that start stored under "apInfo" and redraws. It also runs when the tip
     * dialog is cancelled; that call replaces radioInfo but leaves pendingRadioParam as it was.
     */
    private void loadRadioInfoFromIntent() {
        radioInfo = getIntent().getParcelableExtra("apInfo");
        refreshViews();
    }

    /**
     * Builds the request from radioInfo. The radio type becomes G2P4 only when its value equals
     * G2P4's, otherwise G5. Auto channel is encoded as 0.
     */
    private void initPendingRadioParam() {
        pendingRadioParam = new SetWlanRadioInfoParam();
        pendingRadioParam.setMac(radioInfo.getMac());
        if (SetWlanRadioType.G2P4.getValue().equals(radioInfo.getWlanRadioType().getValue())) {
            pendingRadioParam.setWlanRadioType(SetWlanRadioType.G2P4);
        } else {
            pendingRadioParam.setWlanRadioType(SetWlanRadioType.G5);
        }
        pendingRadioParam.setEnable(radioInfo.isEnable());
        pendingRadioParam.setStandard(radioInfo.getStandard());
        pendingRadioParam.setChannel(radioInfo.isAutoChannelEnable() ? 0 : radioInfo.getChannel());
        pendingRadioParam.setTransmitPower(radioInfo.getTransmitPower());
        pendingRadioParam.setFrequencyWidth(radioInfo.getFrequencyWidth());
    }

    /**
     * Besides drawing, this sets bandMode: 1 for radio type "2.4G", otherwise the value of
     * DeviceAccessUtils.get5gSsidIndex(). The dialogs and getChannelOptions depend on it.
     */
    private void refreshViews() {
        supportWifi6 = PreferenceStore.getBooleanFlag("isSupportWifi6");
        deviceNameView.setText(radioInfo.getDevName());
        channelBandView.setText(radioInfo.getWlanRadioType().getValue());
        connectionSwitch.setChecked(radioInfo.isEnable());
        // The stored power is a bare number; the view appends "%", so "80" shows as "80%".
        transmitPowerView.setText(radioInfo.getTransmitPower().concat("%"));
        int strId = radioInfo.isAutoChannelEnable() ? R.string.auto : R.string.wifi_channel_manual;
        channelModeView.setText(strId);
        channelView.setText(Integer.toString(radioInfo.getChannel()));
        bandwidthView.setText(WifiSettingUtils.convertFrequencyWidth(radioInfo.getFrequencyWidth()));
        if (radioInfo.getRadioType().equals("2.4G")) {
            bandMode = 1;
        } else {
            bandMode = DeviceAccessUtils.get5gSsidIndex();
        }
        signalModeView.setText(
            WifiSettingUtils.getStandardName(radioInfo.getStandard(), radioInfo.getRadioType(), supportWifi6));
    }

    /**
     * Starts from the 2.4G or 5G channel array. On the 5G band it appends the values from the
     * first entry of getChannelsInUseList, split on commas. Example: a base array of n entries and
     * an in-use entry "149,153" yields n+2 options, with 149 and 153 last.
     */
    public String[] getChannelOptions() {
        int arrayResId = bandMode == 1 ? R.array.wifi_channal_2_4
            : R.array.wifi_channal_5;
        String[] channels = getResources().getStringArray(arrayResId);
        // The in-use list must hold at least one element, or get(0) throws.
        String channelsInUse = radioInfo.getChannelsInUseList().get(0);
        if (bandMode == DeviceAccessUtils.get5gSsidIndex() && channelsInUse != null) {
            String[] channelsInUseArr = channelsInUse.split(",");
            int originChannelLen = channels.length;
            int channelsInUseArrLen = channelsInUseArr.length;
            // Splitting an empty string gives one empty element, so that case appends nothing.
            if (channelsInUseArrLen > 0 && !(channelsInUseArrLen == 1 && "".equals(channelsInUseArr[0]))) {
                channels = Arrays.copyOf(channels, originChannelLen + channelsInUseArr.length);
                System.arraycopy(channelsInUseArr, 0, channels, originChannelLen, channelsInUseArr.length);
            }
        }
        return channels;
    }

    /**
     * The options are the resource list plus a trailing "custom" entry. The current power plus "%"
     * is looked up in them; with no match, e.g. power "75" when 75% is not listed, the custom
     * entry is preselected.
     */
    public void showTransmitPowerDialog() {
        String[] transmitPowers = getResources().getStringArray(R.array.wifi_transmit_power);
        transmitPowers = Arrays.copyOf(transmitPowers, transmitPowers.length + 1);
        transmitPowers[transmitPowers.length - 1] = getString(R.string.custom);
        int spedIndex = Arrays.asList(transmitPowers).indexOf(radioInfo.getTransmitPower().concat("%"));
        spedIndex = spedIndex < 0 ? transmitPowers.length - 1 : spedIndex;

        final String[] options = transmitPowers;
        new ChoiceDialog.Builder(this).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int position) {
                if (position < 0 || position >= options.length) {
                    return;
                }
                // Strips "%" so the value matches the bare number kept in radioInfo and sent in
                // the request.
                String option = options[position].replace("%", "");
                // The last slot is always the custom entry; it opens the number input prefilled
                // with the current power instead of sending.
                if (position == options.length - 1) {
                    showCustomTransmitPowerDialog(radioInfo.getTransmitPower());
                    return;
                }
                final String val = option;
                if (!radioInfo.getTransmitPower().equals(val)) {
                    showOptimizeTipDialog(new OptimizeCompleteCallback() {
                        @Override
                        public void onComplete() {
                            pendingRadioParam.setTransmitPower(val);
                            applyRadioSettings();
                        }
                    });
                }
            }

            @Override
            public void cancel() {
                // no implementation
            }
        }).setItems(options, spedIndex).setDismissOnSelect(true).setTitle(R.string.wifi_scenario_transmitpower)
            .setNegativeText(getString(R.string.cancel)).setCancelable(true).create().show();
    }

    /**
     * Input is limited to digits, at most 3 characters, range 1 to 100. The unchanged check
     * compares text, so with a current power of "50", entering "50" sends nothing but "050" would
     * send. Both callbacks return true.
     */
    private void showCustomTransmitPowerDialog(final String val) {
        new InputDialog.Builder(this).setStringInterceptListener(new CommonDialog.StringInterceptListener() {
            @Override
            public boolean confirm(final String transmitPower) {
                if (!val.equals(transmitPower)) {
                    showOptimizeTipDialog(new OptimizeCompleteCallback() {
                        @Override
                        public void onComplete() {
                            pendingRadioParam.setTransmitPower(transmitPower);
                            applyRadioSettings();
                        }
                    });
                }
                return true;
            }

            @Override
            public boolean cancel() {
                return true;
            }
        }).setRange(1, 100).setHint(getResources().getString(R.string.limit_value_only_num)).setLastText("%")
            .setInputType(InputType.TYPE_CLASS_NUMBER).setMaxLength(3).setTitle(R.string.custom).setPositiveText(getString(R.string.confirm))
            .setNegativeText(getString(R.string.cancel)).setCancelable(true).create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ap_setting;
    }

    /**
     * Order matters: views must exist before the first draw, and radioInfo must be loaded before
     * the request is copied from it. Listeners are attached after the first setChecked call.
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        loadRadioInfoFromIntent();
        initPendingRadioParam();
        setListener();
    }

    /**
     * Packs the radio info under the "apInfo" key that loadRadioInfoFromIntent reads.
     */
    public static void start(Activity activity, WlanRadioInfo hgwApWifiBean) {
        Intent intent = new Intent(activity, WifiOptimizeISettingActivity.class);
        intent.putExtra("apInfo", hgwApWifiBean);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Selecting an item runs the given step. Cancel reloads and redraws from the intent data,
     * which puts a toggled switch back to the loaded state, and leaves pendingRadioParam
     * untouched.
     */
    private void showOptimizeTipDialog(final OptimizeCompleteCallback callback) {
        String tip = getString(R.string.channel_optimize_tip);
        new ChoiceDialog.Builder(this).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int position) {
                callback.onComplete();
            }

            @Override
            public void cancel() {
                loadRadioInfoFromIntent();
            }
        }).setMessage(tip).setTitle(com.huawei.sdc.R.string.notice).setPositiveText(R.string.confirm)
            .setNegativeText(R.string.cancel).create().show();
    }

    /**
     * The step to run once the user confirms the tip dialog; setListener supplies it as a lambda,
     * and the other dialogs as anonymous classes.
     */
    public interface OptimizeCompleteCallback {
        void onComplete();
    }
}
