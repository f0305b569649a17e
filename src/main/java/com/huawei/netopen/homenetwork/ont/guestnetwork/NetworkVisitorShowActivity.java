/*
 * Shows and edits the guest Wi-Fi of the gateway whose MAC is stored in preferences under "mac".
 * On creation the views are built, then loadGuestWifiState fetches a GuestWifiInfo, records it in
 * guestWifiInfo and guestNetworkState, and redraws the controls; when the network is on it also
 * loads the connected guest devices, and the first successful load starts a 10-second refresh loop
 * in pollHandler. The main switch enables or disables the network directly. SSID, password and
 * duration edits set pendingAction and go through confirmSave, which validates and asks for
 * confirmation; confirming fetches fresh info, saveGuestWifi sends a merged copy, and success
 * reloads the whole state. guestWifiInfo stays null until the first load callback, which is why
 * onClick checks it.
 */
package com.huawei.netopen.homenetwork.ont.guestnetwork;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.activity.SecureBaseActivity;
import com.huawei.netopen.homenetwork.common.utils.PasswordPolicy;
import com.huawei.netopen.homenetwork.common.utils.DeviceHardwareTypeUtil;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.PasswordCharUtils;
import com.huawei.netopen.homenetwork.common.utils.NameUtils.SimpleTextWatcher;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.InputMethodUtils;
import com.huawei.netopen.homenetwork.common.utils.EditTextUtils;
import com.huawei.netopen.homenetwork.common.view.EditTextWithClear;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.ActionSheetDialog;
import com.huawei.netopen.homenetwork.common.view.TwoOptionInputDialog;
import com.huawei.netopen.homenetwork.login.EmptyActionModeCallback;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGuestWifiInfoResult;
import com.huawei.uikit.hwswitch.widget.HwSwitch;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ErrorCodes;
import com.huawei.netopen.common.util.Logger;
import unnamed.DeviceTypeManager;
import unnamed.PreferenceStore;

/**
 * 访客客网络主页
 */
public class NetworkVisitorShowActivity extends SecureBaseActivity implements View.OnClickListener, TwoOptionInputDialog.OnInputConfirmListener {

    /**
     * timeOption value for a custom typed duration; computeTimeLimitMinutes returns
     * customDurationMinutes for it.
     */
    private static final int OPTION_CODE_18 = 18;

    /**
     * timeOption value that computeTimeLimitMinutes maps to MINUTES_PER_DAY, one full day.
     */
    private static final int OPTION_CODE_19 = 19;

    /**
     * timeOption value set by option 5 in onConfirm; computeTimeLimitMinutes has no case for it,
     * so it falls to the default and yields 0 minutes.
     */
    private static final int OPTION_CODE_20 = 20;

    /**
     * Minutes sent for the OPTION_CODE_17 preset, 300 minutes being five hours.
     */
    private static final int DURATION_300_MIN = 300;

    /**
     * 24 hours times 60 minutes; also the multiplier for amounts typed in days.
     */
    private static final int MINUTES_PER_DAY = 1440;

    private static final int MINUTES_PER_HOUR = 60;

    /**
     * Upper bound of the SSID length check in validateInput; both bounds are inclusive, so 6 to 32
     * characters pass.
     */
    private static final int SSID_MAX_LENGTH = 32;

    private static final int SSID_MIN_LENGTH = 6;

    /**
     * Password length range checked in validateInput is 8 to 63 characters inclusive, applied only
     * while the password switch is on.
     */
    private static final int PASSWORD_MAX_LENGTH = 63;

    private static final int PASSWORD_MIN_LENGTH = 8;

    /**
     * Sentinel for duration before any info is read; startCountdown treats it like zero and starts
     * no timer.
     */
    private static final int NO_VALUE = -1;

    /**
     * pendingAction value for submitting SSID or password; onConfirm also receives it as the
     * option code for an amount typed in hours.
     */
    private static final int OPTION_CODE_1 = 1;

    /**
     * pendingAction value when the password switch is turned off; in onConfirm every code at or
     * below this one means a typed amount rather than a preset.
     */
    private static final int OPTION_CODE_2 = 2;

    /**
     * pendingAction value for a duration-only save, which validateInput skips; in onConfirm it is
     * also the preset code that selects 300 minutes.
     */
    private static final int OPTION_CODE_3 = 3;

    private static final int OPTION_CODE_2_B = 2;

    /**
     * Placeholder shown in the password field instead of the real password; while the field still
     * holds exactly this text the stored password is left unchanged on save.
     */
    private static final String PASSWORD_MASK = "******";

    private static final int OPTION_CODE_2_C = 2;

    private static final int OPTION_CODE_3_B = 3;

    /**
     * 访客网络已启用
     */
    public static final int STATE_ENABLED = 1;

    /**
     * onConfirm preset code that selects a one-day duration.
     */
    private static final int OPTION_CODE_4 = 4;

    /**
     * 访客网络已禁用
     */
    public static final int STATE_DISABLED = 0;

    /**
     * onConfirm preset code that selects OPTION_CODE_20, which computeTimeLimitMinutes turns into
     * 0 minutes.
     */
    private static final int OPTION_CODE_5 = 5;

    /**
     * onConfirm preset code that closes the action sheet and opens the typed-amount dialog instead
     * of saving.
     */
    private static final int OPTION_CODE_6 = 6;

    /**
     * Request code checked in onActivityResult; a RESULT_OK result for it reloads the guest Wi-Fi
     * state.
     */
    public static final int REQUEST_CODE_GUEST_WIFI = 3;

    /**
     * 访客网络默认ssid
     */
    public static final String DEFAULT_SSID = "Guest_WiFi";

    /**
     * timeOption value for the 300-minute preset.
     */
    private static final int OPTION_CODE_17 = 17;

    /**
     * 访客网络ssid 存: key+FAMILYID
     */
    public static final String SSID_KEY_PREFIX = "guest_network_ssid_";

    private static final String TAG = NetworkVisitorShowActivity.class.getName();

    private View staListLine;

    private TextView openTimeWordText;

    private LinearLayout connectStaNumInfo;

    private TwoOptionInputDialog durationPicker;

    private ActionSheetDialog actionSheet;

    /**
     * 其他选项设置结果
     */
    private int customDurationMinutes;

    /**
     * MAC set in requestGuestWifiInfo and reused by saveGuestWifi, so a save always targets the
     * gateway that was just read.
     */
    private String deviceMac;

    /**
     * False until the first loadGuestWifiState callback finishes; it gates the password switch's
     * user handling and the one-time setup of the switch from the encryption mode.
     */
    private boolean initialLoaded;

    /**
     * Backing list shared with deviceAdapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the same instance.
     */
    private List<GuestNetworkInfo.GuestDevice> deviceList;

    /**
     * Suffix for the SSID_KEY_PREFIX preference key written after a successful save.
     */
    private String familyId;

    private GuestWifiInfo guestWifiInfo;

    /**
     * Built lazily on the first device load with the SSID at that moment and then kept for the
     * activity's lifetime.
     */
    private GuestNetworkLoader deviceLoader;

    /**
     * Holds STATE_ENABLED or STATE_DISABLED and decides whether polling reloads devices and which
     * branch the refresh methods take.
     */
    private int guestNetworkState;

    private ListView deviceListView;

    private GuestDeviceAdapter deviceAdapter;

    private TextView timeText;

    private TextView connectDeviceNumText;

    /**
     * Only one countdown runs at a time: each refresh cancels the previous timer before
     * startCountdown may create a new one.
     */
    private CountDownTimer countdownTimer;

    /**
     * Both watchers are kept in fields so setTextSilently can detach and reattach them around
     * programmatic text changes.
     */
    private SimpleTextWatcher ssidWatcher;

    private SimpleTextWatcher passwordWatcher;

    private CheckBox showPasswordCheck;

    private TextView titleText;

    /**
     * Preset chosen in onConfirm, read by computeTimeLimitMinutes; 0 until a choice is made, which
     * yields 0 minutes.
     */
    private int timeOption;

    // 开启访客网络按钮
    private HwSwitch openSwitch;

    // 密码开关按钮
    private HwSwitch passwordSwitch;

    // 编辑框的确认按钮
    private ImageView confirmButton;

    // 访客网络名称编辑框
    private EditTextWithClear ssidInput;

    private TextView ssidLabel;

    private TextView passwordLabel;

    // 密码输入的编辑框布局
    private LinearLayout passwordPanel;

    private LinearLayout openTimeLayout;

    private LinearLayout ssidTipLayout;

    private LinearLayout passwordTipLayout;

    // 访客网络密码编辑框
    private EditTextWithClear passwordInput;

    /**
     * Pending save operation.
     * <p>
     * 1, submit SSID, or password.
     * <p>
     * 2, the password switch was turned off.
     * <p>
     * 3, only when setting the validity, not submitted the password and SSID.
     */
    private int pendingAction = 1;

    /**
     * Total duration in minutes copied from guestWifiInfo when the network is shown as enabled.
     */
    private int duration = NO_VALUE;

    /**
     * Ensures only the first successful device load posts the initial poll message; later loads
     * rely on the handler rescheduling itself.
     */
    private boolean firstLoad = true;

    /**
     * Makes passwordWatcher ignore exactly one afterTextChanged call; starts true and is set again
     * whenever the show-password checkbox toggles.
     */
    private boolean skipNextPasswordChange = true;

    /**
     * While false, setTextSilently leaves an empty password empty instead of replacing it with
     * PASSWORD_MASK.
     */
    private boolean watchPasswordChanges = true;

    /**
     * Message 100 drives the device refresh loop: each message reloads the device list without a
     * loading screen when the network is on, then posts itself again after 10000 ms. onDestroy
     * removes all pending messages to end the loop.
     */
    private final Handler pollHandler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                if (guestNetworkState == STATE_ENABLED) {
                    loadConnectedDevices(false);
                }
                if (pollHandler != null) {
                    pollHandler.sendEmptyMessageDelayed(100, 10000L);
                }

            }
        }
    };

    /**
     * Creates the action sheet once and reuses it; the listener is set on every show, and the
     * chosen option comes back through onConfirm.
     */
    private void showOptionDialog() {
        if (actionSheet == null) {
            actionSheet = new ActionSheetDialog(this).build().setCancelable(true).setCanceledOnTouchOutside(false);
        }

        actionSheet.setDurationListener(this);
        actionSheet.show();
    }

    /**
     * Same lazy reuse for the typed-amount dialog; its result also arrives through onConfirm, with
     * option code 1 for hours or 2 for days.
     */
    private void showDurationDialog() {
        if (durationPicker == null) {
            durationPicker = TwoOptionInputDialog.create(this).setCancelable(true).setCanceledOnTouchOutside(false);
        }

        durationPicker.setListener(this);
        durationPicker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_visitor_show;
    }

    /**
     * Every view field is assigned here, so this must run before any other method touches the UI.
     */
    private void initView() {
        openTimeLayout = findViewById(R.id.set_wifi_open_time);
        passwordTipLayout = findViewById(R.id.ll_create_guest_network_passwords_tip);
        ssidTipLayout = findViewById(R.id.ll_create_guest_network_username_tip);
        connectDeviceNumText = findViewById(R.id.tv_connect_device_num);
        staListLine = findViewById(R.id.v_sta_list_line);
        connectStaNumInfo = findViewById(R.id.ll_connect_sta_num_info);
        openTimeWordText = findViewById(R.id.tv_open_time_word);
        ssidTipLayout.setVisibility(View.GONE);
        passwordTipLayout.setVisibility(View.GONE);
        ssidLabel = findViewById(R.id.tv_guest_wifi_ssid);
        passwordLabel = findViewById(R.id.tv_guest_wifi_password);
        confirmButton = findViewById(R.id.iv_top_right);
        openSwitch = findViewById(R.id.open_guest_network);
        passwordSwitch = findViewById(R.id.switch_create_guest_network_is_with_password);
        ssidInput = findViewById(R.id.edit_create_guest_network_ssid);
        passwordPanel = findViewById(R.id.ll_create_guest_network_panel);
        passwordInput = findViewById(R.id.edit_create_guest_network_password);
        titleText = findViewById(R.id.iv_top_title);
        timeText = findViewById(R.id.tv_time);
        showPasswordCheck = findViewById(R.id.cb_create_guest_network_show_password);
        ssidInput.setImageSrc(R.drawable.ic_close_circle);
        passwordInput.setImageSrc(R.drawable.ic_close_circle);
        // setupViews sets the initial switch states before bindListeners attaches the change
        // listeners, so those setChecked calls do not trigger onSwitchToggled or the password
        // logic.
        setupViews();
        bindListeners();
        deviceList = new ArrayList<>();
        deviceListView = findViewById(R.id.lv_network_visitor_show_devicelist);
        deviceAdapter = new GuestDeviceAdapter(deviceList, this);
        deviceListView.setAdapter(deviceAdapter);
        // The filter rejects the whole inserted chunk when any character in it matches
        // SPECIAL_CHAR_PATTERN; returning "" replaces the insertion with nothing, so pasting
        // "ab!c" adds nothing if "!" matches.
        ssidInput.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> ErrorCodes.SPECIAL_CHAR_PATTERN.matcher(source).find() ? "" : source});
    }

    /**
     * Redraws the UI after enableGuestNetwork succeeds, using the shared guestWifiInfo that the
     * enable call just modified.
     */
    private void applyEnabledState() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        ssidInput.clearFocus();
        passwordInput.clearFocus();
        if (guestNetworkState == STATE_ENABLED) {
            setControlsEnabled(true);
            connectDeviceNumText.setVisibility(View.VISIBLE);
            int remainSec = guestWifiInfo.getRemainSec();
            // -1 marks remainSec as missing, so remaining minutes are converted instead; for
            // example, 5 remaining minutes gives 300 seconds.
            if (remainSec == -1) {
                remainSec = guestWifiInfo.getRemaining() * 60;
            }
            duration = guestWifiInfo.getDuration();
            // After enableGuestNetwork zeroed all three time fields, remainSec is 0 here and the
            // unlimited-time text is shown. Otherwise the countdown starts from duration times 60,
            // so 120 minutes gives 7200 seconds.
            if (remainSec == 0) {
                timeText.setText(getResources().getString(R.string.visitor_network_all));
            } else {
                startCountdown(duration * 60);
            }
            if (guestWifiInfo.getSsid() != null) {
                setTextSilently(ssidInput, guestWifiInfo.getSsid(), true);
            }
            EncryptMode encrypt = guestWifiInfo.getEncrypt();
            if (encrypt != null) {
                applyEncryptMode(encrypt);
            }
        } else {
            setControlsEnabled(false);
            timeText.setText(getResources().getString(R.string.visitor_network_all));
            deviceList.clear();
            connectDeviceNumText.setText(String.format(Locale.ENGLISH, "%d", deviceList.size()));
            deviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Full redraw after a load or a disable. Unlike applyEnabledState it writes the SSID in both
     * states and counts down from remainSec rather than from the duration.
     */
    private void refreshGuestState() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        ssidInput.clearFocus();
        passwordInput.clearFocus();
        if (guestWifiInfo.getSsid() != null) {
            setTextSilently(ssidInput, guestWifiInfo.getSsid(), true);
        }
        if (guestNetworkState == STATE_ENABLED) {
            setControlsEnabled(true);
            connectDeviceNumText.setVisibility(View.VISIBLE);
            int remainSec = guestWifiInfo.getRemainSec();
            if (remainSec == -1) {
                remainSec = guestWifiInfo.getRemaining() * 60;
            }
            duration = guestWifiInfo.getDuration();
            if (remainSec == 0) {
                timeText.setText(getResources().getString(R.string.visitor_network_all));
            } else {
                startCountdown(remainSec);
            }
            EncryptMode encrypt = guestWifiInfo.getEncrypt();
            if (encrypt != null) {
                applyEncryptMode(encrypt);
            }
        } else {
            setControlsEnabled(false);
            // Unchecking the main switch here fires onSwitchToggled(false); because
            // guestNetworkState is already disabled, that only grays the controls and sends no
            // second request.
            openSwitch.setChecked(false);
            timeText.setText(getResources().getString(R.string.visitor_network_all));
            deviceList.clear();
            connectDeviceNumText.setText(String.format(Locale.ENGLISH, "%d", deviceList.size()));
            deviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mutates the shared guestWifiInfo before sending it, so the enabled, radio-type and radio
     * flags stay changed even when the request fails.
     */
    private void disableGuestNetwork() {
        showLoadingScreen();
        String mac = PreferenceStore.getString("mac");
        guestWifiInfo.setEnabled(false);
        guestWifiInfo.setRaidoTypeEnable(false);
        guestWifiInfo.setRadioType(RadioType.G2P4);
        ModuleFactory.getSDKService().setGuestWifiInfo(mac, guestWifiInfo, new Callback<SetGuestWifiInfoResult>() {
            @Override
            public void handle(SetGuestWifiInfoResult result) {
                if (result.isSuccess()) {
                    guestNetworkState = STATE_DISABLED;
                    refreshGuestState();
                } else {
                    SingleToastUtils.showToast(NetworkVisitorShowActivity.this,
                            getResources().getString(R.string.guest_network_close_failed));
                }
                dismissWaitingScreen();
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                SingleToastUtils.showToast(NetworkVisitorShowActivity.this,
                        getResources().getString(R.string.error__3));
            }
        });
    }

    /**
     * Turns timeOption into minutes. For example, OPTION_CODE_18 with customDurationMinutes 180
     * gives 180, OPTION_CODE_19 gives 1440, and OPTION_CODE_20 or an unset option gives 0.
     */
    private int computeTimeLimitMinutes() {
        int minutes = 0;
        switch (timeOption) {
            case OPTION_CODE_17:
                minutes = DURATION_300_MIN;
                break;
            case OPTION_CODE_18:
                minutes = customDurationMinutes;
                break;
            case OPTION_CODE_19:
                minutes = MINUTES_PER_DAY;
                break;
            default:
                break;
        }
        return minutes;
    }

    /**
     * Returns true when saving must stop, after a toast has explained why, and false when the
     * inputs may be saved. Duration-only saves skip all checks.
     */
    private boolean validateInput() {
        if (pendingAction == OPTION_CODE_3) {
            return false;
        }
        String inputText = ssidInput.getInputText();
        if (TextUtils.isEmpty(inputText)) {
            SingleToastUtils.showToast(this, R.string.netwokvisitor_name_is_null);
            return true;
        }
        // Example: the SSID "home" has 4 characters, fails the minimum of 6, and blocks the save.
        if (inputText.length() > SSID_MAX_LENGTH || inputText.length() < SSID_MIN_LENGTH) {
            SingleToastUtils.showToast(this, R.string.account_length_limit);
            return true;
        }
        // The password is copied into a char array so it can be wiped with PasswordCharUtils.clear
        // on every path that leaves this method.
        char[] passwordChars = passwordInput.getInputText().toCharArray();
        if (passwordSwitch.isChecked()) {
            // A field that still holds the mask means the password was not edited, so length and
            // emptiness checks do not apply.
            if (Arrays.equals(PASSWORD_MASK.toCharArray(), passwordChars)) {
                PasswordCharUtils.clear(passwordChars);
            } else if (PasswordCharUtils.isEmpty(passwordChars)) {
                SingleToastUtils.showToast(this, R.string.pw_cannot_empty);
                return true;
            } else if (passwordChars.length < PASSWORD_MIN_LENGTH || passwordChars.length > PASSWORD_MAX_LENGTH) {
                PasswordCharUtils.clear(passwordChars);
                SingleToastUtils.showToast(this, R.string.netwokvisitor_psd_rule);
                return true;
            }
        }
        PasswordCharUtils.clear(passwordChars);
        return false;
    }

    /**
     * Enabling always starts with unlimited time: duration, remaining and remainSec are set to 0
     * on the shared info before it is sent.
     */
    private void enableGuestNetwork() {
        showLoadingScreen();
        String mac = PreferenceStore.getString("mac");
        guestWifiInfo.setEnabled(true);
        guestWifiInfo.setRaidoTypeEnable(false);
        guestWifiInfo.setRadioType(RadioType.G2P4);
        guestWifiInfo.setDuration(0);
        guestWifiInfo.setRemaining(0);
        guestWifiInfo.setRemainSec(0);
        ModuleFactory.getSDKService().setGuestWifiInfo(mac, guestWifiInfo, new Callback<SetGuestWifiInfoResult>() {
            @Override
            public void handle(SetGuestWifiInfoResult result) {
                if (result.isSuccess()) {
                    guestNetworkState = STATE_ENABLED;
                    // applyEnabledState reads the same guestWifiInfo that was just zeroed, so it
                    // shows the unlimited-time text and starts no countdown.
                    applyEnabledState();
                } else {
                    SingleToastUtils.showToast(NetworkVisitorShowActivity.this,
                            getResources().getString(R.string.guest_network_close_failed));
                }
                dismissWaitingScreen();
            }

            @Override
            public void exception(ActionException actionException) {
                dismissWaitingScreen();
                SingleToastUtils.showToast(NetworkVisitorShowActivity.this,
                        getResources().getString(R.string.error__3));
            }
        });
    }

    /**
     * First step of a confirmed save: fetch the current gateway info, then saveGuestWifi merges it
     * with the inputs. The loading screen stays up until the save callback dismisses it.
     */
    private void requestGuestWifiInfo() {
        showLoadingScreen();
        deviceMac = PreferenceStore.getString("mac");
        ModuleFactory.getSDKService().getGuestWifiInfo(deviceMac, new Callback<GuestWifiInfo>() {
            @Override
            public void handle(GuestWifiInfo result) {
                saveGuestWifi(result);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, e.getErrorMessage());
                dismissWaitingScreen();
                SingleToastUtils.showToast(NetworkVisitorShowActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });
    }

    /**
     * Loads the gateway's guest Wi-Fi and resets all UI state from it; it runs at creation, after
     * a successful save, and on RESULT_OK from REQUEST_CODE_GUEST_WIFI.
     */
    private void loadGuestWifiState() {
        showLoadingScreen();
        String mac = PreferenceStore.getString("mac");
        ModuleFactory.getSDKService().getGuestWifiInfo(mac, new Callback<GuestWifiInfo>() {

            @Override
            public void handle(GuestWifiInfo result) {
                // The callback can arrive after the activity is gone; returning here avoids
                // touching destroyed views.
                if (isDestroyed()) {
                    return;
                }
                // setGuestWifi either stores the result or, for null, a disabled default, so
                // guestWifiInfo is non-null for everything below.
                setGuestWifi(result);
                if (guestWifiInfo.isEnabled()) {
                    guestNetworkState = STATE_ENABLED;
                    guestWifiInfo = result;
                    // An enabled network also loads its connected devices with a loading screen;
                    // the first success starts the poll loop.
                    loadConnectedDevices(true);
                } else {
                    guestNetworkState = STATE_DISABLED;
                }
                refreshGuestState();
                // Only the first load sets the password switch from the encryption mode and
                // chooses the panel's visibility; later loads rely on refreshGuestState.
                if (!initialLoaded) {
                    EncryptMode encrypt = guestWifiInfo.getEncrypt();
                    selectEncryptCheck(encrypt);
                    passwordPanel.setVisibility((!guestWifiInfo.isEnabled() || !passwordSwitch.isChecked()) ? View.GONE : View.VISIBLE);
                }
                dismissWaitingScreen();
                initialLoaded = true;
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "getGuestWifiInfo exception: %s, message: %s", e.getErrorCode(), e.getErrorMessage());
                guestNetworkState = STATE_DISABLED;
                guestWifiInfo = new GuestWifiInfo();
                guestWifiInfo.setSsidIndex(2);
                guestWifiInfo.setEnabled(false);
                guestWifiInfo.setSsid("");
                SingleToastUtils.showToast(NetworkVisitorShowActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                refreshGuestState();
                dismissWaitingScreen();
                initialLoaded = true;
            }
        });
    }

    /**
     * Each tip layout is shown only while its field has focus. Focusing a password field that
     * holds the mask empties it, with watchPasswordChanges false so setTextSilently does not
     * re-mask it, and reveals the show-password checkbox.
     */
    private void bindFocusListeners() {
        ssidInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                ssidTipLayout.setVisibility(View.VISIBLE);
            } else {
                ssidTipLayout.setVisibility(View.GONE);
            }
        });
        passwordInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                passwordTipLayout.setVisibility(View.VISIBLE);
                if (PASSWORD_MASK.equals(passwordInput.getInputText())) {
                    watchPasswordChanges = false;
                    setTextSilently(passwordInput, "", false);
                    showPasswordCheck.setVisibility(View.VISIBLE);
                    watchPasswordChanges = true;
                }
            } else {
                passwordTipLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GUEST_WIFI && resultCode == RESULT_OK) {
            loadGuestWifiState();
        }
    }

    /**
     * Only the open-time row is wired to this listener. It does nothing until guestWifiInfo has
     * been loaded.
     */
    @Override
    public void onClick(View view) {
        if (guestWifiInfo == null) {
            Logger.warn(TAG, "mGuestWifiInfo == null");
            return;
        }
        if (view.getId() == R.id.set_wifi_open_time) {
            showOptionDialog();
        }
    }

    /**
     * Stops the countdown and the pending poll messages so neither keeps calling into this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(null);
        }
        dismissWaitingScreen();
    }

    /**
     * Collects the devices' MACs, an empty list for null or empty input, and asks
     * DeviceTypeManager for their types. On error, any partial infos are still merged, so some
     * icons may update anyway.
     */
    private void loadDeviceTypes(final List<GuestNetworkInfo.GuestDevice> guests) {
        List<String> macs = new ArrayList<>();
        if (guests != null && !guests.isEmpty()) {
            for (GuestNetworkInfo.GuestDevice device : guests) {
                macs.add(device.getMac());
            }
        }
        DeviceTypeManager.getInstance().requestDeviceTypes(macs, new DeviceTypeManager.DeviceTypeCallback() {
            @Override
            public void onSuccess(List<DeviceTypeInfo> infos) {
                mergeDeviceTypes(infos, guests);
            }

            @Override
            public void onError(ActionException e, List<DeviceTypeInfo> infos, List<String> failedMacs) {
                mergeDeviceTypes(infos, guests);
                Logger.error(TAG, e.toString());
            }
        });
    }

    /**
     * showLoading is true for the first load after a state fetch and false for poll refreshes. A
     * failed query shows an empty list and does not start polling.
     */
    private void loadConnectedDevices(boolean showLoading) {
        if (deviceLoader == null) {
            deviceLoader = new GuestNetworkLoader(guestWifiInfo.getSsid());
        }
        if (showLoading) {
            showLoadingScreen();
        }
        deviceLoader.queryGuestDevices(new Callback<List<GuestNetworkInfo.GuestDevice>>() {
            @Override
            public void handle(List<GuestNetworkInfo.GuestDevice> deviceList) {
                updateDeviceList(deviceList);
                dismissWaitingScreen();
                if (firstLoad) {
                    firstLoad = false;
                    if (pollHandler != null) {
                        pollHandler.sendEmptyMessage(100);
                    }
                }
            }

            @Override
            public void exception(ActionException e) {
                updateDeviceList(new ArrayList<>());
                dismissWaitingScreen();
            }
        });
    }

    /**
     * Wires the main switch to onSwitchToggled, the password switch to the panel and save logic,
     * and the text watchers that reveal the confirm button.
     */
    private void bindListeners() {
        openSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> onSwitchToggled(isChecked));
        passwordSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setPasswordPanelVisible(isChecked);
            // isPressed is false for programmatic setChecked calls, so only a real tap after the
            // first load can trigger saves or clear the mask.
            if (buttonView.isPressed() && initialLoaded) {
                if (isChecked) {
                    confirmButton.setVisibility(View.VISIBLE);
                    watchPasswordChanges = false;
                    if (PASSWORD_MASK.equals(passwordInput.getInputText())) {
                        setTextSilently(passwordInput, "", false);
                    }
                    watchPasswordChanges = true;
                } else if (guestWifiInfo.getEncrypt() != EncryptMode.OPEN
                        && guestWifiInfo.getEncrypt() != EncryptMode.OPEN) {
                    pendingAction = OPTION_CODE_2;
                    confirmSave();
                }
            }
        });
        // Any SSID edit that is not made through setTextSilently reveals the confirm button.
        ssidWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                confirmButton.setVisibility(View.VISIBLE);
            }
        };
        // The first change after a show-password toggle is swallowed so that change alone does not
        // reveal the confirm button.
        passwordWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (skipNextPasswordChange) {
                    skipNextPasswordChange = false;
                    return;
                }
                confirmButton.setVisibility(View.VISIBLE);
            }
        };
        ssidInput.addTextChangedListener(ssidWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
        bindFocusListeners();
    }

    private void setupViews() {
        titleText.setText(R.string.networkVistor);
        titleText.setTextColor(Color.BLACK);
        // The top-left view closes the screen without saving pending edits.
        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());
        ssidInput.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
        passwordInput.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
        EditTextUtils.disableSelectionMenu(passwordInput.getEdtInput());
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmButton.setImageResource(R.drawable.btn_confirm_guest_wifi_set);
        confirmButton.setVisibility(View.GONE);
        // Sets pendingAction 1 so fillInfoFromInputs takes the SSID and password from the fields,
        // hides the keyboard, then starts the validate-and-confirm flow.
        confirmButton.setOnClickListener(view -> {
            pendingAction = OPTION_CODE_1;
            InputMethodUtils.hideSoftInput(view);
            confirmSave();
        });
        // Switching between plain and masked display arms skipNextPasswordChange so that one
        // resulting text change does not count as an edit.
        showPasswordCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            passwordInput.setTransformationMethod(isChecked
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            skipNextPasswordChange = true;
        });
        passwordPanel.setVisibility(View.GONE);
        // The password panel starts hidden and the main switch on; loadGuestWifiState later
        // corrects both from the real data.
        passwordSwitch.setChecked(false);
        openSwitch.setChecked(true);
        ssidInput.setPadding(0, 0, 0, 0);
        passwordInput.setPadding(0, 0, 0, 0);
        openTimeLayout.setOnClickListener(this);
    }

    /**
     * Runs validateInput, then shows a confirmation. An extra complexity warning is added when the
     * password switch is on outside duration mode and the password equals the SSID or fails
     * PasswordPolicy.matchesBasicPolicy; for example, SSID "guest123" with password "guest123"
     * gets the warning.
     */
    private void confirmSave() {
        if (validateInput()) {
            return;
        }
        String inputText = ssidInput.getInputText();
        char[] passwordChars = passwordInput.getInputText().toCharArray();
        String message = passwordSwitch.isChecked() && pendingAction != OPTION_CODE_3
                && (Arrays.equals(passwordChars, inputText.toCharArray())
                || !PasswordPolicy.matchesBasicPolicy(passwordChars))
                ? getString(R.string.checked_pw_complex) + "\n\n" + getString(R.string.save_register)
                : getString(R.string.save_register);
        PasswordCharUtils.clear(passwordChars);
        DialogHelper.showConfirmDialog(this,
                getString(com.huawei.sdc.R.string.notice),
                message,
                new CommonDialog.ButtonListener() {
                    @Override
                    public void cancel() {
                        // Only a cancelled password switch-off is undone: pendingAction is
                        // cleared, then the switch is checked again. Being programmatic, that
                        // change just re-shows the panel.
                        if (pendingAction == OPTION_CODE_2) {
                            pendingAction = 0;
                            passwordSwitch.setChecked(true);
                        }
                    }

                    @Override
                    public void confirm() {
                        // Saving is skipped entirely when CommonUtil2.isTrialRestricted returns
                        // true.
                        if (!CommonUtil2.isTrialRestricted(NetworkVisitorShowActivity.this)) {
                            requestGuestWifiInfo();
                        }
                    }
                });
    }

    /**
     * Refills the shared list and count at once; the adapter is notified only later, in
     * mergeDeviceTypes, once device types are known.
     */
    private void updateDeviceList(List<GuestNetworkInfo.GuestDevice> devices) {
        deviceList.clear();
        deviceList.addAll(devices);
        connectDeviceNumText.setText(String.format(Locale.ENGLISH, "%d", deviceList.size()));
        deviceAdapter.setRadioType(guestWifiInfo.getRadioType());
        loadDeviceTypes(deviceList);
    }

    /**
     * When enabling, the password panel follows the password switch. When disabling, tips, the
     * device list, the password panel and the confirm button are hidden.
     */
    private void setControlsEnabled(boolean enabled) {
        passwordSwitch.setEnabled(enabled);
        openTimeLayout.setEnabled(enabled);
        ssidInput.setEnabled(enabled);
        passwordInput.setEnabled(enabled);
        ssidLabel.setTextColor(getColor(enabled ? R.color.text_gray_v3 : R.color.text_black_40_v3));
        passwordLabel.setTextColor(getColor(enabled ? R.color.text_gray_v3 : R.color.text_black_40_v3));
        if (enabled) {
            staListLine.setVisibility(View.VISIBLE);
            connectStaNumInfo.setVisibility(View.VISIBLE);
            deviceListView.setVisibility(View.VISIBLE);
            openTimeWordText.setTextColor(Color.BLACK);
            timeText.setTextColor(getColor(R.color.text_gray_v3));
            ssidInput.setTextColor(Color.BLACK);
            passwordInput.setTextColor(Color.BLACK);
            passwordPanel.setVisibility(passwordSwitch.isChecked() ? View.VISIBLE : View.GONE);
        } else {
            ssidTipLayout.setVisibility(View.GONE);
            passwordTipLayout.setVisibility(View.GONE);
            staListLine.setVisibility(View.GONE);
            connectStaNumInfo.setVisibility(View.GONE);
            deviceListView.setVisibility(View.GONE);
            passwordPanel.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            openTimeWordText.setTextColor(getColor(R.color.btn_border_gray_v3));
            timeText.setTextColor(getColor(R.color.btn_border_gray_v3));
            ssidInput.setTextColor(getColor(R.color.btn_border_gray_v3));
        }
    }

    /**
     * SHARED and OPEN turn the password switch off and the WPA variants turn it on; null or any
     * other mode leaves the switch unchanged.
     */
    private void selectEncryptCheck(EncryptMode encrypt) {
        if (encrypt == null) {
            return;
        }
        switch (encrypt) {
            case SHARED:
            case OPEN:
                passwordSwitch.setChecked(false);
                break;
            case WPA_PSK:
            case WPA_PSK2:
            case MIXD_WPA2_WPA_PSK:
                passwordSwitch.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void setPasswordPanelVisible(boolean visible) {
        passwordPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the object to send. SSID, password and encryption come from the current
     * guestWifiInfo, while remaining time and the SSID index come from the freshly fetched source.
     * A negative remaining value is clamped to 0; for example, -1 becomes 0.
     */
    private GuestWifiInfo buildUpdatedInfo(GuestWifiInfo source) {
        GuestWifiInfo info = new GuestWifiInfo();
        info.setSsid(guestWifiInfo.getSsid());
        info.setPassword(guestWifiInfo.getPassword());
        info.setEncrypt(guestWifiInfo.getEncrypt());
        info.setRemaining(Math.max(source.getRemaining(), 0));
        info.setDuration(Math.max(source.getRemaining(), 0));
        // fillInfoFromInputs then overrides the copied fields according to pendingAction, so this
        // order matters.
        fillInfoFromInputs(info);
        source.setRaidoTypeEnable(false);
        info.setRadioType(RadioType.G2P4);
        info.setSsidIndex(source.getSsidIndex());
        info.setRaidoTypeEnable(false);
        logGuestWifi(info);
        return info;
    }

    private void onSwitchToggled(boolean isChecked) {
        if (isChecked) {
            // A network with no SSID yet is enabled as Guest_WiFi with no password. A null or
            // empty SSID both count as no SSID.
            if (TextUtils.isEmpty(guestWifiInfo.getSsid())) {
                guestWifiInfo.setSsid(DEFAULT_SSID);
                guestWifiInfo.setEncrypt(EncryptMode.OPEN);
            }
            enableGuestNetwork();
        } else if (guestNetworkState == STATE_ENABLED) {
            disableGuestNetwork();
        } else {
            setControlsEnabled(false);
        }
    }

    /**
     * In duration mode only the new duration is set, and SSID, password and encryption stay as
     * copied. Otherwise the SSID comes from the field; with the password switch off the network
     * becomes OPEN, an edited password becomes MIXD_WPA2_WPA_PSK, and the mask keeps the copied
     * values. The UI is reset and pendingAction returns to 0 in every case.
     */
    private void fillInfoFromInputs(GuestWifiInfo info) {
        Logger.info(TAG, "setGuestWifiInfoByCase: %d.", pendingAction);
        if (pendingAction == OPTION_CODE_3) {
            info.setDuration(computeTimeLimitMinutes());
        } else {
            info.setSsid(ssidInput.getInputText());
            if (!passwordSwitch.isChecked()) {
                info.setEncrypt(EncryptMode.OPEN);
            } else if (!PASSWORD_MASK.equals(passwordInput.getInputText())) {
                info.setPassword(passwordInput.getInputText());
                info.setEncrypt(EncryptMode.MIXD_WPA2_WPA_PSK);
            }
        }
        ssidTipLayout.setVisibility(View.GONE);
        passwordTipLayout.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        ssidInput.clearFocus();
        passwordInput.clearFocus();
        info.setEnabled(true);
        pendingAction = 0;
    }

    /**
     * Views must exist before the state load, whose callbacks write into them.
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        familyId = PreferenceStore.getString("familyID");
        loadGuestWifiState();
    }

    /**
     * Indexes the type infos by MAC, where a later duplicate MAC overwrites an earlier one. Each
     * device with a match gets an icon from its hardware type; devices without a match keep their
     * current icon.
     */
    private void mergeDeviceTypes(List<DeviceTypeInfo> infos, List<GuestNetworkInfo.GuestDevice> devices) {
        Map<String, DeviceTypeInfo> infoMap = new HashMap<>();
        for (DeviceTypeInfo info : infos) {
            infoMap.put(info.getMac(), info);
        }
        for (GuestNetworkInfo.GuestDevice device : devices) {
            DeviceTypeInfo info = infoMap.get(device.getMac());
            if (info == null) {
                continue;
            }
            device.setIconResId(new DeviceHardwareTypeUtil().getDeviceIcon(info.getDeviceType(), true));
        }
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the merged info to deviceMac. On success the SSID typed in the field is stored under
     * SSID_KEY_PREFIX plus familyId, and the state is reloaded from the gateway.
     */
    private void saveGuestWifi(final GuestWifiInfo wifiInfo) {
        ModuleFactory.getSDKService().setGuestWifiInfo(deviceMac, buildUpdatedInfo(wifiInfo),
                new Callback<SetGuestWifiInfoResult>() {
                    @Override
                    public void handle(SetGuestWifiInfoResult result) {
                        if (result.isSuccess()) {
                            PreferenceStore.saveString(SSID_KEY_PREFIX + familyId, ssidInput.getInputText());
                            loadGuestWifiState();
                        } else {
                            SingleToastUtils.showToast(NetworkVisitorShowActivity.this,
                                    R.string.create_guest_network_failed);
                        }
                        dismissWaitingScreen();
                    }

                    @Override
                    public void exception(ActionException e) {
                        Logger.error(TAG, "setGuestWifiInfo:errorCode=%s", e.toString());
                        dismissWaitingScreen();
                        SingleToastUtils.showToast(NetworkVisitorShowActivity.this,
                                ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                    }
                });
    }

    /**
     * A null result becomes a disabled placeholder with SSID index 2 and an empty SSID, the same
     * fallback the load error path builds.
     */
    private void setGuestWifi(GuestWifiInfo info) {
        if (info != null) {
            guestWifiInfo = info;
        } else {
            guestWifiInfo = new GuestWifiInfo();
            guestWifiInfo.setSsidIndex(2);
            guestWifiInfo.setEnabled(false);
            guestWifiInfo.setSsid("");
        }
    }

    /**
     * Like selectEncryptCheck, but it also sets the panel and, for WPA modes, writes the stored
     * password. An empty password shows as the mask, and a null one leaves the field as it was.
     */
    private void applyEncryptMode(EncryptMode encrypt) {
        switch (encrypt) {
            case OPEN:
            case SHARED:
                passwordSwitch.setChecked(false);
                setPasswordPanelVisible(false);
                break;
            case WPA_PSK:
            case WPA_PSK2:
            case MIXD_WPA2_WPA_PSK:
                passwordSwitch.setChecked(true);
                setPasswordPanelVisible(true);
                setTextSilently(passwordInput, guestWifiInfo.getPassword(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Logs the SSID from the field and the radio and encryption settings; the password is not part
     * of the log line.
     */
    private void logGuestWifi(GuestWifiInfo info) {
        String logString = "wifi=" + ssidInput.getInputText() + ' '
                + "isRadioTypeEnable=" + info.isRaidoTypeEnable() + ' '
                + "EncryptMode=" + info.getEncrypt() + ' '
                + "Index=" + info.getSsidIndex() + ' '
                + "Index5G=" + info.getSsidIndex5G() + ' '
                + "RadioType=" + (info.getRadioType() == null ? "null" : info.getRadioType().getValue()) + ' ';
        Logger.info(TAG, "setGuestWifiInfo:%s", logString);
    }

    /**
     * Detaches the matching watcher so the programmatic change does not reveal the confirm button,
     * and reattaches it afterwards. A null value leaves the text unchanged; an empty password
     * becomes PASSWORD_MASK and hides the show-password checkbox unless watchPasswordChanges is
     * false.
     */
    private void setTextSilently(EditTextWithClear target, String value, boolean isSsidInput) {
        target.removeTextChangedListener(isSsidInput ? ssidWatcher : passwordWatcher);
        if (value != null) {
            target.setText(value);
            if (passwordInput.equals(target) && "".equals(value) && watchPasswordChanges) {
                passwordInput.setText(PASSWORD_MASK);
                showPasswordCheck.setVisibility(View.GONE);
            }
        }
        target.addTextChangedListener(isSsidInput ? ssidWatcher : passwordWatcher);
    }

    /**
     * Zero and NO_VALUE start no timer, so the previous text stays. Otherwise the text is updated
     * every second until it reads 0 minutes.
     */
    private void startCountdown(int seconds) {
        if (seconds == 0 || seconds == NO_VALUE) {
            Logger.info(TAG, "remain seconds:%d", seconds);
            return;
        }
        countdownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            public void onFinish() {
                timeText.setText("0" + getString(R.string.minutes));
            }

            // Example: 93,780,000 ms is 93,780 s, giving 1563 total minutes, 3 minutes after
            // modulo 60, 26 total hours, 2 hours after modulo 24, and 1 day, so the text is day,
            // hours and minutes. Zero hours are omitted, 1 hour or 1 minute uses the singular, and
            // 0 minutes uses the plural.
            public void onTick(long millis) {
                long totalSeconds = millis / 1000;
                long minutes = (totalSeconds / 60) % 60;
                String minuteText = minutes + (minutes != 1
                        ? getString(R.string.minutes)
                        : getString(R.string.minute));

                long hours = (totalSeconds / 60 / 60) % 24;
                String hourText = hours > 1
                        ? hours + getString(R.string.hours)
                        : (hours == 0 ? "" : hours + getString(R.string.hour));

                long days = (totalSeconds / 60 / 60) / 24;
                if (days >= 1) {
                    timeText.setText(days + getString(R.string.day) + hourText + minuteText);
                } else {
                    timeText.setText(hourText + minuteText);
                }
            }
        }.start();
    }

    /**
     * Codes above 2 are presets from the action sheet: 3 is 300 minutes, 4 is one day, 5 is
     * OPTION_CODE_20, and 6 opens the typed-amount dialog and returns without saving. Other codes
     * carry a typed amount: code 1 is in hours, so "3" becomes 180 minutes, and any other code is
     * in days, so "2" becomes 2880. Blank, zero or non-numeric text returns false with no save;
     * otherwise a duration-only save starts.
     */
    @Override
    public boolean onConfirm(int optionCode, String content) {
        if (optionCode > OPTION_CODE_2) {
            switch (optionCode) {
                case OPTION_CODE_3:
                    timeOption = OPTION_CODE_17;
                    break;
                case OPTION_CODE_4:
                    timeOption = OPTION_CODE_19;
                    break;
                case OPTION_CODE_5:
                    timeOption = OPTION_CODE_20;
                    break;
                case OPTION_CODE_6:
                    timeOption = OPTION_CODE_18;
                    actionSheet.dismissAndCancel();
                    showDurationDialog();
                    return true;
                default:
                    break;
            }
        } else {
            try {
                // Integer.parseInt throws NumberFormatException for non-digit or out-of-range
                // text, which the catch below turns into a false return.
                if (StringUtils.isBlank(content) || Integer.parseInt(content) == 0) {
                    SingleToastUtils.showToast(this, R.string.input_not_blank);
                    return false;
                }
                int amount = Integer.parseInt(content);
                if (optionCode == OPTION_CODE_1) {
                    // amount in hours
                    customDurationMinutes = amount * MINUTES_PER_HOUR;
                } else {
                    // amount in days
                    customDurationMinutes = amount * MINUTES_PER_DAY;
                }
            } catch (NumberFormatException e) {
                Logger.error(TAG, "NumberFormatException");
                return false;
            }
        }
        pendingAction = OPTION_CODE_3;
        confirmSave();
        return true;
    }

    /**
     * Dismissing either dialog needs no cleanup, because nothing has changed until onConfirm runs.
     */
    @Override
    public void cancel() {
        // Nothing to do
    }
}
