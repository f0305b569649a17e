/*
 * Reacts to the installation check made before WPS: continuing loads the AP list in the activity,
 * and waiting opens the waiting-installation screen with the activity's capability and device
 * type.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import com.huawei.netopen.homenetwork.main.WaitingInstallationActivity;

import unnamed.InstallManager;

class StartApWpsListener implements InstallManager.Listener {
    final StartApWpsActivity activity;

    StartApWpsListener(StartApWpsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue() {
        activity.loadApList();
    }

    @Override
    public void onWaitInstallation() {
        WaitingInstallationActivity.launch(activity, activity.okcCapability,activity.deviceType);
    }
}
