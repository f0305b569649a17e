/*
 * Registers a callback with the SDK service that turns server certificate reports into dialog
 * screens. An untrusted certificate opens TrustServerCertificationDialogActivity over the top
 * activity, at most once per two-second window, and not when that dialog is already on top. A
 * revoked certificate schedules a task that opens DialogActivity with a dialog type extra three
 * seconds later and then cancels its timer. The static timer field is shared by the callback and
 * that task, and neither path runs until registerCallback is called.
 */
package com.huawei.netopen.homenetwork.main;

import android.app.Activity;
import android.content.Intent;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;
import com.huawei.netopen.mobile.sdk.network.security.UntrustServerNotifyCallback;

import java.util.Timer;
import java.util.TimerTask;

import com.huawei.netopen.common.util.Logger;

/**
 * 校验服务器证书工具类
 *
 */
public final class TrustServerNotifier
{
    /**
     * Minimum gap between two untrusted-server dialogs; a report 1500 ms after the last shown one
     * is dropped.
     */
    private final static int NOTIFY_INTERVAL_MS = 2000;

    private final static long DIALOG_DELAY_MS = 3000L;

    /**
     * Written by TrustServerCallback, which creates a new Timer on each revoked report, and read
     * by RevokedDialogTask, which cancels whatever Timer this field holds when it runs.
     */
    private static Timer timer;

    private TrustServerNotifier()
    {

    }

    /**
     * Holder idiom: class initialisation creates the single instance on the first call, without
     * explicit locking.
     */
    public static TrustServerNotifier getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call registers a new callback object, and each object has its own lastNotifyTime.
     */
    public void registerCallback()
    {
        ModuleFactory.getSDKService().registerUntrustServerNotifyCallback(new TrustServerCallback());
    }

    private static class InstanceHolder
    {
        private static final TrustServerNotifier INSTANCE = new TrustServerNotifier();
    }

    private static class TrustServerCallback implements UntrustServerNotifyCallback
    {
        private long lastNotifyTime;

        @Override
        public void registerRevokedServerCallback(HwCertificate hwCertificate)
        {
            // A null certificate is only logged, so no timer is created and no dialog is
            // scheduled.
            if (hwCertificate != null) {
                timer = new Timer();
                timer.schedule(new TrustServerNotifier.RevokedDialogTask(), DIALOG_DELAY_MS);
            } else {
                Logger.error("registerUntrustServerNotifyCallback", "hwCertificate is null");
            }
        }

        @Override
        public void untrustServerNotify(HwCertificate hwCertificate)
        {
            // lastNotifyTime starts at 0, so the first report always passes. The comparison is
            // strict, so a report exactly 2000 ms later is dropped. The time is stored before the
            // top-activity check, so a report skipped because the dialog is already showing still
            // starts a new window.
            if ((System.currentTimeMillis() - lastNotifyTime) > NOTIFY_INTERVAL_MS) {
                lastNotifyTime = System.currentTimeMillis();

                Activity currentActivity = BaseApplication.getInstance().getTopActivity();

                if (currentActivity instanceof TrustServerCertificationDialogActivity) {
                    return;
                }

                Intent intent = new Intent(currentActivity, TrustServerCertificationDialogActivity.class);
                // The certificate travels to the dialog under the "trust_cert" key.
                intent.putExtra("trust_cert", hwCertificate);
                currentActivity.startActivity(intent);
            }
        }
    }

    private static class RevokedDialogTask extends TimerTask
    {

        @Override
        public void run()
        {
            // The intent is built from the application context but started from the current top
            // activity.
            Intent intent = new Intent(BaseApplication.getInstance(), DialogActivity.class);
            intent.putExtra("showDialogType", 9);
            BaseApplication.getInstance().getTopActivity().startActivity(intent);
            // The task runs once, and cancelling the timer afterwards ends its background thread.
            timer.cancel();
        }
    }
}
