/*
 * Receives the SDK login reply. A success runs the activity's privacy check with a
 * LoginInfoCallback that carries this callback's account and gesture flag. A failure clears the
 * stored device privileges and is then retried or reported. The callback reads and updates the
 * activity's serverSwitching and loginRetryCount.
 */
package com.huawei.netopen.homenetwork.login;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginParam;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

class LoginCallback implements Callback<LoginInfo> {
    final LoginActivityV3 activity;

    final String account;

    final boolean gestureLogin;

    final LoginParam loginParam;

    LoginCallback(LoginActivityV3 activity, String account, boolean gestureLogin, LoginParam loginParam) {
        this.activity = activity;
        this.account = account;
        this.gestureLogin = gestureLogin;
        this.loginParam = loginParam;
    }

    @Override
    public void handle(LoginInfo info) {
        activity.checkPrivacyStatement(new LoginInfoCallback(this, info));
    }

    @Override
    public void exception(ActionException exception) {
        Logger.error(LoginActivityV3.TAG, "Login exception : %s", exception.toString());
        PreferenceStore.saveBooleanInPrefs("common", "rebootDevice", false);
        PreferenceStore.saveBooleanInPrefs("common", "wifiSetting", false);
        // Certificate errors only close the loading screen: no retry, no message and no password
        // clear.
        if ("Untrusted Certificates".equals(exception.getErrorCode())) {
            activity.dismissWaitingScreen();
            return;
        }
        // The same LoginParam is resent. With the count starting at 0, it rises before the check,
        // so the first and second failures retry and the third reaches handleLoginError: three
        // attempts in all.
        if (activity.serverSwitching) {
            activity.loginRetryCount++;
            if (activity.loginRetryCount < 3) {
                ModuleFactory.getSDKService().login(loginParam, this);
                return;
            }
        }
        if (gestureLogin) {
            activity.handler.postDelayed(() -> activity.gestureLockLayout.resetGesturePassword(), 500L);
        }
        activity.clearAppState();
        activity.handleLoginError(exception, account, gestureLogin);
    }
}
