/*
 * Runs when storage permission is granted for the optional update, reading activity and info from
 * the UpdateDialogListener that created it. On mobile data without the saved allowance it asks
 * first; on any other network it starts the download at once.
 */
package com.huawei.netopen.homenetwork.appupgrade;

import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;

import unnamed.PermissionManager;
import unnamed.PreferenceStore;

class UpdateAcceptCallback extends PermissionManager.EmptyPermissionListener {
    final UpdateDialogListener outer;

    UpdateAcceptCallback(UpdateDialogListener outer) {
        this.outer = outer;
    }

    @Override
    public void accept() {
        // 请求存储权限通过后，由于4G网络下载提示
        if (NetworkUtils2.isMobileNetwork(outer.activity) && !PreferenceStore.getBooleanFlag(
                "ALLOW_MOBILE_NETWORK_DOWNLOAD")) {
            AppUpdateHelper.showMobileNetworkPromptForInfo(outer.activity, outer.info);
        } else {
            AppUpdateHelper.startDownloadFromInfo(outer.activity, outer.info);
        }
    }

}
