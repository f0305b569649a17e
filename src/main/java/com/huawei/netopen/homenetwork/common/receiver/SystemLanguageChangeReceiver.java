/*
 * Handles locale-change broadcasts by clearing the SDK's cached plugins and refreshing the app
 * locale, then calling getResources on each open UIActivity that is not destroyed.
 */
package com.huawei.netopen.homenetwork.common.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;

import java.util.List;

public class SystemLanguageChangeReceiver extends BroadcastReceiver {
    private static final String LOCALE_CHANGED_ACTION = "android.intent.action.LOCALE_CHANGED";

    private void refreshUiForLocale() {
        ModuleFactory.getSDKService().getPluginManager().clearCatchedPlugin();
        LocaleUtils.refreshLocale();
        List<Activity> activityList = BaseApplication.getInstance().getActivities();
        // A null or empty activity list ends the refresh after the cache and locale steps have
        // already run.
        if (activityList == null || activityList.isEmpty()) {
            return;
        }
        for (Activity activity : activityList) {
            if (activity != null && !activity.isDestroyed() && activity instanceof UIActivity) {
                ((UIActivity) activity).getResources();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored, so the refresh runs only for the
        // locale-change action.
        if (intent == null || !LOCALE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        refreshUiForLocale();
    }
}
