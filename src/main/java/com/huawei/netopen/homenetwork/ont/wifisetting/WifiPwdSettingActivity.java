/*
 * Lets the user change a gateway Wi-Fi network's name, password and encryption mode, sends the
 * change through WifiSettingController, and handles the phone losing its connection afterwards.
 * onCreateContent builds the views, fills them from the launching intent and records whether the
 * phone is on the 5 GHz band. The save button validates the input, may first confirm the current
 * gateway through LoginFlow, and then shows one of two confirmation dialogs. When the phone is
 * connected through the network being changed, isWaitingForReconnect makes the save result start a
 * gateway search. If that search does not find the gateway again, a reconnect flow either polls
 * WifiManager on a CountDownTimer (before Android Q) or points the user to system Wi-Fi settings,
 * while pendingSsid lets leaving the screen still report RESULT_OK.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.activity.SecureBaseActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.LoginFlow;
import com.huawei.netopen.homenetwork.common.utils.PasswordPolicy;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.EditTextWithClear;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.ChoiceDialog;
import com.huawei.netopen.homenetwork.common.view.BaseDialog;
import com.huawei.netopen.homenetwork.login.EmptyActionModeCallback;
import com.huawei.netopen.homenetwork.login.LoginActivityV3;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DualbandCombineStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.wefttr.assistant.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import unnamed.ConfigManager;
import unnamed.ErrorCodes;
import unnamed.WifiSettingController;

/**
 * Serves as its own click listener for the back arrow, the save button and the encryption row;
 * onClick dispatches all three by view id.
 */
public class WifiPwdSettingActivity extends SecureBaseActivity implements View.OnClickListener {

    public static final String OPEN_MODE_NAME = "Open";

    /**
     * Inclusive bounds in MHz used by detectBand. A connection at 5180 falls inside and switches
     * bandIndex to the 5 GHz SSID index; one at 2437 does not and leaves the default.
     */
    private static final int MIN_5G_FREQUENCY = 4900;

    private static final int MAX_5G_FREQUENCY = 5900;

    /**
     * onError compares the text it receives with the message ErrorCodeUtils maps from this code,
     * not with the code itself.
     */
    private static final String ERROR_CODE_NO_RESPONSE = "-2";

    private static final String ERROR_CODE_TIMEOUT = "-3";

    /**
     * WifiConfiguration takes the SSID and the pre-shared key wrapped in double quotes;
     * isConnectedTo strips them again before comparing.
     */
    private static final String QUOTE = "\"";

    private static final int RESULT_SUCCESS = Activity.RESULT_OK;

    /**
     * Used when the intent carries no SSIDIndex extra.
     */
    private static final int DEFAULT_SSID_INDEX = 1;

    /**
     * Kept until detectBand sees a 5 GHz frequency; submitWifiSettings compares it with ssidIndex
     * to tell whether the phone is on the network being edited.
     */
    private static final int DEFAULT_BAND_INDEX = 1;

    /**
     * Enforced both by the SSID text watcher and by validateAndSubmit.
     */
    private static final int MAX_SSID_LENGTH = 32;

    /**
     * Together with MAX_PASSWORD_LENGTH this forms an inclusive range for non-open passwords: 7 or
     * 65 characters are rejected, while 8 and 64 are accepted.
     */
    private static final int MIN_PASSWORD_LENGTH = 8;

    private static final int MAX_PASSWORD_LENGTH = 64;

    /**
     * While waiting to reconnect under local login, an error equal to this value leads to
     * searchGatewayForLogin instead of a toast.
     */
    private static final String EMERGENCY_NUMBER = "911";

    /**
     * The timer lasts 15 s and ticks every 3 s, so pollWifiConnection runs a handful of times
     * before onFinish switches to the manual reconnect dialog.
     */
    private static final long CONNECT_TIMEOUT_MS = 15000L;

    private static final long TICK_INTERVAL_MS = 3000L;

    private static final String TAG = WifiPwdSettingActivity.class.getSimpleName();

    /**
     * SSID from the intent. An unchanged SSID with an empty password field lets onClick skip the
     * gateway check.
     */
    private String originalSsid;

    private ImageView leftButton;

    private ImageView rightButton;

    private TextView titleView;

    private EditTextWithClear ssidEdit;

    private EditTextWithClear passwordEdit;

    private LinearLayout encryptLayout;

    private TextView encryptText;

    private LinearLayout pwdLayout;

    private View lineView;

    private CheckBox eyeCheckBox;

    private TextView pwdTipsView;

    /**
     * Current mode choice. OPEN hides the password row and makes saving ignore the password field;
     * null counts as non-open.
     */
    private EncryptMode encryptMode;

    private boolean unusedFlag;

    /**
     * Index of the SSID being edited. It is sent to the controller and compared with bandIndex.
     */
    private int ssidIndex;

    /**
     * Settings object from the intent, which sendWifiConfig changes in place before sending. When
     * it is null, no save is sent and polling returns early.
     */
    private WifiInfo wifiInfo;

    /**
     * MAC supplied by the caller. It is compared with the app's current gateway MAC before saving
     * and with the MACs returned by gateway searches afterwards.
     */
    private String connectedMac;

    /**
     * When true, the change always counts as affecting the phone's own connection, and the save
     * turns dual-band combining on.
     */
    private boolean isFromSphy;

    /**
     * Set when the Wi-Fi confirmation dialog is shown and cleared by whichever controller callback
     * arrives. It decides whether a success or an error leads to a gateway search.
     */
    private boolean isWaitingForReconnect;

    private int bandIndex = DEFAULT_BAND_INDEX;

    /**
     * Fetched lazily in pollWifiConnection; isConnectedTo relies on that having happened first.
     */
    private WifiManager wifiManager;

    /**
     * Forces the first poll to add and enable the network even if the phone already reports the
     * target SSID.
     */
    private boolean isFirstAttempt = true;

    /**
     * Non-null only while a reconnect poll runs. Each stop path cancels it and sets it to null so
     * that startCountDown can create a fresh one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Built once by showReconnectDialog and reused afterwards.
     */
    private CommonDialog reconnectDialog;

    /**
     * Non-null once a save went through but the phone had to reconnect. Back navigation then
     * reports RESULT_OK even without pressing save again.
     */
    private String pendingSsid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    /**
     * Order matters. initView must create the views before readIntentData fills them, and before
     * updatePwdVisibility touches pwdLayout and pwdTipsView; initTipsView sets pwdTipsView inside
     * initView for this reason.
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        bindListeners();
        readIntentData();
        detectBand();
    }

    private void initView() {
        View rootView = findViewById(R.id.root);
        if (LocaleUtils.isRtlLanguage()) {
            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        rightButton = findViewById(R.id.iv_top_right);
        leftButton = findViewById(R.id.iv_top_left);
        rightButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.iv_top_title);
        passwordEdit = findViewById(R.id.etwc_password);
        // The password variation masks the input; the eye checkbox swaps the transformation method
        // later.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.getEdtInput().setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
        passwordEdit.getEdtInput().setHint(getResources().getString(R.string.enter_wifi_password));
        ssidEdit = findViewById(R.id.etwc_ssid);
        ssidEdit.getMyEditText().addTextChangedListener(new TextWatcher() {
            // Becomes true the first time the text reaches 32 characters and is never reset.
            boolean limitReached;

            @Override
            public void onTextChanged(CharSequence s, int before, int start, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int before, int start, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once limitReached is set, any text past 32 characters is cut. The delete fires
                // this method again with length 32, where nothing more is trimmed.
                if (limitReached && editable.length() > MAX_SSID_LENGTH) {
                    ssidEdit.getMyEditText().getEditableText().delete(MAX_SSID_LENGTH, editable.length());
                    ssidEdit.setLength(MAX_SSID_LENGTH);
                }
                if (editable.length() >= MAX_SSID_LENGTH) {
                    limitReached = true;
                }
            }
        });

        ssidEdit.getEdtInput().setHint(getResources().getString(R.string.wifi_setting_pwd_ssid_name));
        encryptLayout = findViewById(R.id.ll_encrypt);
        encryptText = findViewById(R.id.tv_encrypt);
        pwdLayout = findViewById(R.id.ll_wifi_pazz);
        lineView = findViewById(R.id.v_line);
        eyeCheckBox = findViewById(R.id.cb_pwd_eye);
        // The filter drops an entire inserted chunk if any character in it matches
        // INVALID_SSID_CHARS; it does not strip only the offending characters.
        ssidEdit.setFilters(new InputFilter[]{createSsidFilter()});
        initTipsView();
    }

    /**
     * An InputFilter that returns "" discards the insertion, and one that returns source keeps it
     * unchanged. Pasting five characters with one invalid among them inserts none of the five.
     */
    private InputFilter createSsidFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            Matcher m = ErrorCodes.INVALID_SSID_CHARS.matcher(source);
            return m.find() ? "" : source;
        };
    }

    private void bindListeners() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        encryptLayout.setOnClickListener(this);
        eyeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method moves the cursor, so it is put back at the end
            // whenever the field holds text.
            if (!TextUtils.isEmpty(passwordEdit.getText())) {
                passwordEdit.setSelection(passwordEdit.getText().length());
            }
        });
    }

    /**
     * Reads the extras "connectedMac", "SSIDIndex", "WifiInfo", "fromSphy" and "SSIDName". The
     * SSID name is used both for the field and as the unchanged reference in originalSsid.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        connectedMac = intent.getStringExtra("connectedMac");
        ssidIndex = intent.getIntExtra("SSIDIndex", DEFAULT_SSID_INDEX);
        wifiInfo = intent.getParcelableExtra("WifiInfo");
        isFromSphy = intent.getBooleanExtra("fromSphy", false);
        ssidEdit.setText(intent.getStringExtra("SSIDName"));
        originalSsid = intent.getStringExtra("SSIDName");
        titleView.setText(R.string.setting_wifi_name_and_passwd);
        // A missing WifiInfo leaves the password empty and encryptMode null, and
        // updatePwdVisibility treats null as a non-open mode.
        passwordEdit.setText(wifiInfo == null ? "" : wifiInfo.getPassword());
        if (wifiInfo != null) {
            encryptMode = wifiInfo.getEncrypt();
            encryptText.setText(WifiUtils.toLabel(encryptMode));
        }
        updatePwdVisibility();
    }

    /**
     * Reads the phone's current connection frequency. Only a reading between 4900 and 5900 MHz
     * changes bandIndex, to the index DeviceAccessUtils returns for the 5 GHz SSID.
     */
    private void detectBand() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Without a WifiManager, bandIndex keeps its default of 1.
        if (wm == null) {
            return;
        }
        android.net.wifi.WifiInfo info = wm.getConnectionInfo();
        int frequency = info.getFrequency();
        if (frequency >= MIN_5G_FREQUENCY && frequency <= MAX_5G_FREQUENCY) {
            bandIndex = DeviceAccessUtils.get5gSsidIndex();
        }
    }

    private void initTipsView() {
        pwdTipsView = findViewById(R.id.tv_pwd_tips);
        if (LocaleUtils.isRtlLanguage()) {
            pwdTipsView.setGravity(Gravity.END);
        } else {
            pwdTipsView.setGravity(Gravity.START);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // Added in API level 24.
            pwdTipsView.setText(Html.fromHtml(getString(R.string.wifi_password_rules),
                    Html.FROM_HTML_MODE_LEGACY));
        } else {
            pwdTipsView.setText(Html.fromHtml(getString(R.string.wifi_password_rules)));
        }
        // The parsed rules text is wrapped in a SpannableString so that only its first character,
        // index 0 to 1, gets the fixed highlight color.
        CharSequence pwdStr = pwdTipsView.getText();
        SpannableString ss = new SpannableString(pwdStr);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#e54545")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pwdTipsView.setText(ss);
    }

    /**
     * Called when a View has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_left) {
            // Reports success to the caller if a save already went through during a reconnect,
            // even though the user leaves by the back arrow.
            if (pendingSsid != null) {
                setResult(RESULT_SUCCESS);
            }
            finish();
        } else if (id == R.id.iv_top_right) {
            // Local login, or an unchanged SSID with an empty password field, submits directly.
            // Any other case first asks LoginFlow whether the current gateway matches, and a
            // mismatch only shows a toast.
            if (CommonUtil2.isLocalLogin()
                    || (TextUtils.equals(originalSsid, ssidEdit.getInputText())
                    && TextUtils.isEmpty(passwordEdit.getInputText()))) {
                submitWifiSettings();
            } else {
                LoginFlow.checkCurrentGateway(this, new Callbacks.HandlerCallback<Boolean>() {
                    @Override
                    public void handle(Boolean macMatches) {
                        if (macMatches) {
                            submitWifiSettings();
                        } else {
                            SingleToastUtils.showToast(WifiPwdSettingActivity.this,
                                    R.string.claro_wifi_mac_not_match_tip);
                        }
                    }
                });
            }
        } else if (id == R.id.ll_encrypt) {
            showEncryptModeDialog();
        }
    }

    /**
     * Mirrors the back-arrow branch for the hardware back key. The result is set before the
     * default handling closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && pendingSsid != null) {
            setResult(RESULT_SUCCESS);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only EncryptMode.OPEN hides the divider, the password row and the rules text; any other
     * value, including null, shows them.
     */
    private void updatePwdVisibility() {
        if (encryptMode == EncryptMode.OPEN) {
            lineView.setVisibility(View.GONE);
            pwdLayout.setVisibility(View.GONE);
            pwdTipsView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
            pwdLayout.setVisibility(View.VISIBLE);
            pwdTipsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Preselects the current mode through WifiUtils.toIndex. A chosen position updates the label
     * from ENCRYPT_MODE_LABELS and the mode from ENCRYPT_MODES, each behind its own bounds check,
     * so a position past one list leaves that field unchanged.
     */
    private void showEncryptModeDialog() {
        int encryptIndex = WifiUtils.toIndex(encryptMode);
        ChoiceDialog.Builder dialogBuilder = new ChoiceDialog.Builder(this)
                .setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int which) {
                // A negative position keeps the label and the mode as they were, but visibility is
                // still refreshed below.
                if (which >= 0) {
                    if (which < WifiUtils.ENCRYPT_MODE_LABELS.size()) {
                        encryptText.setText(WifiUtils.ENCRYPT_MODE_LABELS.get(which));
                    }
                    if (which < WifiUtils.ENCRYPT_MODES.size()) {
                        encryptMode = WifiUtils.ENCRYPT_MODES.get(which);
                    }
                }
                updatePwdVisibility();
            }

            @Override
            public void cancel() {
                // Required to implement interface
            }
        });
        // The full label list is offered only when the feature flag and ConfigManager support are
        // both on; otherwise the basic list is shown. In either case the listener indexes the full
        // lists.
        if (CommonUtil2.isFeatureEnabled() && ConfigManager.getInstance().isSupported()) {
            dialogBuilder.setItems(WifiUtils.ENCRYPT_MODE_LABELS.toArray(
                    new String[WifiUtils.ENCRYPT_MODE_LABELS.size()]), encryptIndex)
                    .setTitle(R.string.wifi_encrypt_mode).setNegativeText(getString(R.string.cancel))
                    .setCancelable(true).create().show();
        } else {
            dialogBuilder.setItems(WifiUtils.ENCRYPT_MODE_LABELS_BASIC.toArray(
                    new String[WifiUtils.ENCRYPT_MODE_LABELS_BASIC.size()]), encryptIndex)
                    .setTitle(R.string.wifi_encrypt_mode).setNegativeText(getString(R.string.cancel))
                    .setCancelable(true).create().show();
        }
    }

    /**
     * First validation pass. An empty SSID, or for non-open modes a password outside 8 to 64
     * characters, stops here with a toast. It then chooses the confirmation: if connectedMac
     * equals the app's gateway MAC and either isFromSphy is set or bandIndex equals ssidIndex (for
     * example, a phone on 5 GHz editing the 5 GHz SSID), the phone is on the network being
     * changed.
     */
    private void submitWifiSettings() {
        String ssid = ssidEdit.getInputText();
        if (TextUtils.isEmpty(ssid)) {
            SingleToastUtils.showToast(this, getString(R.string.wifi_setting_ssid_cannot_empty));
            return;
        }
        String pwd = passwordEdit.getInputText();
        if (encryptMode != EncryptMode.OPEN) {
            if (TextUtils.isEmpty(pwd)) {
                SingleToastUtils.showToast(this, getString(R.string.netwokvisitor_psd_rule));
                return;
            }
            if (pwd.length() < MIN_PASSWORD_LENGTH || pwd.length() > MAX_PASSWORD_LENGTH) {
                SingleToastUtils.showToast(this, getString(R.string.netwokvisitor_psd_rule));
                return;
            }
        }
        String mCurrentMac = BaseApplication.getInstance().getGatewayMac();
        // The phone is connected through the Wi-Fi being changed, so it will lose the connection
        if (connectedMac != null && connectedMac.equals(mCurrentMac) && (isFromSphy || bandIndex == ssidIndex)) {
            showWifiConfirm(ssid, pwd, encryptMode);
            // Set right after the dialog is shown so that the controller callbacks, which only run
            // after confirmation, see it.
            isWaitingForReconnect = true;
        } else {
            showModifyConfirm(ssid, pwd, encryptMode);
        }
    }

    /**
     * Second validation pass, run after the user confirms. Unlike submitWifiSettings, it also
     * rejects SSIDs over 32 characters, uses a different toast for an empty password, and passes
     * an empty password for open mode.
     */
    private void validateAndSubmit() {
        String ssid = ssidEdit.getInputText();
        if (TextUtils.isEmpty(ssid)) {
            SingleToastUtils.showToast(this, getString(R.string.wifi_setting_ssid_cannot_empty));
            return;
        }
        if (ssid.length() > MAX_SSID_LENGTH) {
            SingleToastUtils.showToast(this, getString(R.string.wifi_setting_ssid_too_length));
            return;
        }
        String pwd = "";
        if (encryptMode != EncryptMode.OPEN) {
            pwd = passwordEdit.getInputText();
            if (TextUtils.isEmpty(pwd)) {
                SingleToastUtils.showToast(this, getString(R.string.enter_wifi_password));
                return;
            }
            if (pwd.length() < MIN_PASSWORD_LENGTH || pwd.length() > MAX_PASSWORD_LENGTH) {
                SingleToastUtils.showToast(this, getString(R.string.netwokvisitor_psd_rule));
                return;
            }
        }
        saveWifiInfo(ssid, pwd);
    }

    /**
     * Packs the values under "wifiName" and "password" for sendWifiConfig. With no WifiInfo from
     * the intent, nothing is sent and no callback ever fires.
     */
    private void saveWifiInfo(String ssid, String pwd) {
        if (null != wifiInfo) {
            Map<String, String> map = new HashMap<>();
            map.put("wifiName", ssid);
            map.put("password", pwd);
            sendWifiConfig(wifiInfo, ssidIndex, isFromSphy, map);
        }
    }

    /**
     * Writes the SSID, password and mode into the shared wifiInfo object, so a later
     * pollWifiConnection reads the new SSID from it. isFromSphy also switches dual-band combining
     * on before sending.
     */
    private void sendWifiConfig(WifiInfo wifiInfo, int ifIndex, boolean isFromSphy, Map<String, String> map) {
        if (isFromSphy) {
            wifiInfo.setDualbandCombine(DualbandCombineStatus.DUALBAND_COMBINE_ON);
        }
        wifiInfo.setSsid(map.get("wifiName"));
        // Open mode stores "-" as the password instead of the empty string that validateAndSubmit
        // builds.
        wifiInfo.setPassword(encryptMode == EncryptMode.OPEN ? "-" : map.get("password"));
        wifiInfo.setEncrypt(encryptMode);
        WifiSettingController.getInstance()
                .setWifiPassword(this, wifiInfo, ifIndex, encryptMode, new WifiSettingController.WifiResultListener() {
                    @Override
                    public void onDataReceived(WifiData mData) {
                        // When the phone was on the changed network, a success starts a gateway
                        // search. Under local login a missing gateway leads to logging in again;
                        // otherwise pendingSsid is recorded so backing out still reports success.
                        // Without a reconnect, success closes the screen with RESULT_OK.
                        if (isWaitingForReconnect) {
                            if (CommonUtil2.isLocalLogin()) {
                                searchGatewayForLogin();
                            } else {
                                searchGatewayForSave();
                                pendingSsid = ssidEdit.getInputText();
                            }
                        } else {
                            SingleToastUtils.showToast(WifiPwdSettingActivity.this, R.string.setting_succeed);
                            setResult(RESULT_SUCCESS);
                            finish();
                        }
                        // Cleared after either branch, so a later save only waits again if the
                        // Wi-Fi confirmation is shown again.
                        isWaitingForReconnect = false;
                    }

                    @Override
                    public void onError(String errorCode) {
                        // A no-response or timeout message while waiting to reconnect is treated
                        // like the expected loss of connection and handled like a remote-login
                        // success. Any error not matched here is shown as a toast with the
                        // received text.
                        if ((ErrorCodeUtils.getErrorMessageByCode(ERROR_CODE_NO_RESPONSE).equals(errorCode)
                                || ErrorCodeUtils.getErrorMessageByCode(ERROR_CODE_TIMEOUT).equals(errorCode))
                                && isWaitingForReconnect) {
                            searchGatewayForSave();
                            pendingSsid = ssidEdit.getInputText();
                        } else if (isWaitingForReconnect && CommonUtil2.isLocalLogin() && EMERGENCY_NUMBER
                                .equals(errorCode)) {
                            searchGatewayForLogin();
                        } else {
                            SingleToastUtils.showToast(WifiPwdSettingActivity.this, errorCode);
                        }
                        isWaitingForReconnect = false;
                    }
                });
    }

    /**
     * Used under local login. A loading screen covers the search; an empty result or an exception
     * leads to the log-out dialog, and a gateway whose MAC equals connectedMac finishes with
     * RESULT_OK.
     */
    private void searchGatewayForLogin() {
        showLoadingScreen();
        ModuleFactory.getSDKService().searchGateway(new Callback<List<SearchedUserGateway>>() {
            @Override
            public void handle(List<SearchedUserGateway> gateways) {
                dismissWaitingScreen();
                if (gateways.isEmpty()) {
                    showLoginOutDialog();
                } else {
                    for (SearchedUserGateway gateway : gateways) {
                        // A null connectedMac never matches, so it always leads to the log-out
                        // dialog.
                        if (connectedMac == null || !connectedMac.equals(gateway.getDeviceMac())) {
                            showLoginOutDialog();
                        } else {
                            finishWithResult();
                        }
                    }
                }
            }

            @Override
            public void exception(ActionException ex) {
                dismissWaitingScreen();
                showLoginOutDialog();
            }
        });

    }

    /**
     * Used for remote login, and after no-response or timeout errors. Finding the gateway with
     * connectedMac finishes with success; an empty result, an exception or another MAC opens the
     * reconnect prompt.
     */
    private void searchGatewayForSave() {
        showLoadingScreen();
        ModuleFactory.getSDKService().searchGateway(new Callback<List<SearchedUserGateway>>() {
            @Override
            public void handle(List<SearchedUserGateway> gateways) {
                dismissWaitingScreen();
                if (gateways.isEmpty()) {
                    showReconnectPrompt();
                } else {
                    for (SearchedUserGateway gateway : gateways) {
                        if (connectedMac != null && connectedMac.equals(gateway.getDeviceMac())) {
                            finishWithResult();
                        } else {
                            showReconnectPrompt();
                        }
                    }
                }
            }

            @Override
            public void exception(ActionException ex) {
                dismissWaitingScreen();
                showReconnectPrompt();
            }
        });

    }

    /**
     * Used when the phone is not on the edited network. A non-open password that equals the SSID
     * or fails PasswordPolicy.matchesBasicPolicy adds the weak-password notice in front of the
     * message. Confirm runs the second validation unless CommonUtil2 reports a trial restriction,
     * and cancel does nothing.
     */
    private void showModifyConfirm(final String ssid, final String pwd, final EncryptMode encryptMode) {
        String msg;
        if (encryptMode != EncryptMode.OPEN && (ssid.equals(pwd) || !PasswordPolicy
                .matchesBasicPolicy(pwd.toCharArray()))) {
            msg = getString(R.string.checked_pw_complex) + "\n\n" + getString(R.string.modify_wifi_tip);
        } else {
            msg = getString(R.string.modify_wifi_tip);
        }
        DialogHelper.showConfirmDialog(this, getString(R.string.wifi_setting), msg, new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                if (!CommonUtil2.isTrialRestricted(WifiPwdSettingActivity.this)) {
                    validateAndSubmit();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Same structure as showModifyConfirm, but the message is wifi_setting_tip because the phone's
     * own connection is affected.
     */
    private void showWifiConfirm(final String ssid, final String pwd, final EncryptMode encryptMode) {
        String msg;
        if (encryptMode != EncryptMode.OPEN && (ssid.equals(pwd) || !PasswordPolicy
                .matchesBasicPolicy(pwd.toCharArray()))) {
            msg = getString(R.string.checked_pw_complex) + "\n\n" + getString(R.string.wifi_setting_tip);
        } else {
            msg = getString(R.string.wifi_setting_tip);
        }
        DialogHelper.showConfirmDialog(this, getString(R.string.wifi_setting), msg, new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                if (!CommonUtil2.isTrialRestricted(WifiPwdSettingActivity.this)) {
                    validateAndSubmit();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Before Android Q the app rejoins through WifiManager itself, with a waiting dialog and the
     * polling timer. From Q on it only offers to open the system Wi-Fi settings.
     */
    private void showReconnectPrompt() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            showReconnectDialog();
            startCountDown();
        } else {
            showWifiSettingsJumpDialog();
        }
    }

    /**
     * Its single button is labelled cancel and only stops the polling timer, letting the dialog
     * close. Showing is skipped when the dialog is already visible, so repeated prompts do not
     * stack.
     */
    private void showReconnectDialog() {
        if (reconnectDialog == null) {
            new ShowDialogParameter().setStrNo(null);
            reconnectDialog = new BaseDialog.BaseDialogBuilder(this).setMessage(
                    getString(R.string.wifi_re_connect_tip)).setTitle(
                    getString(com.huawei.sdc.R.string.notice)).setPositiveText(getString(R.string.cancel))
                    .setConfirmListener(new CommonDialog.ButtonListener() {
                @Override
                public void confirm() {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }

                @Override
                public void cancel() {
                    // Dialog cancelled, no action needed
                }
            }).create();
        }
        if (!reconnectDialog.isShowing()) {
            reconnectDialog.show();
        }
    }

    /**
     * Confirm opens the system Wi-Fi settings so the user can join the changed network by hand.
     */
    private void showWifiSettingsJumpDialog() {
        DialogHelper.showYesNoDialog(this,
                getString(com.huawei.sdc.R.string.notice),
                getString(R.string.wifi_connect_jump_tip),
                new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        openWifiSettings();
                    }

                    @Override
                    public void cancel() {
                        // Dialog cancelled, no action needed
                    }
                });
    }

    /**
     * Resets isFirstAttempt so the first tick always adds the network. A timer is created only
     * when none is running, so a second prompt during polling keeps the existing countdown.
     */
    private void startCountDown() {
        isFirstAttempt = true;
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(CONNECT_TIMEOUT_MS, TICK_INTERVAL_MS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    pollWifiConnection();
                }

                @Override
                public void onFinish() {
                    // Reached only if no tick stopped the timer first. It clears the field, closes
                    // the waiting dialog and asks the user to reconnect by hand.
                    if (countDownTimer != null) {
                        countDownTimer = null;
                    }
                    dismissReconnectDialog();
                    showReconnectHandDialog();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Fallback for when automatic reconnection failed, timed out or is not attempted on newer
     * Android; confirm opens Wi-Fi settings.
     */
    private void showReconnectHandDialog() {
        DialogHelper.showYesNoDialog(this,
                getString(com.huawei.sdc.R.string.notice),
                getString(R.string.wifi_re_connect_hand_tip),
                new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        openWifiSettings();
                    }

                    @Override
                    public void cancel() {
                        // Dialog cancelled, no action needed
                    }
                });
    }

    private void openWifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        ActivityLauncher.startImplicitActivity(this, intent);
    }

    /**
     * Shown on the application's current top activity rather than necessarily on this one. Confirm
     * opens LoginActivityV3.
     */
    private void showLoginOutDialog() {
        DialogHelper.showDialogNow(BaseApplication.getInstance().getTopActivity(),
                getString(com.huawei.sdc.R.string.notice),
                getString(R.string.wifi_change_loginout), getString(R.string.confirm),
                new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent(WifiPwdSettingActivity.this, LoginActivityV3.class);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        // Dialog cancelled, no action needed
                    }
                });
    }

    /**
     * Safe to call when the dialog was never built or is already hidden.
     */
    private void dismissReconnectDialog() {
        if (reconnectDialog != null && reconnectDialog.isShowing()) {
            reconnectDialog.dismiss();
        }
    }

    /**
     * Runs on each timer tick. On Q and later it stops at once and shows the manual dialog.
     * Otherwise it turns Wi-Fi on if needed, and on the first tick, or while the phone is not yet
     * on the target SSID, it adds and enables a network built from the edited fields. Once the
     * phone is connected, it stops the timer and finishes with RESULT_OK.
     */
    private void pollWifiConnection() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            dismissReconnectDialog();
            showReconnectHandDialog();
            return;
        } else {
            if (wifiManager == null) {
                // Fetched only once; Wi-Fi is switched on at that point so the add and enable
                // calls below can take effect.
                wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                if (!wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(true);
                }
            }
            if (wifiInfo == null) {
                return;
            }
            // After a save, wifiInfo already holds the new SSID written by sendWifiConfig.
            String ssid = wifiInfo.getSsid();
            if (isFirstAttempt || !isConnectedTo(ssid)) {
                int netId;
                if (encryptMode == EncryptMode.OPEN) {
                    WifiConfiguration normalConfigWifi = buildOpenConfig(ssidEdit.getInputText());
                    netId = wifiManager.addNetwork(normalConfigWifi);
                } else {
                    WifiConfiguration normalConfigWifi = buildSecureConfig(ssidEdit.getInputText(),
                            passwordEdit.getInputText());
                    netId = wifiManager.addNetwork(normalConfigWifi);
                }
                // Passing true also asks the system to drop other networks in favour of this one;
                // the return value is only logged.
                boolean enabled = wifiManager.enableNetwork(netId, true);
                Logger.info(TAG, String.valueOf(enabled));
                // A netId of -1 means addNetwork failed, so polling ends and the user is asked to
                // reconnect by hand.
                if (netId == -1) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    dismissReconnectDialog();
                    showReconnectHandDialog();
                }
            } else {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                dismissReconnectDialog();
                setResult(RESULT_SUCCESS);
                finish();
            }
        }
        // Reached only through the pre-Q branch when wifiInfo is present; the early returns leave
        // the flag unchanged.
        isFirstAttempt = false;
    }

    /**
     * Stops a running poll so later ticks do not touch WifiManager or dialogs after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void finishWithResult() {
        setResult(RESULT_SUCCESS);
        finish();
    }

    /**
     * Clears every security bitset and allows only KeyMgmt.NONE, which describes an open network.
     * The SSID is quoted as the API expects.
     */
    private WifiConfiguration buildOpenConfig(String ssid) {
        WifiConfiguration config = new WifiConfiguration();
        config.allowedKeyManagement.clear();
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedProtocols.clear();
        config.allowedPairwiseCiphers.clear();

        config.SSID = QUOTE + ssid + QUOTE;
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

        return config;
    }

    /**
     * Builds a WPA-PSK profile that accepts both TKIP and CCMP as pairwise and group ciphers. The
     * quoted key is read as an ASCII passphrase, and hiddenSSID makes the system probe for the
     * SSID directly.
     */
    @NonNull
    private WifiConfiguration buildSecureConfig(String ssid, String password) {
        WifiConfiguration config = new WifiConfiguration();
        config.allowedKeyManagement.clear();
        config.allowedAuthAlgorithms.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedGroupCiphers.clear();
        config.allowedProtocols.clear();
        config.SSID = QUOTE + ssid + QUOTE;
        config.preSharedKey = QUOTE + password + QUOTE;
        config.hiddenSSID = true;
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        config.status = WifiConfiguration.Status.ENABLED;
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        return config;
    }

    /**
     * True only when the supplicant reports COMPLETED and the current SSID, with quotes removed,
     * equals ssid exactly; for example "\"Home\"" matches Home but not home. It needs wifiManager
     * to be set, which pollWifiConnection does before calling it.
     */
    public boolean isConnectedTo(String ssid) {
        WifiManager cm = wifiManager;
        android.net.wifi.WifiInfo info = cm.getConnectionInfo();
        if (info == null) {
            return false;
        }
        if (info.getSupplicantState() == SupplicantState.COMPLETED) {
            return info.getSSID().replace(QUOTE, "").equals(ssid);
        } else {
            return false;
        }
    }
}
