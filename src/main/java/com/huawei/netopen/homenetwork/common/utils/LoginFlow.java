/*
 * Decides where the user goes after checking which gateway is on the local network.
 * checkLoginState reaches checkGatewayStatus through checkLoginStateSync, which can run the
 * gateway search through GatewayManager's runAfterCheck. A gateway still pending setup, or a
 * failed local login, is reported through StatusCallback.onStatus, and success through onComplete;
 * checkLoginState maps these to the local-login screen or the main screen. On success,
 * loginLocally stores the gateway MAC and login state in BaseApplication and PreferenceStore, and
 * checkCurrentGateway later compares against that stored MAC.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.Callbacks.HandlerCallback;
import com.huawei.netopen.homenetwork.common.utils.Callbacks.StatusCallback;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;

import java.util.List;

import unnamed.GatewayManager;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 登录跳转管理类
 *
 */
public final class LoginFlow {
    
    private static final String className = "com.huawei.netopen.homenetwork.common.utils.s";
    
    /**
     * Time in milliseconds of the last accepted click, shared by every caller of isNotRapidClick.
     */
    private static long lastClickTime;
    
    private LoginFlow() {
    }
    
    public static void redirectToLogin(Context context) {
        if (isOnLoginPage(context)) {
            return;
        }
        ActivityLauncher.redirectToLoginV3(context);
    }
    
    private static boolean isOnLoginPage(Context context) {
        return ("com.huawei.netopen.homenetwork.login.LoginActivity".equals(getTopActivityClassName(context))
            || "com.huawei.netopen.homenetwork.login.WelcomeActivity".equals(getTopActivityClassName(context)));
    }
    
    public static boolean isOnDialogPage(Context context) {
        return "com.huawei.netopen.homenetwork.main.DialogActivity".equals(getTopActivityClassName(context));
    }
    
    private static String getTopActivityClassName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is asked for; an empty result gives "", which matches none of the
        // names, so the page checks return false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if ((runningTaskInfos != null) && (!runningTaskInfos.isEmpty())) {
            return runningTaskInfos.get(0).topActivity.getClassName();
        }
        Logger.error(className, "running task is null or empty");
        return "";
    }
    
    public static boolean isNotRapidClick() {
        // Example: a click at t=0 is accepted and stored, one at 600 ms is rejected and not
        // stored, and one at 1000 ms is accepted; the window runs from the last accepted click.
        if ((System.currentTimeMillis() - lastClickTime) >= 1000L) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }
    
    private static void checkGatewayStatus(final UIActivity activity, final boolean allowDialog, final StatusCallback callback) {
        GatewayManager.getInstance().searchGateway(activity, new Callback<List<SearchedUserGateway>>() {
            
            @Override
            public void exception(final ActionException e) {
                Logger.error(className, "searchGateway is exception %s", e.toString());
                // For this SSL case the search ends with the error only logged: no toast or dialog
                // is shown.
                if ("-1".equals(e.getErrorCode()) && "This ONT not support SSL".equals(e.getErrorMessage())) {
                    // 添加ssl抛异常的处理方式。
                    return;
                }
                // Error "-6" shows the local-login error dialog only when dialogs are allowed;
                // every other case shows a toast with the message mapped from the code.
                if (allowDialog && TextUtils.equals("-6", e.getErrorCode())) {
                    DialogHelper.showLocalLoginErrorDialog(activity, null);
                } else {
                    SingleToastUtils.showToast(activity, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                }
            }
            
            @Override
            public void handle(final List<SearchedUserGateway> searchedUserGatewayList) {
                if (searchedUserGatewayList == null || searchedUserGatewayList.isEmpty()) {
                    return;
                }
                // Only the first gateway found is used; a null or empty list ends the flow above.
                SearchedUserGateway gateway = searchedUserGatewayList.get(0);
                boolean isOnlyPwdAuth = gateway.isOnlyPwdAuth();
                // A gateway in the "Pending" setup state goes to onStatus with isPending true and
                // skips the local login attempt.
                if ("Pending".equals(gateway.getInitConfigStatus())) {
                    callback.onStatus(isOnlyPwdAuth, true);
                    return;
                }
                loginLocally(activity, gateway.getDeviceMac(), isOnlyPwdAuth, callback);
                
            }
        });
    }
    
    public static void checkLoginState(final UIActivity activity) {
        checkLoginStateWithCallback(activity, new StatusCallback() {
            
            @Override
            public void onStatus(final boolean isOnlyPwdAuth, final boolean isPending) {
                ActivityLauncher.startLocalLogin(activity, isOnlyPwdAuth, isPending);
            }
            
            @Override
            public void onComplete() {
                ActivityLauncher.startMainActivity(activity);
            }
        });
    }
    
    private static void checkLoginStateWithCallback(UIActivity activity, StatusCallback callback) {
        // Always shows loading and allows the error dialog.
        checkLoginStateSync(activity, true, callback);
    }
    
    public static void checkLoginStateSync(final UIActivity activity, final boolean showLoading,
        final StatusCallback callback) {
        if (showLoading) {
            // With showLoading the search runs through runAfterCheck and may show the "-6" dialog;
            // without it the search starts at once and errors give only a toast.
            GatewayManager.getInstance().runAfterCheck(activity, () -> checkGatewayStatus(activity, true, callback));
        } else {
            checkGatewayStatus(activity, false, callback);
        }
    }
    
    /**
     * 检查当前连接wifi是否为缓存中设备
     */
    public static void checkCurrentGateway(final UIActivity activity, final HandlerCallback<Boolean> callback) {
        // Compares against the MAC that loginLocally stored under "mac" after its last successful
        // login.
        checkGatewayMacMatches(activity, PreferenceStore.getString("mac"), callback);
    }
    
    public static void checkGatewayMacMatches(final UIActivity activity, final String mac,
        final HandlerCallback<Boolean> callback) {
        GatewayManager.getInstance().searchGateway(activity, new Callback<List<SearchedUserGateway>>() {
            
            @Override
            public void exception(final ActionException e) {
                // Any search error is reported as no match.
                callback.handle(false);
            }
            
            @Override
            public void handle(final List<SearchedUserGateway> searchedUserGatewayList) {
                // Only the first result is compared; a null or empty list counts as no match.
                if (searchedUserGatewayList != null && !searchedUserGatewayList.isEmpty()
                    && searchedUserGatewayList.get(0).getDeviceMac().equals(mac)) {
                    callback.handle(true);
                    return;
                }
                callback.handle(false);
            }
        });
    }
    
    public static void loginLocally(final UIActivity activity, final String mac, final boolean isOnlyPwdAuth,
        final StatusCallback callback) {
        // The loading screen is dismissed in both callback branches.
        activity.showLoadingScreen();
        ModuleFactory.getSDKService().isLocalLogin(mac, new Callback<LoginGatewayResult>() {
            
            @Override
            public void exception(final ActionException e) {
                Logger.error(className, "isLocalLogin is exception :%s", e.toString());
                activity.dismissWaitingScreen();
                callback.onStatus(isOnlyPwdAuth, false);
            }
            
            @Override
            public void handle(final LoginGatewayResult result) {
                if ((result != null) && result.isSuccess()) {
                    // The plugin cache is cleared and the MAC, flags and login state are saved
                    // before onComplete, so the next screen sees local mode already set.
                    ModuleFactory.getSDKService().getPluginManager().clearCatchedPlugin();
                    BaseApplication.getInstance().setGatewayMac(mac);
                    BaseApplication.getInstance().setLoggedIn(true);
                    PreferenceStore.saveString("mac", mac);
                    PreferenceStore.saveString("LOCAL_ONT_MAC", mac);
                    DeviceAccessUtils.refresh5gSsidIndex(mac);
                    CommonUtil2.setLocalLoginFlag(true);
                    BaseApplication.getInstance().setLoginState(0);
                    callback.onComplete();
                } else {
                    callback.onStatus(isOnlyPwdAuth, false);
                }
                // On success the loading screen is dismissed after the callback has run; in the
                // exception path it is dismissed before.
                activity.dismissWaitingScreen();
            }
        });
    }
    
    public static void returnToHome(final Activity activity) {
        // The flag is cleared first, so createHomeIntent reads non-local mode and picks
        // HomeActivity.
        CommonUtil2.setLocalLoginFlag(false);
        Intent intent = ActivityLauncher.createHomeIntent(activity);
        // CLEAR_TOP closes any activities above an existing home screen in the stack, and finish
        // removes the current one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
    
    public static void showExpiredLogin(final Context context, final String expiredDays, final boolean isGesture) {
        // The home screen is chosen by login mode; the three extras tell it to show the expiry
        // tip, the days left and whether gesture login was used.
        Intent intent = ActivityLauncher.createHomeIntent(context);
        intent.putExtra("INTENT_SHOW_EXPIRED_TIP", true);
        intent.putExtra("INTENT_EXPIRED_DAYS", expiredDays);
        intent.putExtra("INTENT_GESTURE_LOGIN", isGesture);
        context.startActivity(intent);
    }
    
}
