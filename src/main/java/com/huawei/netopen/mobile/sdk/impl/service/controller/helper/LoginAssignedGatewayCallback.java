/*
 * Handles the result of a gateway bind search and, when it matches the expected gateway, logs in
 * locally by checking the admin password over TCP port 27998. handle checks the found device's MAC
 * and status, reads the port that the bind search left in shared preferences, and goes on only for
 * 27998. bindSearch27998 then either reports success at once or calls checkPasswdKernel, whose
 * response getCheckGatewayPwdResultInnner turns into a token result. The needSaveLocalLoginInfo
 * flag decides whether the gateway MAC, token and login time are written to shared preferences and
 * the token manager. Results and errors are passed to the callback given at construction.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.LocalTokenEntity;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPwdResultInnner;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindSearchResult;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;

import org.apache.commons.lang3.StringUtils;

import dagger.assisted.AssistedInject;
import dagger.assisted.Assisted;

/**
 * 登录指定网关CallBack
 */
public class LoginAssignedGatewayCallback implements Callback<BindSearchResult> {
    private static final String TAG = LoginAssignedGatewayCallback.class.getName();

    /**
     * Expected gateway MAC. When empty, any gateway found by the search is accepted.
     */
    private final String mac;

    private final Callback<LoginGatewayResultInner> callback;

    private final LoginGatewayParam loginGatewayParam;

    private final BaseDelegateService service;

    private final BaseSharedPreferences baseSharedPreferences;

    private final LocalTokenManager localTokenManager;

    /**
     * This flag is read twice: once when the bind result arrives and once when the password
     * response is parsed. A change between those points affects only the later step.
     */
    private boolean needSaveLocalLoginInfo = true;

    @AssistedInject
    public LoginAssignedGatewayCallback(BaseSharedPreferences baseSharedPreferences,
            LocalTokenManager localTokenManager, @Assisted("mac") String mac,
            @Assisted("callback") Callback<LoginGatewayResultInner> callback,
            @Assisted("loginGatewayParam") LoginGatewayParam loginGatewayParam,
            @Assisted("service") BaseDelegateService service) {
        this.mac = mac;
        this.callback = callback;
        this.loginGatewayParam = loginGatewayParam;
        this.service = service;
        this.baseSharedPreferences = baseSharedPreferences;
        this.localTokenManager = localTokenManager;
    }

    /**
     * Both admin account and password must be empty to skip the check. If either one is set, the
     * password is verified on the gateway.
     */
    private void bindSearch27998(LoginGatewayResultInner loginGatewayResult,
            CheckGatewayPasswordParam checkGatewayPwdParam) {
        final LoginGatewayResultInner loginGatewayResultInner = loginGatewayResult;
        // No admin credentials given: report success without checking the password on the gateway
        if (StringUtils.isEmpty(loginGatewayParam.getGatewayAdminAccount()) && StringUtils
                .isEmpty(loginGatewayParam.getGatewayAdminPassword())) {
            loginGatewayResultInner.setSuccess(Boolean.TRUE);
            loginGatewayResultInner.setLocalTokenType(LocalTokenManager.LocalTokenType.KERNAL);
            callback.handle(loginGatewayResultInner);
            return;
        }
        // On success, the caller's result takes its success flag, token and device id from the
        // check result, with the token type always set to KERNAL. Errors are forwarded unchanged.
        checkPasswdKernel(checkGatewayPwdParam, new Callback<CheckGatewayPwdResultInnner>() {
            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }

            @Override
            public void handle(CheckGatewayPwdResultInnner checkGatewayPwdResultInnner) {
                Logger.info(TAG, "checkPasswdKernel handle");
                loginGatewayResultInner.setSuccess(checkGatewayPwdResultInnner.isSuccess());
                loginGatewayResultInner.setLocalToken(checkGatewayPwdResultInnner.getLocalToken());
                loginGatewayResultInner.setLocalTokenType(LocalTokenManager.LocalTokenType.KERNAL);
                loginGatewayResultInner.setDeviceId(checkGatewayPwdResultInnner.getDeviceId());
                callback.handle(loginGatewayResultInner);
            }
        });
    }

    /**
     * Sends the packed admin credentials as a TCP request on port 27998. The response listener
     * turns the raw JSON reply into a result and hands it straight to resultCallback. The wrapping
     * callback given to the Request logs before forwarding to the same resultCallback.
     */
    private void checkPasswdKernel(CheckGatewayPasswordParam checkGatewayPasswdParam,
            Callback<CheckGatewayPwdResultInnner> resultCallback) {
        Logger.info(TAG, "begin checkPasswdKernel");
        Callback<CheckGatewayPwdResultInnner> innnerCallback = new CheckGatewayPwdResultInnerCallback(resultCallback);
        JSONObject requestContent = OntWrapper
                .checkPasswdParamPacketKernel(checkGatewayPasswdParam.getGatewayAdminAccount(),
                        checkGatewayPasswdParam.getGatewayAdminPassword());
        Request request = new Request<>(service, Request.Method.TCP, "", requestContent, innnerCallback)
                .addPort(27998);
        request.setResponseListener(response -> {
            CheckGatewayPwdResultInnner result = getCheckGatewayPwdResultInnner(response);
            resultCallback.handle(result);
        });
        service.sendRequest(request);
    }

    /**
     * Whatever "Token" holds is returned, and the result is always marked successful; no field of
     * the reply is checked for failure.
     */
    private CheckGatewayPwdResultInnner getCheckGatewayPwdResultInnner(JSONObject response) {
        String localToken = JsonUtil.getParameter(response, "Token");
        // When saving is on, the token is stored under "local_token" and in the token manager with
        // the stored gateway MAC. The current time in milliseconds is stored under a key equal to
        // that MAC value itself.
        if (needSaveLocalLoginInfo) {
            localTokenManager.setLocalLoginStatus(true);
            baseSharedPreferences.setString("local_token", localToken);
            String macKey = baseSharedPreferences.getString("mac");
            LocalTokenEntity localTokenEntity = new LocalTokenEntity(localToken, LocalTokenManager.LocalTokenType.KERNAL);
            String localUserName = baseSharedPreferences.getString("LOCAL_USER_NAME");
            localTokenManager.saveLocalInfo(baseSharedPreferences.getString("mac"), localTokenEntity,
                    localUserName);
            baseSharedPreferences.setString(macKey, String.valueOf(System.currentTimeMillis()));
        }
        CheckGatewayPwdResultInnner checkGatewayPwdResult = new CheckGatewayPwdResultInnner();
        checkGatewayPwdResult.setLocalToken(localToken);
        // The device id is the MAC that handle stored earlier, so it is empty or stale when saving
        // was turned off.
        checkGatewayPwdResult.setDeviceId(baseSharedPreferences.getString("mac"));
        checkGatewayPwdResult.setSuccess(true);
        return checkGatewayPwdResult;
    }

    /**
     * Returns true after reporting an error, so handle must stop. An error is reported when the
     * status is not "0" (code -1) or when the found MAC differs from the expected one, ignoring
     * case (code 016). With no expected MAC, both checks are skipped.
     */
    private boolean isWrongMacAddress(BindSearchResult bindSearchResult) {
        if (StringUtils.isNotEmpty(mac)) {
            if (!"0".equals(bindSearchResult.getStatus())) {
                callback.exception(new ActionException("-1", "Gateway is not ready"));
                return true;
            }
            if (!mac.equalsIgnoreCase(bindSearchResult.getDeviceMac())) {
                callback.exception(new ActionException("016"));
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the saved search port so a later search does not reuse it, then forwards the failure.
     */
    @Override
    public void exception(ActionException exception) {
        baseSharedPreferences.remove("BIND_SEARCH_PORT");
        Logger.error(TAG, "bindSearchOriginal exception", exception);
        callback.exception(exception);
    }

    public void setNeedSaveLocalLoginInfo(boolean needSaveLocalLoginInfo) {
        this.needSaveLocalLoginInfo = needSaveLocalLoginInfo;
    }

    @Override
    public void handle(BindSearchResult bindSearchResult) {
        // The MAC is normalised first, so both the comparison and the stored value use the
        // formatted form.
        bindSearchResult.setDeviceMac(StringSDKUtils.formatMac(bindSearchResult.getDeviceMac()));
        if (isWrongMacAddress(bindSearchResult)) {
            return;
        }
        if (needSaveLocalLoginInfo) {
            baseSharedPreferences.setString("mac", bindSearchResult.getDeviceMac());
        }
        // Defaults to 0 when no port is stored, which leads to the unsupported branch.
        int port = baseSharedPreferences.getInt("BIND_SEARCH_PORT", 0);
        LoginGatewayResultInner loginGatewayResult = new LoginGatewayResultInner();
        CheckGatewayPasswordParam checkGatewayPwdParam = new CheckGatewayPasswordParam();
        checkGatewayPwdParam.setGatewayAdminAccount(loginGatewayParam.getGatewayAdminAccount());
        checkGatewayPwdParam.setGatewayAdminPassword(loginGatewayParam.getGatewayAdminPassword());
        if (port == 27998) {
            bindSearch27998(loginGatewayResult, checkGatewayPwdParam);
        } else {
            Logger.error(TAG, "no long support mobile ont");
            callback.exception(new ActionException("-1", "no long support mobile ont"));
        }
        // The port is removed on both branches. For 27998 this happens right after the password
        // request is sent, not after its reply.
        baseSharedPreferences.remove("BIND_SEARCH_PORT");
    }

    /**
     * Logs the password-check outcome and forwards it to the wrapped callback unchanged.
     */
    private static class CheckGatewayPwdResultInnerCallback implements Callback<CheckGatewayPwdResultInnner> {
        private final Callback<CheckGatewayPwdResultInnner> checkGatewayPwdInnerCallback;

        public CheckGatewayPwdResultInnerCallback(Callback<CheckGatewayPwdResultInnner> checkGatewayPwdInnerCallback) {
            this.checkGatewayPwdInnerCallback = checkGatewayPwdInnerCallback;
        }

        @Override
        public void exception(ActionException exception) {
            Logger.error("", "checkPasswdKernel exception", exception);
            checkGatewayPwdInnerCallback.exception(exception);
        }

        @Override
        public void handle(CheckGatewayPwdResultInnner checkGatewayPwd) {
            Logger.info("", "checkPasswdKernel succeed! ");
            checkGatewayPwdInnerCallback.handle(checkGatewayPwd);
        }
    }
}
