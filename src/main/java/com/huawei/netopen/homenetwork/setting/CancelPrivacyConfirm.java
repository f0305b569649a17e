/*
 * Dialog confirm handler that asks the maintenance service to withdraw the signed privacy
 * statement. On success it clears the stored statement version, the consent flag and the
 * gesture-login settings, then logs the user out. On failure it logs the error and shows a toast
 * on the owning activity, leaving every stored value as it was.
 */
package com.huawei.netopen.homenetwork.setting;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.utils.LogoutHelper;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.wefttr.assistant.R;

import unnamed.PreferenceStore;

class CancelPrivacyConfirm extends CommonDialog.ButtonListener {
    final CancelPrivacyActivity activity;

    CancelPrivacyConfirm(CancelPrivacyActivity activity){
        this.activity = activity;
    }

    @Override
    public void confirm() {
        ModuleFactory.getMaintenanceSDKService().cancelOMSignedPrivateStatement(new Callback<BaseResult>() {
            @Override
            public void handle(BaseResult result) {
                // The version is logged before it is blanked just below, so the log records the
                // statement being withdrawn.
                Logger.info(CancelPrivacyActivity.TAG, "Cancel usage statement, version: %s", PreferenceStore.getString("SIGN_PRIVACY_VERSION"));
                PreferenceStore.saveString("SIGN_PRIVACY_VERSION", "");
                PreferenceStore.saveBoolean("agree_to_privacy_statement", false);
                PreferenceStore.saveBoolean("supportGestureStatus", false);
                PreferenceStore.saveString("supportGestureAccount", null);
                // Logout runs only after all preferences are reset, so the next session starts
                // with no recorded consent.
                LogoutHelper.getInstance().logOut(activity.getApplicationContext());
            }
            @Override
            public void exception(ActionException e) {
                Logger.error(CancelPrivacyActivity.TAG, "failed to cancelOMSignedPrivateStatement", e);
                // The activity reference held by this listener is used as the toast context, so it
                // must still be valid when the callback returns.
                SingleToastUtils.showToast(activity, R.string.error_005);
            }
        });
    }
}
