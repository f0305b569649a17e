/*
 * Listens to the forced-update dialog that carries a download URL. It keeps the server's force
 * flag, so declining under "true" logs the user out and returns to login. Confirming opens the
 * store page for a URL containing "google"; otherwise it requests storage permission and continues
 * in UrlUpdateAcceptCallback.
 */
package com.huawei.netopen.homenetwork.appupgrade;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.LoginFlow;
import com.huawei.netopen.homenetwork.common.utils.LogoutHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;

import unnamed.PermissionManager;

class UrlUpdateDialogListener extends CommonDialog.ButtonListener {
    final String flag;

    final UIActivity activity;

    final String url;

    UrlUpdateDialogListener(String flag, UIActivity activity, String url) {
        this.flag = flag;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void cancel() {
        // Boolean.TRUE.toString() is "true", the same text as FORCE_FLAG_TRUE; under "auto" the
        // user can dismiss the dialog and carry on.
        if (Boolean.TRUE.toString().equals(flag)) {
            LogoutHelper.getInstance().logOut(activity);
            LoginFlow.redirectToLogin(activity);
        }
    }

    @Override
    public void confirm() {
        if (url.contains("google")) {
            AppUpdateHelper.openGooglePlay(activity, url);
        } else {
            PermissionManager.getInstance().requestStorage(activity, new UrlUpdateAcceptCallback(this));
        }
    }
}
