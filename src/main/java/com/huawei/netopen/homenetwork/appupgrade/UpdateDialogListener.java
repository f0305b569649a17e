/*
 * Handles the buttons of the optional update dialog. Confirming sends a URL containing "google" to
 * the store page; any other URL goes through a storage-permission request whose grant is handled
 * by UpdateAcceptCallback.
 */
package com.huawei.netopen.homenetwork.appupgrade;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.service.system.pojo.LatestAppVersionInfo;

import unnamed.PermissionManager;

class UpdateDialogListener extends CommonDialog.ButtonListener {
    /**
     * Package-private so UpdateAcceptCallback can read the release info and activity after
     * permission is granted.
     */
    final LatestAppVersionInfo info;

    final UIActivity activity;

    UpdateDialogListener(LatestAppVersionInfo info, UIActivity activity) {
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void confirm() {
        if (info.getAppVersionUrl().contains("google")) {
            AppUpdateHelper.openGooglePlay(activity, info.getAppVersionUrl());
        } else {
            PermissionManager.getInstance().requestStorage(activity, new UpdateAcceptCallback(this));
        }
    }

    @Override
    public void cancel() {
        // 用户选择不更新，不做处理
    }
}
