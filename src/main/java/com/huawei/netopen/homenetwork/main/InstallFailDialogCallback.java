/*
 * Sends the install-failure dialog's two buttons back to the owning InstallFailActivity. Retry
 * tries the install again or rechecks it, and wait opens the waiting screen and closes this one.
 */
package com.huawei.netopen.homenetwork.main;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;

import unnamed.InstallManager;

/**
 * 安装失败弹窗的回调
 */
class InstallFailDialogCallback implements InstallManager.DialogCallback {

    final InstallFailActivity installFailActivity;

    InstallFailDialogCallback(InstallFailActivity installFailActivity) {
        this.installFailActivity = installFailActivity;
    }

    @Override
    public void onRetry() {
        // A local login retries the install at once. Otherwise a loading screen shows while the
        // installation state is checked.
        if (CommonUtil2.isLocalLogin()) {
            installFailActivity.retryInstall();
        } else {
            installFailActivity.showLoadingScreen();
            installFailActivity.checkInstallation();
        }
    }

    @Override
    public void onWait() {
        WaitingInstallationActivity.launch(installFailActivity, installFailActivity.okcCapable, installFailActivity.deviceType);
        installFailActivity.finish();
    }
}
