/*
 * Edit mode for an existing network, where confirming saves the form through viewModel.updateWifi.
 * For remote logins that change the SSID or type a password, the gateway is first checked with
 * LoginFlow.checkCurrentGateway, and a mismatch stops with a toast. Core changes, or a
 * trial-restricted session, get a confirmation dialog first; other changes are sent at once.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.detail;

import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.LoginFlow;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.WifiSettingUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.wefttr.assistant.R;

import unnamed.PreferenceStore;

class EditState extends ModifiedState {
    EditState(WifiDetailActivity activity) {
        super(activity);
    }

    private void applyChanges() {
        // validateInput runs first because it writes the typed SSID and password into wifiInfo
        // before the change checks and the update use it; any failure stops the save here.
        if (!activity.controller.validateInput()) {
            return;
        }

        if (activity.snapshot.isCoreChanged() || CommonUtil2.isTrialRestricted(activity)) {
            String message = "";
            // The weak-password warning appears only when the password itself changed, so saving
            // other edits while keeping an old weak password shows no warning.
            if (activity.snapshot.isPasswordChanged() && isPasswordNotComplex()) {
                message += activity.getString(R.string.checked_pw_complex) + "\n\n";
            }
            message += activity.getString(R.string.wifi_setting_tip);

            DialogHelper.showYesNoDialog(activity, activity.getString(com.huawei.sdc.R.string.notice), message, new CommonDialog.ButtonListener() {
                @Override
                public void confirm() {
                    if (!CommonUtil2.isTrialRestricted(activity)) {
                        // When no speed changed, the update receives the result of copyWifiInfo
                        // instead of wifiInfo itself; the no-dialog branch below makes the same
                        // choice.
                        WifiInfo finalInfo = activity.snapshot.isSpeedChanged() ? activity.wifiInfo : WifiSettingUtils.copyWifiInfo(activity.wifiInfo);
                        activity.viewModel.updateWifi(finalInfo);
                    }
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            WifiInfo finalInfo = activity.snapshot.isSpeedChanged() ? activity.wifiInfo : WifiSettingUtils.copyWifiInfo(activity.wifiInfo);
            activity.viewModel.updateWifi(finalInfo);
        }
    }

    @Override
    public void onConfirm() {
        // The gateway check applies only to remote login, and only when the SSID differs from the
        // original or any password text was typed; for example, a remote change of just the VLAN
        // saves directly.
        if (!CommonUtil2.isLocalLogin() &&
                (!TextUtils.equals(activity.originalWifiInfo.getSsid(), activity.ssidEdit.getInputText()) ||
                        !TextUtils.isEmpty(activity.passwordEdit.getInputText()))
        ) {
            LoginFlow.checkCurrentGateway(activity, new Callbacks.HandlerCallback<Boolean>() {
                @Override
                public void handle(Boolean matches) {
                    if (matches) {
                        applyChanges();
                    } else {
                        SingleToastUtils.showToast(activity, R.string.claro_wifi_mac_not_match_tip);
                    }
                }
            });
        } else {
            applyChanges();
        }
    }

    /**
     * Rules apply only for local login or the simulation flag, and every other case accepts any
     * input. For example, an already encrypted network with the field left empty passes, while a
     * seven-character password fails the 8 to 64 length check.
     */
    @Override
    boolean validatePassword(String password) {
        //本地登录或者远程演示执行的密码校验逻辑
        if (CommonUtil2.isLocalLogin() || PreferenceStore.getBooleanFlag("builtInHouseCoverageSimulation")) {
            //开放式->加密，密码为空提示
            if (activity.originalWifiInfo.getEncrypt() == EncryptMode.OPEN && activity.wifiInfo.getEncrypt() != EncryptMode.OPEN && TextUtils.isEmpty(password)) {
                SingleToastUtils.showToast(activity, R.string.enter_wifi_password);
                return false;
            }

            //密码为空时不校验长度
            if (TextUtils.isEmpty(password)) {
                // An empty password is accepted here, and applyPassword then stores null for it.
                return true;
            }

            //加密密码长度提示
            if (password.length() < 8 || password.length() > 64) {
                SingleToastUtils.showToast(activity, R.string.netwokvisitor_psd_rule);
                return false;
            }
        }
        //其他情况不做密码校验
        return true;
    }
}
