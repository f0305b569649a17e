/*
 * Shows a toast saying the app went to the background when the user leaves it from a
 * SecureBaseActivity. The toast is delayed by 500 ms so that moving between activities cancels it.
 */
package com.huawei.netopen.homenetwork.common.application;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.common.activity.SecureBaseActivity;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.wefttr.assistant.R;

public class BackgroundTipMonitor {
    private static final int TIP_DELAY_MS = 500;

    private BackgroundTipMonitor() {
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            // Created on the thread that calls register, so the tip runs on that thread's looper.
            private final Handler handler = new Handler();
            private final Runnable showTipTask = () -> SingleToastUtils.showToast(application, application.getString(R.string.app_background_tip, application.getString(R.string.app_name)));
            private int resumedCount;

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                ++resumedCount;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // Example: leaving A for B pauses A (count 1 to 0) and schedules the tip; B's
                // onActivityStarted follows and removes it. Leaving the app has no next start, so
                // the tip shows after 500 ms.
                if (--resumedCount == 0 && activity instanceof SecureBaseActivity) {
                    handler.postDelayed(showTipTask, TIP_DELAY_MS);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                handler.removeCallbacks(showTipTask);
            }
        });
    }
}
