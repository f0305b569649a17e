/*
 * Final step of the privacy check; it resumes login with the SDK reply cast to LoginResult.
 */
package com.huawei.netopen.homenetwork.login;

import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginResult;

class LoginInfoCallback extends Callbacks.HandlerCallback<Boolean> {
    final LoginInfo info;

    final LoginCallback loginCallback;

    LoginInfoCallback(LoginCallback loginCallback, LoginInfo info) {
        this.loginCallback = loginCallback;
        this.info = info;
    }

    @Override
    public void handle(Boolean signSuccess) {
        // Only true continues. Every shown caller passes true, and a declined statement calls
        // nothing.
        if (signSuccess) {
            loginCallback.activity.onLoginResult((LoginResult) info, loginCallback.account, loginCallback.gestureLogin);
        }
    }
}
