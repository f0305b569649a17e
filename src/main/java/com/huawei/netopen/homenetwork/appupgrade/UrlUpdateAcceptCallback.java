/*
 * Handles the storage-permission outcome for the forced-update dialog, reading url, flag and
 * activity from the UrlUpdateDialogListener that created it.
 */
package com.huawei.netopen.homenetwork.appupgrade;

import com.huawei.netopen.homenetwork.common.utils.LoginFlow;
import com.huawei.netopen.homenetwork.common.utils.LogoutHelper;

import unnamed.PermissionManager;

class UrlUpdateAcceptCallback extends PermissionManager.EmptyPermissionListener {
    final UrlUpdateDialogListener outer;

    UrlUpdateAcceptCallback(UrlUpdateDialogListener outer) {
        this.outer = outer;
    }

    @Override
    public void accept() {
        AppUpdateHelper.downloadWithNetworkCheck(outer.activity, outer.url);
    }

    /**
     * Refusal ends the session only when flag is exactly "true"; with "auto" or null the user
     * stays logged in.
     */
    @Override
    public void refused() {
        if (Boolean.TRUE.toString().equals(outer.flag)) {
            LogoutHelper.getInstance().logOut(outer.activity);
            LoginFlow.redirectToLogin(outer.activity);
        }
    }
}
