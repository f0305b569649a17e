/*
 * Runs one login request that exchanges the token held by a GetTokenHandle for a new token and
 * client id, then stores them. run builds the init packet with LoginWrapper and posts it through
 * the helper to one of two REST paths, chosen by the app type in MobileSDKInitialCache. On success
 * it writes thirdToken and clientId to shared preferences and to the cached login bean, then
 * reports success to the callback; errors reach the callback unchanged. Instances come from
 * LoginWithAuthCodeThreadFactory, which supplies the helper, token handle and callback for each
 * call while the other dependencies are injected.
 */
package com.huawei.netopen.mobile.sdk.impl;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.GetTokenHandle;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthResult;
import com.huawei.netopen.mobile.sdk.wrapper.LoginWrapper;

import dagger.assisted.AssistedInject;
import dagger.assisted.Assisted;

/**
 * The type Login with auth code thread.
 *
 */
public class LoginWithAuthCodeThread implements Runnable {
    private final BaseSharedPreferences baseSharedPreferences;

    private final LoginWrapper loginWrapper;

    private final UserSDKCache userSDKCache;

    private final NceFanAppServiceSDKHelper helper;

    private final GetTokenHandle getTokenHandle;

    private final Callback<AppAuthResult> callback;

    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * Instantiates a new Login with auth code thread.
     *
     * @param baseSharedPreferences
     *                                 the base shared preferences
     * @param loginWrapper
     *                                 the login wrapper
     * @param userSDKCache
     *                                 the user sdk cache
     * @param helper
     *                                 the helper
     * @param getTokenHandle
     *                                 the get token handle
     * @param callback
     *                                 the callback
     * @param mobileSDKInitialCache
     *                                 the mobile sdk initial cache
     */
    @AssistedInject()
    public LoginWithAuthCodeThread(BaseSharedPreferences baseSharedPreferences, LoginWrapper loginWrapper,
                                   UserSDKCache userSDKCache, @Assisted("helper") NceFanAppServiceSDKHelper helper,
                                   @Assisted("getTokenHandle") GetTokenHandle getTokenHandle,
                                   @Assisted("callback") Callback<AppAuthResult> callback,
                                   MobileSDKInitialCache mobileSDKInitialCache) {
        this.baseSharedPreferences = baseSharedPreferences;
        this.loginWrapper = loginWrapper;
        this.userSDKCache = userSDKCache;
        this.helper = helper;
        this.getTokenHandle = getTokenHandle;
        this.callback = callback;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
    }

    @Override
    public void run() {
        // The token handle is read only when run executes, not at construction, so the packet
        // carries whatever token the handle holds at that moment.
        JSONObject param = loginWrapper.createSDKInitPacket(getTokenHandle.getToken().getToken());
        // Only AppType.GENERIC selects the consumer login path; any other app type, including
        // null, goes to the third-account path.
        helper.sendXcRequest(AppType.GENERIC.equals(mobileSDKInitialCache.getAppType())
                ? "rest/app/consumer/v1/user/action/login"
                : "rest/omapp/omuser/v1/user/thirdaccount/login", HttpMethod.POST, param,
                new Response.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject responseStr) {
                String token = JsonUtil.getParameter(responseStr, "thirdToken");
                String clientId = JsonUtil.getParameter(responseStr, "clientId");
                // The same token and client id go to preferences under the keys "token" and
                // "clientId" and to the cached login bean, all before the callback fires, so a
                // handler can read either store.
                baseSharedPreferences.setString("token", token);
                baseSharedPreferences.setString("clientId", clientId);
                userSDKCache.getLoginBean().setToken(token);
                userSDKCache.getLoginBean().setClientId(clientId);

                // The result carries only the success flag; the token itself is not handed to the
                // callback and must be read from the cache or preferences.
                AppAuthResult result = new AppAuthResult();
                result.setSuccess(true);
                callback.handle(result);
            }

            @Override
            public void onError(ActionException error) {
                // Nothing is stored on failure, so any previously saved token and client id stay
                // in place.
                callback.exception(error);
            }
        });
    }
}
