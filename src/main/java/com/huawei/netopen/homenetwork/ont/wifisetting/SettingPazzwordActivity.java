/*
 * Lets the user edit the SSID and password of one gateway band and sends them to the gateway
 * through WifiSettingController, after a confirm dialog that also warns about weak passwords. When
 * the phone is attached to the band being changed, savePending is set. After the save (or after a
 * reconnect-type error), the code checks whether the phone still reaches the same gateway. If it
 * does not, a reconnect flow starts. Below Android Q this is a countdown that keeps trying to join
 * the new network. On Q and later a manual tip is shown. The password is kept in char arrays and
 * cleared after each use.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.PasswordPolicy;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.PasswordCharUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.InputMethodUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.wefttr.assistant.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.GatewayManager;
import com.huawei.netopen.common.util.Logger;
import unnamed.TransformationMethodFactory;
import unnamed.PreferenceStore;
import unnamed.WifiSettingController;

public class SettingPazzwordActivity extends BaseSettingPazzwordActivity {

    private static final String TAG = SettingPazzwordActivity.class.getName();

    /**
     * With the 2000 ms tick, readIntentData runs about every two seconds for up to 15 seconds
     * before onFinish gives up and shows the manual tip.
     */
    private static final long COUNTDOWN_TOTAL_MS = 15000L;

    private static final long COUNTDOWN_TICK_MS = 2000L;

    /**
     * These codes are never compared raw: onError compares the error text against the messages
     * ErrorCodeUtils maps them to.
     */
    private static final String ERROR_CODE_RECONNECT_PENDING = "-2";

    private static final String ERROR_CODE_RECONNECT_FAILED = "-3";

    private static final String SSID_NAME_KEY = "ssidName";

    private static final String SSID_INDEX_KEY = "ssidIndex";

    private static final int INVALID_VALUE = -1;

    private static final String EMERGENCY_NUMBER = "911";

    /**
     * Set by saveWifiPassword when the edit will affect the phone's own connection; read by both
     * result callbacks of sendWifiConfig, which reset it to false after every result.
     */
    private boolean savePending;

    /**
     * While true, the next tick adds and enables the network even if isConnectedTo already reports
     * a match; startCountdown sets it back to true and each pre-Q tick clears it.
     */
    private boolean firstConnectAttempt = true;

    /**
     * Non-null once the reconnect path has run, so leaving by the back icon or key then reports
     * RESULT_OK.
     */
    private String lastSavedSsid;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        bindListeners();
    }

    private void bindListeners() {
        ivTopLeft.setOnClickListener(this);
        ivTopRight.setOnClickListener(this);
        cbPwdEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            etwcPassword.getMyEditText().setTransformationMethod(TransformationMethodFactory.get(isChecked));
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text.
            etwcPassword.getMyEditText().setSelection(etwcPassword.getInputText().length());
        });
    }

    /**
     * Runs on every countdown tick. On Android Q and later it makes no join attempt: it stops the
     * timer, closes the reconnect dialog and falls back to the hand tip.
     */
    private void readIntentData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            dismissReConnectDialog();
            showReConnectHandTip();
        } else {
            if (wifiManager == null) {
                // The WifiManager is fetched lazily on the first tick, and Wi-Fi is switched on
                // only at that moment.
                wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiManager.setWifiEnabled(true);
            }
            if (wifiInfo == null) {
                // Without wifiInfo the tick does nothing and the timer keeps running until
                // onFinish.
                return;
            }
            if (firstConnectAttempt || !isConnectedTo(etwcSsid.getInputText())) {
                int wifiCfgId = wifiManager.addNetwork(createWifiConfiguration(etwcSsid.getInputText(),etwcPassword.getInputText()));
                boolean success = wifiManager.enableNetwork(wifiCfgId, true);
                Logger.info(TAG, "autoConnectWifi, success=%s", success);
                // addNetwork returns -1 when the configuration is rejected. enableNetwork has
                // already been called with that id, so only this check stops the countdown and
                // switches to the manual tip.
                if (wifiCfgId == INVALID_VALUE) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    dismissReConnectDialog();
                    showReConnectHandTip();
                }
            } else {
                // Already on the new SSID after a first attempt: the reconnect succeeded, so the
                // screen closes with RESULT_OK.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                dismissReConnectDialog();
                setResult(RESULT_OK);
                finish();
            }
            firstConnectAttempt = false;
        }
    }

    private void saveWifiPassword() {
        String validSsid = etwcSsid.getInputText();
        // The password is taken as a char array so it can be cleared below whether or not
        // checkInput accepts it.
        char[] validPassword = etwcPassword.getInputText()
                .toCharArray();
        if (checkInput(validSsid, validPassword)) {
            String mac = PreferenceStore.getString("mac");
            // Changing the Wi-Fi the phone is connected to drops the connection
            if (connectedMac != null && connectedMac.equals(mac)
                    && (sphyStatus || channelBandwidth == ssidIndex)) {
                // Example: the gateway MAC matches the stored "mac", sphyStatus is false and
                // channelBandwidth equals ssidIndex (both 1). The save then takes the reconnect
                // path instead of closing.
                savePending = true;
            }
            confirmPasswordTip(validSsid, validPassword);
        }

        PasswordCharUtils.clear(validPassword);
    }

    private void confirmPasswordTip(String ssId, char[] wifiPwd) {
        // The caller clears its array as soon as this method returns, which is before the dialog
        // is answered. A private copy is therefore kept for the callbacks.
        char[] charPwd = PasswordCharUtils.copy(wifiPwd);
        // Warn about a weak password or one equal to the SSID
        String tips = Arrays.equals(ssId.toCharArray(), charPwd)
                || !PasswordPolicy.matchesBasicPolicy(charPwd)
                ? getString(R.string.checked_pw_complex) + "\n\n" : "";

        String msg = tips + getString(R.string.wifi_setting_tip);

        DialogHelper.showYesNoDialog(this, getString(com.huawei.sdc.R.string.notice), msg, new CommonDialog.ButtonListener() {
            @Override
            public void cancel() {
                // Both buttons clear the copy; confirm clears it only after submitWifiConfig has
                // used it.
                PasswordCharUtils.clear(charPwd);
            }

            @Override
            public void confirm() {
                submitWifiConfig(ssId, charPwd);
                PasswordCharUtils.clear(charPwd);
            }
        });
    }

    private void submitWifiConfig(String validSsid, char[] validPassword) {
        if (!BaseApplication.getInstance().isNetworkAvailable()) {
            // With no network the dialog simply closes and nothing is sent or reported.
            return;
        }
        if (EncryptMode.createEncryptMode(encryptionMode) == EncryptMode.OPEN) {
            // A password is being set, so an open network is switched to mixed WPA2/WPA PSK. This
            // change also updates the encryptionMode field for later saves.
            encryptionMode = EncryptMode.MIXD_WPA2_WPA_PSK.getIndex();
        }

        Map<String, Object> params = new HashMap<>();
        params.put(SSID_NAME_KEY, validSsid);
        // The password is put into the map as the char array itself, not as a String.
        params.put("password", validPassword);
        params.put("encryptionMode", encryptionMode);
        params.put(SSID_INDEX_KEY, ssidIndex);
        params.put("isSupportSphy", supportSphy);
        params.put("sphyStatus", sphyStatus);

        sendWifiConfig(params);
    }

    private void sendWifiConfig(Map<String, Object> params) {
        WifiSettingController.getInstance().setWifiFromMap(this, wifiInfo, params, new WifiSettingController.WifiResultListener() {
            @Override
            public void onDataReceived(WifiData mResultData) {
                // Band 1 takes the SSID reported for 2.4G; any other index takes the 5G one.
                if (mResultData != null) {
                    if (ssidIndex == 1) {
                        ssid = mResultData.getWifiInfo24g().getSsid();
                    } else {
                        ssid = mResultData.getWifiInfo5g().getSsid();
                    }
                }
                if (savePending) {
                    // When pending but not a local login, nothing follows: the flag is cleared and
                    // the screen stays open.
                    if (CommonUtil2.isLocalLogin()) {
                        checkCurrentGateway();
                        lastSavedSsid = etwcSsid.getInputText();
                    }
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                savePending = false;
            }

            @Override
            public void onError(String errorCode) {
                // A reconnect-type error during a pending save is treated as the expected
                // connection drop, so it goes to the gateway check rather than the toast.
                if ((ErrorCodeUtils.getErrorMessageByCode(ERROR_CODE_RECONNECT_PENDING).equals(errorCode)
                        || ErrorCodeUtils.getErrorMessageByCode(ERROR_CODE_RECONNECT_FAILED).equals(errorCode))
                        && savePending) {
                    checkCurrentGateway();
                    lastSavedSsid = etwcSsid.getInputText();
                } else {
                    SingleToastUtils.showToast(SettingPazzwordActivity.this, errorCode);
                }
                savePending = false;
            }
        });
    }

    /**
     * Queries the user's gateways. If the first result's device MAC equals connectedMac, the phone
     * still reaches the same gateway and the screen closes with RESULT_OK. An empty list, a
     * different MAC, a null connectedMac or a query error all start the reconnect flow.
     */
    private void checkCurrentGateway() {
        GatewayManager.getInstance().queryGateways(this, new Callbacks.HandlerCallback<List<SearchedUserGateway>>() {
            @Override
            public void handle(List<SearchedUserGateway> mResultData) {
                if (mResultData != null && !mResultData.isEmpty() && connectedMac != null
                        && connectedMac.equals(mResultData.get(0).getDeviceMac())) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    startConnectFlow();
                }
            }

            @Override
            public void exception(ActionException e) {
                startConnectFlow();
            }
        });

    }

    private void startConnectFlow() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            showReConnectDialog();
            startCountdown();
        } else {
            showWifiJumpTip();
        }
    }

    /**
     * firstConnectAttempt is reset even when a timer already exists. The null check keeps repeated
     * calls from stacking a second timer.
     */
    private void startCountdown() {
        firstConnectAttempt = true;
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(COUNTDOWN_TOTAL_MS, COUNTDOWN_TICK_MS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    readIntentData();
                }

                @Override
                public void onFinish() {
                    if (countDownTimer != null) {
                        // The finished timer is dropped so a later startCountdown can create a
                        // fresh one.
                        countDownTimer = null;
                    }
                    dismissReConnectDialog();
                    showReConnectHandTip();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from calling readIntentData on a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_left:
                if (lastSavedSsid != null) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.iv_top_right:
                // The keyboard is hidden before the confirm dialog opens.
                InputMethodUtils.hideSoftInput(view);
                saveWifiPassword();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the result is set here; super.onKeyDown performs the usual back handling.
                if (lastSavedSsid != null) {
                    setResult(RESULT_OK);
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_password;
    }
}
