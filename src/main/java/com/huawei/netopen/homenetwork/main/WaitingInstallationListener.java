/*
 * InstallManager callback that drives WaitingInstallationActivity. After the login check, a local
 * login begins installing at once, while any other login shows the loading screen and starts the
 * waiting flow. Once installing starts, it starts the animation, the countdown and polling.
 */
package com.huawei.netopen.homenetwork.main;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;

import unnamed.InstallManager;

class WaitingInstallationListener implements InstallManager.Callback {
    final WaitingInstallationActivity activity;

    WaitingInstallationListener(WaitingInstallationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoginChecked()
    {
        if (CommonUtil2.isLocalLogin())
        {
            activity.beginInstall();
        }
        else
        {
            activity.showLoadingScreen();
            activity.startWaitingFlow();
        }
    }

    @Override
    public void onInstallStarted()
    {
        activity.rotateAnimation.start();
        activity.countdownTimer.start();
        activity.startPolling();
    }
}
