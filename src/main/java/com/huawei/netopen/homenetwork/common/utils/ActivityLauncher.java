/*
 * Starts app screens and system settings from a Context or Activity, building each Intent with the
 * target class, launch flags and the extras that screen reads. Every login redirect asks
 * getLoginActivityClass for its target, so redirectToLoginV3 and openLoginAndFinish open the same
 * screen. startLocalLogin feeds startLocalLoginWithTarget with the main screen as the place to go
 * after login. startMainActivity and createHomeIntent share the local-login flag kept by
 * CommonUtil2: the first sets it, the second reads it to pick the home screen. Launches whose
 * target may be absent catch ActivityNotFoundException and only log it.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;

import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.login.LocalLoginActivity;
import com.huawei.netopen.homenetwork.login.LoginActivityV3;
import com.huawei.netopen.homenetwork.main.ApCheckNetWorkActivity;
import com.huawei.netopen.homenetwork.main.AreaListActivity;
import com.huawei.netopen.homenetwork.main.MainActivity;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ontmanage.ChooseInstallDeviceType;

import java.util.Map;

import com.huawei.netopen.common.util.Logger;

public final class ActivityLauncher {
    
    private static final String className = "com.huawei.netopen.homenetwork.common.utils.t0";
    
    private ActivityLauncher() {
    }
    
    public static void startActivity(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }
    
    public static void startActivitySingleTop(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        // setFlags replaces any existing flags; with SINGLE_TOP, if the target is already on top
        // of the stack it receives the intent instead of a second instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    
    public static void openWifiSettings(Activity context) {
        Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        try {
            // Some devices have no Wi-Fi settings screen; the failure is logged and the caller
            // carries on with nothing opened.
            context.startActivity(wifiIntent);
        } catch (ActivityNotFoundException e) {
            Logger.error(className, "ActivityNotFoundException ", e);
        }
    }
    
    public static void openLoginAndFinish(Activity activity) {
        activity.startActivity(new Intent(activity, getLoginActivityClass()));
        // finish runs after the start so the calling screen leaves the back stack, and Back from
        // login does not return to it.
        activity.finish();
    }
    
    /**
     * Only Parcelable, Boolean and String values become extras; other types such as Integer, and
     * null values, match no branch and are dropped. params itself must be non-null.
     */
    public static void startActivityWithParams(Context context, Class clazz, Map<String, Object> params) {
        Intent intent = new Intent(context, clazz);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object data = entry.getValue();
            if (data instanceof Parcelable) {
                intent.putExtra(entry.getKey(), (Parcelable) entry.getValue());
            } else if (data instanceof Boolean) {
                intent.putExtra(entry.getKey(), ((Boolean) data).booleanValue());
            } else if (data instanceof String) {
                intent.putExtra(entry.getKey(), (String) data);
            }
            
        }
        context.startActivity(intent);
    }
    
    public static boolean isLoginActivity(Activity activity) {
        // A null activity counts as a login screen, so callers treat having no activity the same
        // as already being on login.
        return activity == null || activity instanceof LocalLoginActivity || activity instanceof LoginActivityV3;
    }
    
    public static void redirectToLoginV3(Context context) {
        // Already on the login screen, so rebuilding the task would only restart it.
        if (context instanceof LoginActivityV3) {
            return;
        }
        Intent intent = new Intent(context, getLoginActivityClass());
        // NEW_TASK lets a non-Activity context start it, and CLEAR_TASK removes every activity in
        // that task so login is left as the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
    
    public static Class<?> getLoginActivityClass() {
        return LoginActivityV3.class;
    }
    
    public static void startActivityWithBundle(Context context, Class clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    
    public static void startActivityForResultWithExtra(Activity context, Class clazz, int requestCode, String key,
                                                       String value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, value);
        context.startActivityForResult(intent, requestCode);
    }
    
    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // The flag is stored before the start, so isLocalLogin and createHomeIntent see local mode
        // as soon as the main screen runs.
        intent.putExtra("main_type", 1);
        CommonUtil2.setLocalLoginFlag(true);
        activity.startActivity(intent);
    }
    
    public static void startLocalLogin(Activity activity, boolean isOnlyPwdAuth, boolean isPending) {
        startLocalLoginWithTarget(activity, isOnlyPwdAuth, isPending, MainActivity.class.getName());
    }
    
    public static void startLocalLoginWithTarget(Activity activity, boolean isOnlyPwdAuth, boolean isPending,
                                                 String targetClassName) {
        // targetClassName is passed as a plain string extra naming the screen to open once local
        // login succeeds.
        Intent intent = new Intent(activity, LocalLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isOnlyPwdAuth", isOnlyPwdAuth);
        intent.putExtra("isPending", isPending);
        intent.putExtra("targetClassName", targetClassName);
        activity.startActivity(intent);
    }
    
    public static void startAreaList(Activity activity, String selectedDefault) {
        // The caller's onActivityResult must compare against request code 49 to pick up the chosen
        // area.
        startActivityForResultWithExtra(activity, AreaListActivity.class, 49,
            "selected_area_default", selectedDefault);
    }
    
    public static Class getInstallEntryClass() {
        return OntDeviceUtil.isMeshOnt() ? ChooseInstallDeviceType.class : ApCheckNetWorkActivity.class;
    }
    
    public static Intent createHomeIntent(Context context) {
        // The stored login type picks the home screen: local login gives MainActivity, anything
        // else gives HomeActivity.
        return CommonUtil2.isLocalLogin() ? new Intent(context, MainActivity.class)
            : new Intent(context, HomeActivity.class);
    }
    
    public static void startImplicitActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only the intent's action is logged; for an intent without an action the log shows
            // null.
            Logger.error(className, "startImplicitActivity ActivityNotFoundException=%s", intent.getAction());
        }
    }
}
