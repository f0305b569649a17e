/*
 * Holds the current detail state and forwards back, view refresh and confirm to it, while also
 * owning the form validation the states call. It starts in CreateState or ExistingWifiState and
 * moves between that state and an editing state as switchState sees the snapshot changed or
 * unchanged. Once editing starts, only two state objects are kept, and later switches swap them
 * instead of building new ones.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.detail;

import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.wefttr.assistant.R;

import java.nio.charset.StandardCharsets;

import unnamed.ConfigManager;

class WifiDetailStateManager {
    private final WifiDetailActivity activity;
    private WifiDetailState currentState;

    /**
     * The other half of the swap pair, which stays null until the first switch into editing.
     */
    private WifiDetailState previousState;

    WifiDetailStateManager(WifiDetailActivity activity, boolean createMode, boolean deleteRestricted) {
        this.activity = activity;
        this.currentState = createMode ? new CreateState(activity) : new ExistingWifiState(activity, deleteRestricted);
    }

    private boolean validateSsid() {
        final String ssid = activity.ssidEdit.getInputText();
        if (TextUtils.isEmpty(ssid)) {
            SingleToastUtils.showToast(activity, R.string.please_input_wifi_name);
            return false;
        }

        // Length is measured in UTF-8 bytes, so eleven Chinese characters (33 bytes) fail while 32
        // ASCII characters pass.
        int byteLength = ssid.getBytes(StandardCharsets.UTF_8).length;
        if (byteLength < 1 || byteLength > 32) {
            SingleToastUtils.showToast(activity, R.string.wifi_setting_ssid_tip);
            return false;
        }

        // The SSID is written only after it passes, but before the password check runs, so a later
        // password failure leaves the new SSID in wifiInfo.
        activity.wifiInfo.setSsid(ssid);
        return true;

    }

    boolean applyPassword() {
        if (activity.wifiInfo.getEncrypt() == EncryptMode.OPEN) {
            activity.wifiInfo.setPassword(null);
        } else {
            final String password = activity.passwordEdit.getInputText();
            if (!currentState.validatePassword(password)) {
                return false;
            }

            // An empty field is stored as null; an open network, in the branch above, always has
            // its password cleared whatever was typed.
            final String finalPassword = TextUtils.isEmpty(password) ? null : password;
            activity.wifiInfo.setPassword(finalPassword);
        }
        return true;
    }

    void switchState() {
        if (activity.snapshot.isChanged()) {
            enterEditState();
        } else {
            exitEditState();
        }
    }

    boolean validateInput() {
        if (!validateSsid()) {
            return false;
        }
        if (!applyPassword()) {
            return false;
        }
        // VLAN validation runs only when the configuration reports VLAN support.
        return !ConfigManager.getInstance().isVlanSupported() || activity.validateVlanId();
    }

    void onBackPressed() {
        currentState.onBackPressed();
    }

    void updateView() {
        currentState.updateView();
    }

    void onConfirm() {
        currentState.onConfirm();
    }

    /**
     * 切换到可编辑状态
     */
    void enterEditState() {
        // When already editing there is nothing to do, so repeated calls do not stack states.
        if (currentState instanceof ModifiedState) {
            return;
        }

        // Trace: from Existing, entering builds Edit (previous = Existing), exiting swaps back
        // (previous = Edit), and entering again swaps once more, reusing the same Edit.
        if (previousState != null) {
            WifiDetailState temp = currentState;
            currentState = previousState;
            previousState = temp;

            currentState.updateView();
        } else {
            previousState = currentState;
            if (currentState instanceof ExistingWifiState) {
                currentState = new EditState(activity);
                currentState.updateView();
            } else if (currentState instanceof CreateState) {
                currentState = new ConfirmSaveState(activity);
                currentState.updateView();
            }
        }
    }

    /**
     * 切换到不可编辑状态
     */
    void exitEditState() {
        if (currentState instanceof ReadOnlyState) {
            return;
        }

        // With no previous state there is nothing to return to, so the current state stays.
        if (previousState != null) {
            WifiDetailState temp = currentState;
            currentState = previousState;
            previousState = temp;

            currentState.updateView();
        }
    }

    boolean checkPassword(String text) {
        if (TextUtils.isEmpty(text)) {
            SingleToastUtils.showToast(activity, R.string.enter_wifi_password);
            return false;
        }

        // Length counts UTF-16 units, so input must be 8 to 64 characters; seven characters fail.
        if (text.length() < 8 || text.length() > 64) {
            SingleToastUtils.showToast(activity, R.string.netwokvisitor_psd_rule);
            return false;
        }

        return true;
    }
}
