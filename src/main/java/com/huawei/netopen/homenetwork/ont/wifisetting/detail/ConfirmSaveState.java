/*
 * Final save step for a new network: it validates the form, warns when an encrypted network's
 * password is weak, and asks for confirmation before calling createWifi. Its password rule is the
 * controller's checkPassword rather than the lenient rule EditState uses, so a password is
 * mandatory here.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.detail;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.wefttr.assistant.R;

class ConfirmSaveState extends ModifiedState {
    ConfirmSaveState(WifiDetailActivity activity) {
        super(activity);
    }

    @Override
    boolean validatePassword(String password) {
        return activity.controller.checkPassword(password);
    }

    @Override
    public void onConfirm() {
        if (!activity.controller.validateInput()) {
            return;
        }

        String message = "";
        // The weak-password warning is only prepended for encrypted networks; an OPEN network
        // skips isPasswordNotComplex entirely because it has no password to judge.
        if (activity.wifiInfo.getEncrypt() != EncryptMode.OPEN && isPasswordNotComplex()) {
            message += activity.getString(R.string.checked_pw_complex) + "\n\n";
        }
        message += activity.getString(R.string.wifi_setting_tip);

        DialogHelper.showYesNoDialog(activity, activity.getString(com.huawei.sdc.R.string.notice), message, new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                // Trial-restricted sessions still see the dialog, but confirming it sends nothing.
                if (!CommonUtil2.isTrialRestricted(activity)) {
                    activity.viewModel.createWifi(activity.wifiInfo);
                }
            }

            @Override
            public void cancel() {
            }
        });
    }
}
