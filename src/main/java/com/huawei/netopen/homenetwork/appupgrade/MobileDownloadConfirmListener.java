/*
 * Once the permission request is accepted, it starts the update download at once. When the device
 * is on a mobile network and the ALLOW_MOBILE_NETWORK_DOWNLOAD flag is unset, it shows the
 * activity's upgrade dialog instead.
 */
package com.huawei.netopen.homenetwork.appupgrade;

import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;

import unnamed.PermissionManager;
import unnamed.PreferenceStore;

class MobileDownloadConfirmListener extends PermissionManager.EmptyPermissionListener {
    final UpdateVerActivity activity;

    MobileDownloadConfirmListener(UpdateVerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept() {
        if (!NetworkUtils2.isMobileNetwork(activity) || PreferenceStore.getBooleanFlag("ALLOW_MOBILE_NETWORK_DOWNLOAD")) {
            activity.startUpdateDownload();
        }
        else {
            activity.showUpgradeDialog();
        }
    }
}
