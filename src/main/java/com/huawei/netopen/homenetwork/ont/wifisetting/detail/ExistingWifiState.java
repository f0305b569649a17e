/*
 * Read-only view of an existing network, where the right icon doubles as a delete button.
 * Confirming asks for delete confirmation and then calls deleteWifi with the network's SSID index,
 * but remote logins must pass the gateway check first. When hideDelete is set, the icon is
 * invisible and confirming does nothing.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.detail;

import android.view.View;

import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.LoginFlow;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.sdc.R;

import unnamed.PreferenceStore;

class ExistingWifiState extends ReadOnlyState {
    private final boolean hideDelete;

    ExistingWifiState(WifiDetailActivity activity, boolean hideDelete) {
        super(activity);
        this.hideDelete = hideDelete;
    }

    private void showDeleteDialog() {
        DialogHelper.showYesNoDialogByResId(activity, R.string.notice, com.huawei.wefttr.assistant.R.string.wifi_delete_tip, new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                // Deletion is keyed by the SSID index, not by the network name.
                activity.viewModel.deleteWifi(activity.wifiInfo.getSsidIndex());
            }
        });
    }

    @Override
    public void updateView() {
        if (hideDelete) {
            // INVISIBLE rather than GONE keeps the icon's space in the title bar layout.
            activity.rightIcon.setVisibility(View.INVISIBLE);
        } else {
            activity.rightIcon.setVisibility(View.VISIBLE);
            activity.rightIcon.setImageResource(com.huawei.wefttr.assistant.R.drawable.ic_public_trash);
        }
        activity.titleText.setText(activity.wifiInfo.getSsid());
        // Clearing all four compound drawables removes any indicator icon from the radio type text
        // while the network is read-only.
        activity.radioTypeText.setCompoundDrawables(null, null, null, null);
        //开放式时密码特殊字符不显示
        //已提供输入时不替换为特殊字符
        if (activity.wifiInfo.getEncrypt() != EncryptMode.OPEN && !activity.passwordEdit.hasFocus()) {
            //本地登录或远程演示时以特殊字符占位显示密码
            if (CommonUtil2.isLocalLogin() || PreferenceStore.getBooleanFlag("builtInHouseCoverageSimulation")) {
                activity.passwordLayout.setVisibility(View.VISIBLE);
                // The six bullets are set as a hint, not as text, so the field's input stays empty
                // unless the user types. Copying the text colors to the hint makes the placeholder
                // look like a real password.
                activity.passwordEdit.setHint("\u2022\u2022\u2022\u2022\u2022\u2022");
                activity.passwordEdit.setHintTextColor(activity.passwordEdit.getTextColors());
            }
        }
    }

    @Override
    public void onConfirm() {
        if (hideDelete) {
            return;
        }

        // Only remote logins run LoginFlow.checkCurrentGateway first; a mismatch shows a toast,
        // and nothing is deleted.
        if (!CommonUtil2.isLocalLogin()) {
            LoginFlow.checkCurrentGateway(activity, new Callbacks.HandlerCallback<Boolean>() {
                @Override
                public void handle(Boolean matches) {
                    if (matches) {
                        showDeleteDialog();
                    } else {
                        SingleToastUtils.showToast(activity, com.huawei.wefttr.assistant.R.string.claro_wifi_mac_not_match_tip);
                    }
                }
            });
        } else {
            showDeleteDialog();
        }
    }
}
