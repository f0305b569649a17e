/*
 * Shows and edits the settings of one Wi-Fi network (SSID), either an existing one passed in
 * through the intent or a new one built with defaults, and hands confirm, back and delete
 * decisions to WifiDetailStateManager. Every row's listener writes straight into the shared
 * wifiInfo object and then calls controller.switchState(), while originalWifiInfo keeps an
 * untouched parcel copy for WifiInfoComparator to compare against. The choices offered for
 * bandwidth and signal mode come from resource arrays picked by mesh type, feature flags, SSID
 * index, radio type, encryption and current standard, so changing one of these resets the
 * dependent values. Results of create, set and delete arrive through WifiDetailViewModel LiveData
 * observers, which show toasts or dialogs and finish the screen.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;

import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.activity.SecureBaseActivity;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.InputMethodUtils;
import com.huawei.netopen.homenetwork.common.utils.EditTextUtils;
import com.huawei.netopen.homenetwork.common.utils.WifiSettingUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.EditTextWithClear;
import com.huawei.netopen.homenetwork.common.view.EditTextWithRangeNumber;
import com.huawei.netopen.homenetwork.common.view.InputDialog;
import com.huawei.netopen.homenetwork.common.view.ChoiceDialog;
import com.huawei.netopen.homenetwork.common.view.BaseDialog;
import com.huawei.netopen.homenetwork.common.view.SwitchButton;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ont.wifisetting.ParsedNumber;
import com.huawei.netopen.homenetwork.ont.wifisetting.WifiUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.wefttr.assistant.R;

import java.util.Arrays;
import java.util.List;

import unnamed.ErrorCodes;
import unnamed.ConfigManager;
import unnamed.PreferenceStore;
import unnamed.DeviceContext;
import unnamed.WifiDetailViewModel;
import unnamed.WifiStateNotifier;

public class WifiDetailActivity extends SecureBaseActivity {
    private static final String EXTRA_WIFI_INFO = "wifiInfo";
    private static final String EXTRA_DISABLE_DELETE = "disableDelete";

    /**
     * Live model that every listener edits in place; the controller and the comparator read the
     * same instance.
     */
    WifiInfo wifiInfo;
    /**
     * Parcel copy taken once in initData, before any listener is attached, so it keeps the values
     * the screen opened with.
     */
    WifiInfo originalWifiInfo;
    /**
     * True only when no WifiInfo extra arrived and the defaults built in initData are used.
     */
    private boolean isCreateMode;
    WifiDetailViewModel viewModel;
    WifiDetailStateManager controller;
    /**
     * Cached copy of the view model's last message, refreshed by an observer in observeViewModel.
     */
    String lastMessage;

    // Basic views
    private ImageView leftIcon;
    ImageView rightIcon;
    TextView titleText;
    private SwitchButton enableSwitch;
    EditTextWithClear ssidEdit;
    LinearLayout ssidLayout;
    private LinearLayout ssidTipLayout;
    LinearLayout passwordLayout;
    private LinearLayout passwordTipLayout;
    EditTextWithClear passwordEdit;
    private CheckBox passwordEyeCheck;

    // Radio type & hide SSID
    LinearLayout radioTypeLayout;
    TextView radioTypeText;
    private SwitchButton hideSsidSwitch;

    // VLAN
    private SwitchButton vlanSwitch;
    private LinearLayout vlanTipLayout;
    private EditTextWithRangeNumber vlanIdEdit;
    private TextView vlanTipText;

    // Encryption
    private LinearLayout encryptLayout;
    private TextView encryptText;

    // Advance settings
    private TextView bandwidthText;
    private LinearLayout bandwidthLayout;
    private TextView signalModeText;
    private LinearLayout signalModeLayout;

    // Speed & users
    private TextView maxUserText;
    private LinearLayout maxUserLayout;
    private TextView limitSpeedText;
    private TextView uploadLimitSpeedText;
    private LinearLayout limitSpeedLayout;
    private LinearLayout uploadLimitSpeedLayout;

    /**
     * Pairs the original copy with the live object so edits can be compared against the values the
     * screen opened with.
     */
    WifiInfoComparator snapshot;

    /**
     * Opens the screen for a result; disableDeleteStatus is passed unchanged to the controller
     * through initData.
     */
    public static void start(Activity activity, WifiInfo wifiInfo, boolean disableDeleteStatus) {
        Intent intent = new Intent(activity, WifiDetailActivity.class);
        intent.putExtra(EXTRA_WIFI_INFO, wifiInfo);
        intent.putExtra(EXTRA_DISABLE_DELETE, disableDeleteStatus);
        // Request code 1001 for the caller's onActivityResult; the success dialogs reply with
        // result code 2001.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_detail;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Order matters: initData creates wifiInfo and the controller and sets the visibility of
        // the bandwidth and signal rows, which initViews reads; listeners are attached before the
        // controller's first updateView, and the view model is observed last.
        super.setUseDefaultStatusBar(false);
        this.initData();
        this.initViews();
        this.setupViews();
        this.controller.updateView();
        this.observeViewModel();
    }

    private void initData() {
        Intent intent = getIntent();
        boolean disableDeleteStatus = false;

        if (intent != null) {
            // May still be null here, which switches the screen to create mode below.
            wifiInfo = intent.getParcelableExtra(EXTRA_WIFI_INFO);
            disableDeleteStatus = intent.getBooleanExtra(EXTRA_DISABLE_DELETE, false);
        }

        this.isCreateMode = false;

        // These four views are looked up here rather than in initViews because the visibility
        // check below needs them before initViews runs.
        this.bandwidthText = this.findViewById(R.id.tv_bandwidth);
        this.bandwidthLayout = this.findViewById(R.id.ll_bandwidth);
        this.signalModeText = this.findViewById(R.id.tv_wifi_signal_mode);
        this.signalModeLayout = this.findViewById(R.id.ll_wifi_signal_mode);

        // A new SSID starts enabled, advertised, on 5 GHz with mixed WPA2/WPA-PSK, and takes the
        // last entry of the bandwidth and signal mode lists as its defaults.
        if (wifiInfo == null) {
            this.wifiInfo = new WifiInfo();
            this.wifiInfo.setEnable(true);
            this.wifiInfo.setSsidAdvertisementEnabled(true);
            this.wifiInfo.setRadioType(RadioType.G5);
            this.wifiInfo.setEncrypt(EncryptMode.MIXD_WPA2_WPA_PSK);

            // The bandwidth array is picked before setStandard runs, so for a non-mesh device the
            // lookup sees whatever standard the fresh WifiInfo carries; both defaults use the last
            // array entry.
            String[] bandwidthArray = this.getResources().getStringArray(this.getBandwidthArrayRes());
            String[] signalModeArray = this.getResources().getStringArray(this.getSignalModeArrayRes());
            this.wifiInfo.setFrequencyWidth(WifiSettingUtils.convertFrequencyWidth(bandwidthArray[bandwidthArray.length - 1]));
            this.wifiInfo.setStandard(WifiSettingUtils.normalizeStandard(signalModeArray[signalModeArray.length - 1]));
            this.isCreateMode = true;
        }

        // Bandwidth and signal mode rows stay visible only when OntDeviceUtil.isOtherOntType() is
        // true.
        if (!OntDeviceUtil.isOtherOntType()) {
            this.bandwidthLayout.setVisibility(View.GONE);
            this.signalModeLayout.setVisibility(View.GONE);
        }

        // The copy must come after the create-mode defaults so a new SSID is compared against its
        // own defaults rather than an empty object.
        this.originalWifiInfo = this.copyWifiInfo(wifiInfo);
        this.snapshot = new WifiInfoComparator(this.originalWifiInfo, this.wifiInfo);
        // Built last because the controller receives this activity, whose wifiInfo and snapshot
        // are ready by now.
        this.controller = new WifiDetailStateManager(this, this.isCreateMode, disableDeleteStatus);
    }

    private void initViews() {
        this.leftIcon = this.findViewById(R.id.iv_top_left);
        this.titleText = this.findViewById(R.id.iv_top_title);
        this.rightIcon = this.findViewById(R.id.iv_top_right);
        this.enableSwitch = this.findViewById(R.id.hs_enable);
        this.ssidEdit = this.findViewById(R.id.et_ssid_name);
        // Zero padding is applied to each custom edit field right after lookup.
        this.ssidEdit.setPadding(0, 0, 0, 0);
        this.ssidTipLayout = this.findViewById(R.id.ll_username_tip);
        this.ssidLayout = this.findViewById(R.id.ll_wifi_name);
        this.passwordLayout = this.findViewById(R.id.ll_wifi_pazz);
        this.passwordEdit = this.findViewById(R.id.et_wifi_pazz);
        this.passwordEdit.setPadding(0, 0, 0, 0);
        // The password starts masked; the eye checkbox in setupPasswordField toggles between this
        // and plain text.
        this.passwordEdit.getMyEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.disableSelectionMenu(this.passwordEdit.getEdtInput());
        this.passwordEyeCheck = this.findViewById(R.id.cb_password_eye);
        this.passwordTipLayout = this.findViewById(R.id.ll_password_tip);
        this.radioTypeLayout = this.findViewById(R.id.ll_radio_type);
        this.radioTypeText = this.findViewById(R.id.tv_radio_type);
        this.hideSsidSwitch = this.findViewById(R.id.hs_wifi_hide);
        this.vlanSwitch = this.findViewById(R.id.hs_vlan_id);
        this.vlanTipLayout = this.findViewById(R.id.ll_vlan_tip);
        this.vlanIdEdit = this.findViewById(R.id.et_vlan_id);
        this.vlanIdEdit.setPadding(0, 0, 0, 0);
        this.vlanTipText = this.findViewById(R.id.tv_vlan_tip);
        this.encryptLayout = this.findViewById(R.id.ll_encrypt);
        this.encryptText = this.findViewById(R.id.tv_encrypt);
        this.maxUserLayout = this.findViewById(R.id.ll_max_user);
        this.maxUserText = this.findViewById(R.id.tv_max_user);
        this.limitSpeedLayout = this.findViewById(R.id.ll_limit_speed);
        this.uploadLimitSpeedLayout = this.findViewById(R.id.ll_upload_limit_speed);
        this.limitSpeedText = this.findViewById(R.id.tv_limit_speed);
        this.uploadLimitSpeedText = this.findViewById(R.id.tv_upload_limit_speed);

        // The advanced block is shown if at least one of encryption, signal mode or bandwidth is
        // visible; the last two were already decided in initData, and the encryption row's
        // visibility comes from the layout.
        boolean hasAdvanceSettings = this.encryptLayout.getVisibility() == View.VISIBLE
                || this.signalModeLayout.getVisibility() == View.VISIBLE
                || this.bandwidthLayout.getVisibility() == View.VISIBLE;
        LinearLayout advanceSettingsLayout = this.findViewById(R.id.ll_advance_settings);
        View viewAdvanceLine = this.findViewById(R.id.view_advance_line_view);
        advanceSettingsLayout.setVisibility(hasAdvanceSettings ? View.VISIBLE : View.GONE);
        viewAdvanceLine.setVisibility(hasAdvanceSettings ? View.VISIBLE : View.GONE);
    }

    private void setupViews() {
        this.setupTopBar();
        // Initial states are set before the listeners are attached, so loading values does not go
        // through the listeners or call switchState.
        this.enableSwitch.setChecked(this.wifiInfo.isEnable());
        this.enableSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            this.wifiInfo.setEnable(isChecked);
            this.controller.switchState();
        });

        this.setupSsidField();
        this.setupPasswordField();
        // The switch is inverted: checked means the SSID is hidden, so the model stores the
        // negation.
        this.hideSsidSwitch.setChecked(!this.wifiInfo.isSsidAdvertisementEnabled());
        this.hideSsidSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            this.wifiInfo.setSsidAdvertisementEnabled(!isChecked);
            this.controller.switchState();
        });
        this.setupVlan();

        // The band row shows the RadioType value here, while showRadioTypeDialog later uses the
        // wifi_24g and wifi_5g string labels.
        this.radioTypeText.setText(this.wifiInfo.getRadioType().getValue());
        this.encryptText.setText(WifiUtils.toLabel(this.wifiInfo.getEncrypt()));
        this.encryptLayout.setOnClickListener(view -> {
            this.showEncryptDialog();
        });

        this.bandwidthText.setText(WifiSettingUtils.convertFrequencyWidth(this.wifiInfo.getFrequencyWidth()));
        this.bandwidthLayout.setOnClickListener(view -> {
            this.showBandwidthDialog();
        });

        this.signalModeText.setText(WifiSettingUtils.getStandardName(
                this.wifiInfo.getStandard(), this.wifiInfo.getRadioType().getValue(), PreferenceStore.getBooleanFlag("isSupportWifi6")
        ));
        this.signalModeLayout.setOnClickListener(view -> {
            this.showSignalModeDialog();
        });

        // An empty or "0" maximum shows the device limit (128 on high-spec devices, 64 otherwise)
        // only as text; wifiInfo keeps its value until the dialog confirms a number.
        String maxUsers = this.wifiInfo.getMaxUsers();
        if (TextUtils.isEmpty(maxUsers) || "0".equals(maxUsers)) {
            int defaultMax = DeviceContext.getInstance().isHighSpecDevice() ? 128 : 64;
            this.maxUserText.setText(String.valueOf(defaultMax));
        } else {
            this.maxUserText.setText(maxUsers);
        }
        this.maxUserLayout.setOnClickListener(view -> {
            this.showMaxUsersDialog();
        });

        // Zero or negative speed means no limit; positive values are formatted by
        // WifiUtils.formatMbps.
        if (this.wifiInfo.getDownSpeed() <= 0L) {
            this.limitSpeedText.setText(R.string.limit_nolimit);
        } else {
            this.limitSpeedText.setText(WifiUtils.formatMbps(this.wifiInfo.getDownSpeed()));
        }
        if (this.wifiInfo.getUpSpeed() <= 0L) {
            this.uploadLimitSpeedText.setText(R.string.limit_nolimit);
        } else {
            this.uploadLimitSpeedText.setText(WifiUtils.formatMbps(this.wifiInfo.getUpSpeed()));
        }
        this.limitSpeedLayout.setOnClickListener(view -> {
            this.showSpeedLimitDialog(false);
        });
        this.uploadLimitSpeedLayout.setOnClickListener(view -> {
            this.showSpeedLimitDialog(true);
        });

        // Both speed rows follow the same isSpeedLimitSupported flag, written with opposite
        // ternaries that give the same result.
        this.limitSpeedLayout.setVisibility(ConfigManager.getInstance().isSpeedLimitSupported() ? View.VISIBLE : View.GONE);
        this.uploadLimitSpeedLayout.setVisibility(!ConfigManager.getInstance().isSpeedLimitSupported() ? View.GONE : View.VISIBLE);
    }

    private void setupTopBar() {
        this.leftIcon.setOnClickListener(view -> this.onBackPressed());
        this.rightIcon.setOnClickListener(view -> {
            // The keyboard is hidden before the controller validates and submits.
            InputMethodUtils.hideSoftInput(view);
            this.controller.onConfirm();
        });
    }

    private void setupSsidField() {
        this.ssidEdit.setText(this.wifiInfo.getSsid());
        this.ssidEdit.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
            // Set once any edit reaches 32 characters and never cleared, so only later edits are
            // trimmed: a paste that jumps from 5 to 40 characters is kept on that call, and
            // trimming starts with the next change.
            private boolean needDeleteInput;

            // SSIDs are limited to 32 characters
            @Override
            public void afterTextChanged(Editable editable) {
                if (this.needDeleteInput) {
                    // Characters past index 32 are removed and the clear-field's length is set to
                    // match.
                    if (editable.length() > 32) {
                        WifiDetailActivity.this.ssidEdit.getEditableText()
                                .delete(32, editable.length());
                        WifiDetailActivity.this.ssidEdit.setLength(32);
                    }
                }

                if (editable.length() >= 32) {
                    this.needDeleteInput = true;
                }
                // The model gets the field's input text after any trimming, then the controller
                // re-evaluates state.
                WifiDetailActivity.this.wifiInfo.setSsid(WifiDetailActivity.this.ssidEdit.getInputText());
                WifiDetailActivity.this.controller.switchState();
            }
        });
        // The SSID tip is visible only while the field has focus.
        this.ssidEdit.setOnFocusChangeListener((view, hasFocus) -> this.ssidTipLayout.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        this.ssidEdit.setFilters(new InputFilter[]{this.createSsidFilter()});
    }

    private InputFilter createSsidFilter() {
        // If the forbidden pattern matches anywhere in the inserted text, the whole chunk is
        // dropped by returning an empty string; otherwise it is kept unchanged.
        return (source, start, end, dest, dstart, dend) -> ErrorCodes.SSID_FORBIDDEN_PATTERN.matcher(source).find() ? "" : source;
    }

    private void setupPasswordField() {
        // Hint text and colors are captured at setup so the focus listener can restore them later.
        CharSequence hint = this.passwordEdit.getHint();
        ColorStateList hintTextColors = this.passwordEdit.getHintTextColors();

        // Open networks have no password, so the row starts hidden; showEncryptDialog later
        // controls it through updateAdvanceVisibility.
        if (this.wifiInfo.getEncrypt() == EncryptMode.OPEN) {
            this.passwordLayout.setVisibility(View.GONE);
        }

        this.passwordEdit.setOnFocusChangeListener((view, hasFocus) -> {
            this.passwordTipLayout.setVisibility(hasFocus ? View.VISIBLE : View.GONE);

            // When focus arrives while the hint reads the six-bullet mask (the same text as
            // PASSWORD_MASK), the original hint and colors captured above are put back.
            if (hasFocus && TextUtils.equals("\u2022\u2022\u2022\u2022\u2022\u2022",
                    WifiDetailActivity.this.passwordEdit.getHint())) {
                WifiDetailActivity.this.passwordEdit.setHint(hint);
                WifiDetailActivity.this.passwordEdit.setHintTextColor(hintTextColors);
            }

            // The eye toggle reappears on focus only if there is text to reveal.
            if (hasFocus && !TextUtils.isEmpty(WifiDetailActivity.this.passwordEdit.getText())) {
                WifiDetailActivity.this.passwordEyeCheck.setVisibility(View.VISIBLE);
            }
        });

        this.passwordEdit.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // The eye toggle is hidden while the field is empty and shown as soon as it holds
                // text.
                WifiDetailActivity.this.passwordEyeCheck.setVisibility(
                        TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
                WifiDetailActivity.this.wifiInfo.setPassword(WifiDetailActivity.this.passwordEdit.getInputText());
                WifiDetailActivity.this.controller.switchState();
            }
        });

        // Hidden until the text watcher or focus listener finds text in the field.
        this.passwordEyeCheck.setVisibility(View.GONE);
        this.passwordEyeCheck.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                // Swapping the transformation method toggles between plain and masked text; the
                // cursor is then moved to the end of the input.
                WifiDetailActivity.this.passwordEdit.getMyEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                WifiDetailActivity.this.passwordEdit.getMyEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            WifiDetailActivity.this.passwordEdit.getMyEditText().setSelection(WifiDetailActivity.this.passwordEdit.getInputText().length());
        });
    }

    private void setupVlan() {
        // The whole VLAN row depends on the isVlanSupported flag of ConfigManager.
        this.findViewById(R.id.ll_vlan_id).setVisibility(ConfigManager.getInstance().isVlanSupported() ? View.VISIBLE : View.GONE);
        String vlanId = this.wifiInfo.getVlanId();
        // The tip and the range set below both use 1 to 4094, the same bounds validateVlanId
        // checks.
        this.vlanTipText.setText(this.getString(R.string.please_input_number_range_tip, 1, 4094));

        // An empty or "0" VLAN id means VLAN is off; the field is prefilled with DEFAULT_VALUE so
        // switching on starts from a valid id.
        if (TextUtils.isEmpty(vlanId) || "0".equals(vlanId)) {
            this.vlanSwitch.setChecked(false);
            // This setText runs before the text watcher is added, so it does not write into
            // wifiInfo.
            this.vlanIdEdit.setText(DEFAULT_VALUE);
            this.vlanIdEdit.setVisibility(View.GONE);
            this.vlanTipLayout.setVisibility(View.GONE);
        } else {
            this.vlanSwitch.setChecked(true);
            this.vlanIdEdit.setText(vlanId);
            this.vlanIdEdit.setVisibility(View.VISIBLE);
        }

        this.vlanIdEdit.setOnFocusChangeListener((view, hasFocus) ->
                this.vlanTipLayout.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        this.vlanIdEdit.setRange(1, 4094);
        this.vlanIdEdit.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                WifiDetailActivity.this.wifiInfo.setVlanId(WifiDetailActivity.this.vlanIdEdit.getInputText());
                WifiDetailActivity.this.controller.switchState();
            }
        });

        // Switching on copies the field's current text into the model and opens the keyboard;
        // switching off stores "0", the same value treated as off when loading.
        this.vlanSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                WifiDetailActivity.this.wifiInfo.setVlanId(WifiDetailActivity.this.vlanIdEdit.getInputText());
                WifiDetailActivity.this.vlanIdEdit.setVisibility(View.VISIBLE);
                WifiDetailActivity.this.vlanTipLayout.setVisibility(View.VISIBLE);
                InputMethodUtils.focusAndShowKeyboard(WifiDetailActivity.this.vlanIdEdit);
            } else {
                WifiDetailActivity.this.wifiInfo.setVlanId("0");
                WifiDetailActivity.this.vlanIdEdit.setVisibility(View.GONE);
                WifiDetailActivity.this.vlanTipLayout.setVisibility(View.GONE);
                InputMethodUtils.hideSoftInput(WifiDetailActivity.this.vlanIdEdit);
            }
            WifiDetailActivity.this.controller.switchState();
        });
    }

    /**
     * Returns false after showing a toast when the switch is on and the text is empty, unparsable
     * or outside 1 to 4094; when the switch is off it forces "0" and passes.
     */
    boolean validateVlanId() {
        if (!this.vlanSwitch.isChecked()) {
            this.wifiInfo.setVlanId("0");
            return true;
        }
        String vlanInput = this.vlanIdEdit.getInputText();
        if (TextUtils.isEmpty(vlanInput)) {
            SingleToastUtils.showToast(this, this.getString(R.string.please_input_vlan));
            return false;
        }
        // Parsing normalizes the text, so "0100" becomes 100 and is written back as "100" to both
        // field and model.
        ParsedNumber parsed = ParsedNumber.parseInt(vlanInput);
        if (!parsed.isValid() || parsed.isOutsideRange(1, 4094)) {
            SingleToastUtils.showToast(this, this.getString(R.string.please_input_number_range_toast, 1, 4094));
            return false;
        }
        int vlanValue = (int) parsed.getValue();
        this.vlanIdEdit.setText(String.valueOf(vlanValue));
        this.wifiInfo.setVlanId(String.valueOf(vlanValue));
        return true;
    }

    private void showMaxUsersDialog() {
        // The limit is 128 on high-spec devices and 64 otherwise; the max length of 3 or 2 digits
        // matches it, so "129" can be typed on a high-spec device but is rejected with the 1 to
        // 128 range toast.
        int maxLimit = DeviceContext.getInstance().isHighSpecDevice() ? 128 : 64;
        int maxUsersLimit = maxLimit;
        new InputDialog.Builder(this)
                .setStringInterceptListener(new CommonDialog.StringInterceptListener() {
                    @Override
                    public boolean confirm(String text) {
                        ParsedNumber parsed = ParsedNumber.parseInt(text);
                        // Empty text gets its own toast; any other text must parse and fall within
                        // 1 to the limit to be stored and return true.
                        if (TextUtils.isEmpty(text)) {
                            SingleToastUtils.showToast(WifiDetailActivity.this, WifiDetailActivity.this.getString(R.string.input_not_blank));
                            return false;
                        } else if (parsed.isValid() && !parsed.isOutsideRange(1, maxUsersLimit)) {
                            int maxUsers = (int) parsed.getValue();
                            WifiDetailActivity.this.maxUserText.setText(String.valueOf(maxUsers));
                            WifiDetailActivity.this.wifiInfo.setMaxUsers(String.valueOf(maxUsers));
                            WifiDetailActivity.this.controller.switchState();
                            return true;
                        } else {
                            SingleToastUtils.showToast(WifiDetailActivity.this, WifiDetailActivity.this.getString(R.string.please_input_number_range_toast, 1, maxUsersLimit));
                            return false;
                        }
                    }

                    @Override
                    public boolean cancel() {
                        return true;
                    }
                }).setDefaultText(this.maxUserText.getText().toString()).setRange(1, maxLimit)
                .setSubContent("* " + this.getString(R.string.please_input_number_range_tip, 1, maxLimit))
                .setHint(this.getResources().getString(R.string.limit_value_only_num)).setInputType(InputType.TYPE_CLASS_NUMBER)
                .setMaxLength(DeviceContext.getInstance().isHighSpecDevice() ? 3 : 2)
                .setTitle(R.string.limit_the_number_of_connections).setPositiveText(this.getString(R.string.confirm))
                .setNegativeText(this.getString(R.string.cancel))
                .setCancelable(true).create().show();
    }

    private void showBandwidthDialog() {
        // The list depends on the current standard and band, and selected is -1 when the stored
        // width's label is not in it.
        List<String> bandwidthList = Arrays.asList(this.getResources().getStringArray(this.getBandwidthArrayRes()));
        int selected = bandwidthList.indexOf(WifiSettingUtils.convertFrequencyWidth(this.wifiInfo.getFrequencyWidth()));
        (new ChoiceDialog.Builder(this)).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int which) {
                // updateAdvanceVisibility uses the current encryption index, not the index picked
                // in this list.
                WifiDetailActivity.this.updateAdvanceVisibility(WifiUtils.toIndex(WifiDetailActivity.this.wifiInfo.getEncrypt()));
                // The label and the stored width both come from the same array entry at which,
                // with the width converted back from its label.
                WifiDetailActivity.this.bandwidthText.setText(WifiDetailActivity.this.getResources().
                        getStringArray(WifiDetailActivity.this.getBandwidthArrayRes())[which]);
                WifiDetailActivity.this.wifiInfo.setFrequencyWidth(WifiSettingUtils.convertFrequencyWidth(WifiDetailActivity.this.getResources().
                        getStringArray(WifiDetailActivity.this.getBandwidthArrayRes())[which]));
                WifiDetailActivity.this.controller.switchState();
            }

            @Override
            public void cancel() {
            }
        }).setItems(this.getResources().getStringArray(this.getBandwidthArrayRes()), selected).setDismissOnSelect(true)
                .setTitle(R.string.bandwidth).setNegativeText(this.getString(R.string.cancel)).setCancelable(true).create().show();
    }

    private void showSignalModeDialog() {
        // The checked entry is found by converting the stored standard back to its display name; a
        // name not in the array gives -1.
        int checkedItem = Arrays.asList(this.getResources().getStringArray(this.getSignalModeArrayRes()))
                .indexOf(WifiSettingUtils.getStandardName(
                        this.wifiInfo.getStandard(), this.wifiInfo.getRadioType().getValue(),
                        PreferenceStore.getBooleanFlag("isSupportWifi6")));
        (new ChoiceDialog.Builder(this)).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int which) {
                WifiDetailActivity.this.updateAdvanceVisibility(WifiUtils.toIndex(WifiDetailActivity.this.wifiInfo.getEncrypt()));
                WifiDetailActivity.this.signalModeText.setText(WifiDetailActivity.this.getResources().
                        getStringArray(WifiDetailActivity.this.getSignalModeArrayRes())[which]);
                WifiDetailActivity.this.wifiInfo.setStandard(WifiSettingUtils.normalizeStandard(WifiDetailActivity.this.getResources().
                        getStringArray(WifiDetailActivity.this.getSignalModeArrayRes())[which]));
                // Changing the standard can change which bandwidth array applies, so the list is
                // fetched again after setStandard.
                List<String> bandwidthList = Arrays.asList(
                        WifiDetailActivity.this.getResources().getStringArray(WifiDetailActivity.this.getBandwidthArrayRes()));

                // If the stored width's label is absent from the new list, the last entry becomes
                // both the displayed and stored width.
                if (!bandwidthList.contains(WifiSettingUtils.convertFrequencyWidth(
                        WifiDetailActivity.this.wifiInfo.getFrequencyWidth()))) {
                    WifiDetailActivity.this.bandwidthText.setText(bandwidthList.get(bandwidthList.size() - 1));
                    WifiDetailActivity.this.wifiInfo.setFrequencyWidth(
                            WifiSettingUtils.convertFrequencyWidth(bandwidthList.get(bandwidthList.size() - 1)));
                }
                WifiDetailActivity.this.controller.switchState();
            }

            @Override
            public void cancel() {
            }
        }).setItems(this.getResources().getStringArray(this.getSignalModeArrayRes()), checkedItem).setDismissOnSelect(true)
                .setTitle(R.string.wifi_signal_mode).setNegativeText(this.getString(R.string.cancel)).setCancelable(true).create().show();
    }

    /**
     * Mesh devices use the radio-type-based 866 arrays; others pick by SSID index and the Wi-Fi 6
     * flag.
     */
    private int getBandwidthArrayRes() {
        return OntDeviceUtil.isMeshOnt() ? this.getBandwidth24ArrayRes() : this.getBandwidthArrayForBand();
    }

    private int getBandwidth24ArrayRes() {
        // On 2.4G, standards 11b, 11g and 11bg share one list and anything else, including null,
        // gets the other list; on 5G, 11a and 11na have their own lists.
        if ("2.4G".equals(this.wifiInfo.getRadioType().getValue())) {
            return !StringUtils.equalsIgnoreCase("11b", this.wifiInfo.getStandard())
                    && !StringUtils.equalsIgnoreCase("11g", this.wifiInfo.getStandard())
                    && !StringUtils.equalsIgnoreCase("11bg", this.wifiInfo.getStandard())
                    ? R.array.wifi_bindwidth_2_4_other_866 : R.array.wifi_bindwidth_2_4_11bg_866;
        } else {
            return StringUtils.equalsIgnoreCase("11a", this.wifiInfo.getStandard()) ? R.array.wifi_bindwidth_5_11a_866
                    : (StringUtils.equalsIgnoreCase("11na", this.wifiInfo.getStandard()) ? R.array.wifi_bindwidth_5_11an_866
                    : R.array.wifi_bindwidth_5_other_866);
        }
    }

    private int getBandwidthArrayForBand() {
        // SSID index 1 uses the 2.4G arrays; any other index uses the 5G arrays, through the Wi-Fi
        // 6 variant when isSupportWifi6 is set.
        return this.wifiInfo.getSsidIndex() == 1 ? this.getBandwidth24GArrayRes()
                : (PreferenceStore.getBooleanFlag("isSupportWifi6") ? this.getBandwidthWifi6ArrayRes()
                : this.getBandwidth5GArrayRes());
    }

    private int getBandwidth24GArrayRes() {
        // Only 11bg gets its own 2.4G list; the comparison ignores case, and a null standard falls
        // to the other list.
        return StringUtils.equalsIgnoreCase("11bg", this.wifiInfo.getStandard())
                ? R.array.wifi_bindwidth_2_4_11bg : R.array.wifi_bindwidth_2_4_other;
    }

    private int getBandwidth5GArrayRes() {
        // Checks run in order 11a, 11ac, 11ax, 11be; anything else, including null, gets the 11n
        // list.
        if (StringUtils.equalsIgnoreCase("11a", this.wifiInfo.getStandard())) {
            return R.array.wifi_bindwidth_5_11a;
        }
        if (StringUtils.equalsIgnoreCase("11ac", this.wifiInfo.getStandard())) {
            return R.array.wifi_bindwidth_5_11anac;
        }
        if (StringUtils.equalsIgnoreCase("11ax", this.wifiInfo.getStandard())) {
            return R.array.wifi6_bindwidth_5_11ax;
        }
        return StringUtils.equalsIgnoreCase("11be", this.wifiInfo.getStandard())
                ? R.array.wifi7_bindwidth_5_11be : R.array.wifi_bindwidth_5_11n;
    }

    private int getBandwidthWifi6ArrayRes() {
        // 11ac maps to the 11anac list, the same array getBandwidth5GArrayRes returns for it;
        // every other standard is delegated.
        return StringUtils.equalsIgnoreCase("11ac", this.wifiInfo.getStandard())
                ? R.array.wifi_bindwidth_5_11anac : this.getBandwidth5GArrayRes();
    }

    private int getSignalModeArrayRes() {
        RadioType radioType = this.wifiInfo.getRadioType();
        // Mesh devices choose by the Wi-Fi 7 flag and radio type only; otherwise encrypted
        // networks go to getWifiModeArrayRes and open ones to the flag-based OPEN arrays.
        if (OntDeviceUtil.isMeshOnt()) {
            if (PreferenceStore.getBooleanFlag("isSupportWifi7")) {
                return radioType == RadioType.G2P4 ? R.array.wifi7_mode_2_4_866 : R.array.wifi7_mode_5_866;
            } else {
                return radioType == RadioType.G2P4 ? R.array.wifi6_mode_2_4_866 : R.array.wifi6_mode_5_866;
            }
        } else if (this.wifiInfo.getEncrypt() != EncryptMode.OPEN) {
            return this.getWifiModeArrayRes();
        } else if (PreferenceStore.getBooleanFlag("isSupportWifi7")) {
            return radioType == RadioType.G2P4 ? R.array.wifi7_mode_2_4 : R.array.wifi7_mode_5_OPEN;
        } else if (PreferenceStore.getBooleanFlag("isSupportWifi6")) {
            return radioType == RadioType.G2P4 ? R.array.wifi6_mode_2_4 : R.array.wifi6_mode_5_OPEN;
        } else {
            return radioType == RadioType.G2P4 ? R.array.wifi_mode_2_4 : R.array.wifi_mode_5_OPEN;
        }
    }

    private int getWifiModeArrayRes() {
        // Unlike getSignalModeArrayRes, the band here is taken from the SSID index, with 1 meaning
        // 2.4G.
        int idx = this.wifiInfo.getSsidIndex();

        if (PreferenceStore.getBooleanFlag("isSupportWifi7")) {
            // With mixed WPA2/WPA-PSK, the 5G side uses the OPEN mode array; other encryptions use
            // the WPA-PSK 2.4G array or the plain 5G array.
            if (this.wifiInfo.getEncrypt() == EncryptMode.MIXD_WPA2_WPA_PSK) {
                return idx == 1 ? R.array.wifi7_mode_2_4 : R.array.wifi7_mode_5_OPEN;
            } else {
                return idx == 1 ? R.array.wifi7_mode_2_4_WPAPSK : R.array.wifi7_mode_5;
            }
        } else if (PreferenceStore.getBooleanFlag("isSupportWifi6")) {
            if (this.wifiInfo.getEncrypt() == EncryptMode.MIXD_WPA2_WPA_PSK) {
                return idx == 1 ? R.array.wifi6_mode_2_4 : R.array.wifi6_mode_5_OPEN;
            } else {
                return idx == 1 ? R.array.wifi6_mode_2_4_WPAPSK : R.array.wifi6_mode_5;
            }
        } else {
            // Without the Wi-Fi 6 or Wi-Fi 7 flag, encryption mode does not affect the choice.
            return idx == 1 ? R.array.wifi_mode_2_4_WPAPSK : R.array.wifi_mode_5;
        }
    }

    private void observeViewModel() {
        // The view model comes from ViewModelProvider, so it is scoped to this activity.
        this.viewModel = (new ViewModelProvider(this)).get(WifiDetailViewModel.class);
        // Loading state drives the waiting screen shown by the base activity.
        this.viewModel.getLoading().observe(this, loading -> {
            if (loading) {
                this.showLoadingScreen();
            } else {
                this.dismissWaitingScreen();
            }
        });
        // Creation finishes the screen right away without setting a result code; set and delete go
        // through showMessageDialog instead, which sets 2001 on confirm.
        this.viewModel.getCreateSuccess().observe(this, saved -> {
            SingleToastUtils.showToast(this, this.getString(R.string.create_succeed));
            WifiStateNotifier.notifyWifiChanged();
            finish();
        });
        this.viewModel.getCreateError().observe(this, this::showCreateResult);
        this.viewModel.getSetSuccess().observe(this, saved -> {
            WifiStateNotifier.notifyWifiChanged();
            this.showMessageDialog(R.string.setting_succeed);
        });
        this.viewModel.getSetError().observe(this, this::showSetResult);
        this.viewModel.getDeleteSuccess().observe(this, deleted -> {
            WifiStateNotifier.notifyWifiChanged();
            this.showMessageDialog(R.string.delete_success);
        });
        // Delete errors show the mapped error string when ErrorCodeUtils has one for the code,
        // else delete_failed.
        this.viewModel.getDeleteError().observe(this, errorCode -> {
            String message = this.getString(ErrorCodeUtils.hasErrorString(this, errorCode)
                    ? ErrorCodeUtils.getErrorStringId(this, errorCode) : R.string.delete_failed);
            SingleToastUtils.showToast(this, message);
        });
        this.viewModel.getLastMessage().observe(this, message -> this.lastMessage = message);
        // Called last so every observer above is registered before loading starts.
        this.viewModel.loadData();
    }

    private void showCreateResult(String errorCode) {
        String message;
        // Code "-5" maps to add_ssid_limit_tip and "-33" to ssid_name_repeat_tip; other codes use
        // a mapped error string if one exists, else create_failed.
        if ("-5".equals(errorCode)) {
            message = this.getString(R.string.add_ssid_limit_tip);
        } else if ("-33".equals(errorCode)) {
            message = this.getString(R.string.ssid_name_repeat_tip);
        } else {
            message = this.getString(ErrorCodeUtils.hasErrorString(this, errorCode) ? ErrorCodeUtils.getErrorStringId(this, errorCode) : R.string.create_failed);
        }
        SingleToastUtils.showToast(this, message);
    }

    /**
     * Same mapping as creation, without the "-5" case and with setting_fail as the fallback.
     */
    private void showSetResult(String errorCode) {
        String message;
        if ("-33".equals(errorCode)) {
            message = this.getString(R.string.ssid_name_repeat_tip);
        } else {
            message = this.getString(ErrorCodeUtils.hasErrorString(this, errorCode) ? ErrorCodeUtils.getErrorStringId(this, errorCode) : R.string.setting_fail);
        }
        SingleToastUtils.showToast(this, message);
    }

    private void showEncryptDialog() {
        // The dialog's index maps to ENCRYPT_MODE_LABELS and ENCRYPT_MODES in parallel, so both
        // lists must keep the same order.
        int currentEncryptIndex = WifiUtils.toIndex(this.wifiInfo.getEncrypt());
        (new ChoiceDialog.Builder(this)).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int which) {
                // Index 0 always hides the password row; other indexes show it only for local
                // login or the coverage-simulation flag.
                WifiDetailActivity.this.updateAdvanceVisibility(which);
                WifiDetailActivity.this.encryptText.setText(WifiUtils.ENCRYPT_MODE_LABELS.get(which));
                WifiDetailActivity.this.wifiInfo.setEncrypt(WifiUtils.ENCRYPT_MODES.get(which));

                // For OPEN only the model's password is cleared; the text field keeps whatever it
                // shows.
                if (WifiDetailActivity.this.wifiInfo.getEncrypt() == EncryptMode.OPEN) {
                    WifiDetailActivity.this.wifiInfo.setPassword(null);
                }
                WifiDetailActivity.this.controller.switchState();
            }

            @Override
            public void cancel() {
            }
        }).setItems(WifiUtils.ENCRYPT_MODE_LABELS.toArray(
                new String[WifiUtils.ENCRYPT_MODE_LABELS.size()]), currentEncryptIndex).setDismissOnSelect(true)
                .setTitle(R.string.wifi_encrypt_mode).setNegativeText(this.getString(R.string.cancel)).setCancelable(true).create().show();
    }

    // Deep copy through a Parcel so later edits do not touch the original values
    private WifiInfo copyWifiInfo(WifiInfo source) {
        // Writing then rewinding to position 0 lets CREATOR read the same bytes back as a separate
        // object; recycle returns the parcel to the pool.
        Parcel parcel = Parcel.obtain();
        source.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        WifiInfo copy = WifiInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * The list has two entries, 2.4G and 5G, in the same order as the radioTypes array.
     */
    void showRadioTypeDialog() {
        String[] labels = new String[]{this.getString(R.string.wifi_24g), this.getString(R.string.wifi_5g)};
        RadioType[] radioTypes = new RadioType[]{RadioType.G2P4, RadioType.G5};
        // Gives -1 if the current radio type is neither of the two.
        int checked = Arrays.asList(radioTypes).indexOf(this.wifiInfo.getRadioType());

        (new ChoiceDialog.Builder(this))
                .setItemListener(new CommonDialog.DialogChoiceListener() {
                    @Override
                    public void onItemSelected(int which) {
                        // The bounds checks guard both arrays; switchState still runs for any
                        // non-negative index.
                        if (which >= 0) {
                            if (which < labels.length) {
                                WifiDetailActivity.this.radioTypeText.setText(labels[which]);
                            }

                            if (which < radioTypes.length) {
                                WifiDetailActivity.this.wifiInfo.setRadioType(radioTypes[which]);
                                // The signal mode array depends on the radio type, so the standard
                                // is reset to the last entry of the new array before the bandwidth
                                // array, which depends on that standard, is read.
                                String[] signalModes = WifiDetailActivity.this.getResources().getStringArray(WifiDetailActivity.this.getSignalModeArrayRes());
                                WifiDetailActivity.this.wifiInfo.setStandard(WifiSettingUtils.normalizeStandard(signalModes[signalModes.length - 1]));
                                WifiDetailActivity.this.signalModeText.setText(signalModes[signalModes.length - 1]);

                                // The width is likewise reset to the last bandwidth entry, and the
                                // label is produced by converting the stored width back.
                                String[] bandwidths = WifiDetailActivity.this.getResources().getStringArray(WifiDetailActivity.this.getBandwidthArrayRes());
                                WifiDetailActivity.this.wifiInfo.setFrequencyWidth(WifiSettingUtils.convertFrequencyWidth(bandwidths[bandwidths.length - 1]));
                                WifiDetailActivity.this.bandwidthText.setText(WifiSettingUtils.convertFrequencyWidth(WifiDetailActivity.this.wifiInfo.getFrequencyWidth()));
                            }

                            WifiDetailActivity.this.controller.switchState();
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                }).setItems(labels, checked).setDismissOnSelect(true).setTitle(R.string.channel_frequency_band)
                .setNegativeText(this.getString(R.string.cancel)).setCancelable(true).create().show();
    }

    /**
     * Returns the stored speed divided by 1024 as the custom dialog's default text, e.g. 30720
     * gives "30"; zero gives an empty string.
     */
    private String getSpeedText(boolean isUpload) {
        String speedText = "";
        if (isUpload) {
            if (this.wifiInfo.getUpSpeed() != 0L) {
                speedText = String.valueOf(this.wifiInfo.getUpSpeed() / 1024L);
            }
        } else if (this.wifiInfo.getDownSpeed() != 0L) {
            speedText = String.valueOf(this.wifiInfo.getDownSpeed() / 1024L);
        }
        return speedText;
    }

    /**
     * The message is always connect_current_wifi_tips and only the title varies; confirming sets
     * result 2001 and finishes.
     */
    private void showMessageDialog(@StringRes int id) {
        (new BaseDialog.BaseDialogBuilder(this)).setMessage(this.getString(R.string.connect_current_wifi_tips))
                .setGravity(Gravity.BOTTOM).setMessageGravity(Gravity.START).setTitle(id).setPositiveText(R.string.confirm)
                .setCancelable(true).setConfirmListener(new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        WifiDetailActivity.this.setResult(2001);
                        WifiDetailActivity.this.finish();
                    }
                })
                .setCancelable(true).create().show();
    }

    private void showSpeedLimitDialog(final boolean isUpload) {
        final String[] titleArray = new String[]{this.getString(R.string.limit_nolimit), "10Mbps", "30Mbps",
                this.getString(R.string.custom)};
        // The fourth entry holds the current speed, so indexOfSpeed always finds a match: 0, 10240
        // and 30720 return their preset positions, and any other value returns 3, the custom
        // entry.
        long currentSpeed = isUpload ? this.wifiInfo.getUpSpeed() : this.wifiInfo.getDownSpeed();
        final long[] speedArray = new long[]{0L, MAX_SPEED_KBPS, SPEED_30M_KBPS, currentSpeed};
        int checkedItem = this.indexOfSpeed(speedArray, currentSpeed);
        String[] subTitleArray = new String[]{null, null, null, null};

        // The custom entry shows the current speed as a subtitle only when it matched no preset.
        if (checkedItem == BANDWIDTH_INDEX) {
            subTitleArray[checkedItem] = WifiUtils.formatMbps(currentSpeed);
        }

        (new ChoiceDialog.Builder(this)).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int which) {
                // The custom entry opens the input dialog; presets are stored directly with their
                // title as the label.
                if (which == WifiDetailActivity.BANDWIDTH_INDEX) {
                    WifiDetailActivity.this.showCustomSpeedDialog(isUpload);
                } else {
                    WifiDetailActivity.this.setSpeedLimit(isUpload, titleArray[which], speedArray[which]);
                    WifiDetailActivity.this.controller.switchState();
                }
            }

            @Override
            public void cancel() {
            }
        }).setItems(titleArray, checkedItem).setSubTitles(subTitleArray).setDismissOnSelect(true)
                .setTitle(isUpload ? R.string.upload_speed_limit : R.string.downspeed_limited)
                .setNegativeText(this.getString(R.string.cancel)).setCancelable(true).create().show();
    }

    private void showCustomSpeedDialog(final boolean isUpload) {
        (new InputDialog.Builder(this)).setStringInterceptListener(new CommonDialog.StringInterceptListener() {
            @Override
            public boolean confirm(String text) {
                // Text is trimmed before parsing; blank or unparsable input shows the
                // input_not_blank toast.
                String trimmed = text.trim();
                ParsedNumber parsed = ParsedNumber.parseLong(trimmed);
                if (!TextUtils.isEmpty(trimmed) && parsed.isValid()) {
                    long speedKb = parsed.getValue();

                    // Accepted values are 1 to 10240; 0 gets the range toast and values above
                    // 10240 get limit_max_tip.
                    if (speedKb >= 1L) {
                        if (speedKb <= 10240L) {
                            // The input is multiplied by 1024, so "10" stores 10240 and "30"
                            // stores 30720, the same values as the 10Mbps and 30Mbps presets;
                            // getSpeedText divides by 1024 to refill the field.
                            long customSpeed = speedKb * 1024L;
                            if (isUpload) {
                                WifiDetailActivity.this.uploadLimitSpeedText.setText(WifiUtils.formatMbps(customSpeed));
                                WifiDetailActivity.this.wifiInfo.setUpSpeed(customSpeed);
                            } else {
                                WifiDetailActivity.this.limitSpeedText.setText(WifiUtils.formatMbps(customSpeed));
                                WifiDetailActivity.this.wifiInfo.setDownSpeed(customSpeed);
                            }
                            WifiDetailActivity.this.controller.switchState();
                            return true;
                        } else {
                            SingleToastUtils.showToast(WifiDetailActivity.this, WifiDetailActivity.this.getString(R.string.limit_max_tip));
                            return false;
                        }
                    } else {
                        SingleToastUtils.showToast(WifiDetailActivity.this, WifiDetailActivity.this.getString(R.string.please_input_number_range_toast, 1, 10240));
                        return false;
                    }
                } else {
                    SingleToastUtils.showToast(WifiDetailActivity.this, WifiDetailActivity.this.getString(R.string.input_not_blank));
                    return false;
                }
            }

            @Override
            public boolean cancel() {
                return true;
            }
        }).setSubContent("* " + this.getString(R.string.limit_value_custom_tip, 1, 10240))
                .setRange(1, 10240)
                .setHint(this.getResources().getString(R.string.limit_value_only_num))
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setMaxLength(5).setDefaultText(this.getSpeedText(isUpload))
                .setTitle(R.string.custom).setPositiveText(this.getString(R.string.confirm))
                .setNegativeText(this.getString(R.string.cancel))
                .setCancelable(true).create().show();
    }

    /**
     * Returns the first matching index, or NO_INDEX when nothing matches.
     */
    private int indexOfSpeed(long[] speedArray, long speed) {
        for (int i = 0; i < speedArray.length; ++i) {
            if (speed == speedArray[i]) {
                return i;
            }
        }
        return NO_INDEX;
    }

    /**
     * Updates the label and the model for one direction; the no-limit preset stores 0, which
     * setupViews also shows as no limit.
     */
    private void setSpeedLimit(boolean isUpload, String speedText, long speed) {
        if (isUpload) {
            this.uploadLimitSpeedText.setText(speedText);
            this.wifiInfo.setUpSpeed(speed);
        } else {
            this.limitSpeedText.setText(speedText);
            this.wifiInfo.setDownSpeed(speed);
        }
    }

    /**
     * The controller takes over completely, since super.onBackPressed is not called here.
     */
    @Override
    public void onBackPressed() {
        this.controller.onBackPressed();
    }

    /**
     * Only the password row is affected; it is visible when which is non-zero and either local
     * login or the builtInHouseCoverageSimulation flag holds.
     */
    private void updateAdvanceVisibility(int which) {
        boolean canShow = false;
        if (which != 0 && (CommonUtil2.isLocalLogin()
                || PreferenceStore.getBooleanFlag("builtInHouseCoverageSimulation"))) {
            canShow = true;
        }
        this.passwordLayout.setVisibility(canShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Six bullet characters, the same text the password focus listener compares the hint against.
     */
    static final String PASSWORD_MASK = "\u2022\u2022\u2022\u2022\u2022\u2022";
    /**
     * Prefill for the VLAN field, the lowest id accepted by validateVlanId.
     */
    private static final String DEFAULT_VALUE = "1";

    private static final int MAX_USERS_SHORT_LENGTH = 2;
    private static final int MAX_USERS_LONG_LENGTH = 3;
    private static final int DEFAULT_PASSWORD_LINES = 5;
    private static final String SPEED_10M = "10Mbps";
    private static final String SPEED_30M = "30Mbps";
    /**
     * Position of the custom entry in the speed-limit list, after no limit, 10Mbps and 30Mbps.
     */
    private static final int BANDWIDTH_INDEX = 3;

    /**
     * Stored value of the 30Mbps preset, equal to 30 times 1024.
     */
    private static final int SPEED_30M_KBPS = 30720;
    private static final int NO_INDEX = -1;
    /**
     * Stored value of the 10Mbps preset, equal to 10 times 1024 and to the custom dialog's upper
     * input bound.
     */
    private static final int MAX_SPEED_KBPS = 10240;
}
