/*
 * Handles administration of a gateway over the local network: login, logout, password check and
 * change, an NFC parameter check, local-network detection and a security-code query. loginGateway
 * and checkGatewayPassword both end in loginAssignedGateway, which primes shared state and starts
 * a gateway search whose callback, built by LoginAssignedGatewayCallbackFactory, carries the flow
 * on; two private adapters turn the inner login result into the public result types. The other
 * calls build JSON packets with OntWrapper, send them as TCP Requests through the caller's
 * delegate service and finish in a response listener. State is shared through
 * BaseSharedPreferences keys and LocalTokenManager, and checkNfcParam reads the "LOCAL_USER_NAME"
 * that loginGateway stores.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.LocalTokenEntity;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.JudgeLocalNetworkCallbackFactory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.LoginAssignedGatewayCallback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.LoginAssignedGatewayCallbackFactory;
import com.huawei.netopen.mobile.sdk.impl.service.user.BaseUserDelegateService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LogoutGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyGatewayPasswordResult;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class LocalGatewayControllerDelegate {
    private static final String TAG = LocalGatewayControllerDelegate.class.getName();

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    @NonNull
    private final JudgeLocalNetworkCallbackFactory judgeLocalNetworkCallbackFactory;

    @NonNull
    private final LoginAssignedGatewayCallbackFactory loginAssignedGatewayCallbackFactory;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final LocalTokenManager localTokenManager;

    @NonNull
    private final BaseUserDelegateService baseUserDelegateService;

    @NonNull
    private final NetworkUtils networkUtils;


    /**
     * Checks every dependency in parameter order, and the first null one raises
     * IllegalArgumentException naming it, so a built instance never holds a null collaborator.
     */
    @Inject
    public LocalGatewayControllerDelegate(@NonNull MobileSDKInitialCache mobileSDKInitialCache,
                                          @NonNull NetworkUtils networkUtils,
                                          @NonNull LocalTokenManager localTokenManager,
                                          @NonNull BaseSharedPreferences baseSharedPreferences,
                                          @NonNull BaseUserDelegateService baseUserDelegateService,
                                          @NonNull JudgeLocalNetworkCallbackFactory judgeLocalNetworkCallbackFactory,
                                          @NonNull LoginAssignedGatewayCallbackFactory loginAssignedGatewayCallbackFactory) {
        if (mobileSDKInitialCache == null) {
            throw new IllegalArgumentException("mobileSDKInitialCache is marked non-null but is null");
        }
        if (networkUtils == null) {
            throw new IllegalArgumentException("networkUtils is marked non-null but is null");
        }
        if (localTokenManager == null) {
            throw new IllegalArgumentException("localTokenManager is marked non-null but is null");
        }
        if (baseSharedPreferences == null) {
            throw new IllegalArgumentException("baseSharedPreferences is marked non-null but is null");
        }
        if (baseUserDelegateService == null) {
            throw new IllegalArgumentException("baseUserDelegateService is marked non-null but is null");
        }
        if (judgeLocalNetworkCallbackFactory == null) {
            throw new IllegalArgumentException("judgeLocalNetworkCallbackFactory is marked non-null but is null");
        }
        if (loginAssignedGatewayCallbackFactory == null) {
            throw new IllegalArgumentException("loginAssignedGatewayCallbackFactory is marked non-null but is null");
        }
        this.mobileSDKInitialCache = mobileSDKInitialCache;
        this.networkUtils = networkUtils;
        this.localTokenManager = localTokenManager;
        this.baseSharedPreferences = baseSharedPreferences;
        this.baseUserDelegateService = baseUserDelegateService;
        this.judgeLocalNetworkCallbackFactory = judgeLocalNetworkCallbackFactory;
        this.loginAssignedGatewayCallbackFactory = loginAssignedGatewayCallbackFactory;
    }

    public void loginGateway(LoginGatewayParam param, Callback<LoginGatewayResult> callback, BaseDelegateService baseDelegateService) {
        // A null param or a null or empty admin password ends with error "-5" before any
        // preference is written.
        if (null == param || StringUtils.isEmpty(param.getGatewayAdminPassword())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Written before the login result is known, so a failed login still replaces the stored
        // account; a missing account is stored as "" rather than null.
        baseSharedPreferences.setString("LOCAL_USER_NAME", null == param.getGatewayAdminAccount() ? "" : param.getGatewayAdminAccount());

        // Passes an empty gateway IP and true for needSaveLocalLoginInfo; the adapter copies the
        // success flag and device ID into the LoginGatewayResult.
        loginAssignedGateway("", param, true, new LoginGatewayResultInnerCallback(callback), baseDelegateService);
    }

    public void logoutGateway(Callback<LogoutGatewayResult> callback) {
        // Works only on local state: no request goes to the gateway, and success is reported
        // whatever the token manager held before.
        Logger.info("", "logoutGateway begin");
        // Clear the localToken
        localTokenManager.clear();
        LogoutGatewayResult logoutGatewayResult = new LogoutGatewayResult();
        logoutGatewayResult.setSuccess(true);
        callback.handle(logoutGatewayResult);
    }

    public void modifyGatewayPassword(String deviceId, ModifyGatewayPasswordParam param, Callback<ModifyGatewayPasswordResult> callback,
                                      BaseDelegateService baseDelegateService) {

        // Unlike the other entry points, param itself is not checked for null; an empty old or new
        // password gives "-5" together with the ErrorCode message for it.
        if (StringUtils.isEmpty(param.getOldPassword()) || StringUtils.isEmpty(param.getNewPassword())) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        // Get the type of local token

        LocalTokenManager.LocalTokenType localTokenType = localTokenManager.getLocalInfoEntity(deviceId).getLocalTokenType();

        // The password change is only sent when the device's stored token type is KERNAL; any
        // other type, including null, gets "-8" "not support".
        if (LocalTokenManager.LocalTokenType.KERNAL != localTokenType) {
            callback.exception(new ActionException("-8", "not support"));
            return;
        }

        JSONObject json = OntWrapper.modifyPwdPacketKernel(param.getOldPassword(), param.getNewPassword());

        // Sent over TCP to the transmission URL held in the caller's SDK cache and tagged with
        // deviceId so the request reaches that gateway.
        Request request = new Request<>(baseDelegateService, Request.Method.TCP, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), json, callback);
        request.setDeviceId(deviceId);
        request.setResponseListener(output -> {
            //Delete the token
            baseSharedPreferences.remove("local_token");
            ModifyGatewayPasswordResult modifyGatewayPasswordResult = new ModifyGatewayPasswordResult();
            modifyGatewayPasswordResult.setSuccess(true);
            callback.handle(modifyGatewayPasswordResult);
        });
        baseDelegateService.sendRequest(request);
    }

    public void checkNfcParam(String nfcType, String randomNum, Callback<CheckGatewayPasswordResult> callback, ControllerDelegateService controllerDelegateService) {
        // Fails with "-5" when CommonUtil.isParamsEmpty rejects nfcType or randomNum.
        if (CommonUtil.isParamsEmpty(nfcType, randomNum)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject body = OntWrapper.jsonHeadExKernel();

        JSONObject paramObj = new JSONObject();
        paramObj.put("CmdType", "CHECK_NFC_PARAM");
        paramObj.put("SequenceId", Util.createSequenceID());
        paramObj.put("RandomNum", randomNum);

        // The inner command object travels Base64-encoded inside the "Parameter" field of the
        // kernel packet header.
        body.put("Parameter", Base64Util.encode(paramObj.toString()));
        // Sent with an empty URL and port 27998, so the destination depends on how the Request
        // resolves an empty URL.
        Request request = new Request<>(controllerDelegateService, Request.Method.TCP, "", body, callback).addPort(27998);
        request.setResponseListener(responseContent -> {
            // On a reply, the returned Token marks the user as logged in locally and is saved
            // twice: under "local_token" and as a KERNAL LocalTokenEntity.
            String token = JsonUtil.getParameter(responseContent, "Token");
            localTokenManager.setLocalLoginStatus(true);

            baseSharedPreferences.setString("local_token", token);
            LocalTokenEntity localTokenEntity = new LocalTokenEntity(token, LocalTokenManager.LocalTokenType.KERNAL);

            String gatewayAdminAccount = baseSharedPreferences.getString("LOCAL_USER_NAME");
            // The token entity is stored under the "mac" preference together with the account that
            // loginGateway last stored.
            localTokenManager.saveLocalInfo(baseSharedPreferences.getString("mac"), localTokenEntity, gatewayAdminAccount);
            // Uses the value of nfcType as the preference key, for example nfcType "A" stores the
            // current epoch milliseconds under key "A".
            baseSharedPreferences.setString(nfcType, String.valueOf(System.currentTimeMillis()));

            CheckGatewayPasswordResult checkResult = new CheckGatewayPasswordResult();
            checkResult.setSuccess(true);
            callback.handle(checkResult);

        });
        controllerDelegateService.sendRequest(request);
    }

    public void checkGatewayPassword(CheckGatewayPasswordParam param, Callback<CheckGatewayPasswordResult> callback, BaseDelegateService baseDelegateService) {
        // Uses the same validation as loginGateway, but stores no account name.
        if (null == param || StringUtils.isEmpty(param.getGatewayAdminPassword())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        LoginGatewayParam loginGatewayParam = new LoginGatewayParam();
        loginGatewayParam.setGatewayAdminAccount(param.getGatewayAdminAccount());
        loginGatewayParam.setGatewayAdminPassword(param.getGatewayAdminPassword());

        // Passes false for needSaveLocalLoginInfo, unlike loginGateway; the adapter returns only
        // the success flag.
        loginAssignedGateway("", loginGatewayParam, false, new CheckGatewayPasswordResultInnerCallback(callback), baseDelegateService);
    }

    public void judgeLocalNetwork(String gatewayIp, Callback<LocalNetworkInfo> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(gatewayIp)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        LocalNetworkInfo info = new LocalNetworkInfo();
        // Cleared before the network test, so the local login status is false even when the method
        // returns early with NO.
        localTokenManager.setLocalLoginStatus(false);

        // If the data network status is abnormal
        int networkStatus = this.networkUtils.getNetworkState(mobileSDKInitialCache.getCtx());

        // Any network state other than 1 is reported as NO without searching; otherwise the
        // factory-built callback fills info and answers the caller after the search.
        if (1 != networkStatus) {
            info.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.NO);
            callback.handle(info);
            return;
        }

        baseUserDelegateService.searchGateway(judgeLocalNetworkCallbackFactory.create(gatewayIp, info, callback, baseDelegateService));
    }


    public void loginAssignedGateway(String gatewayIp, LoginGatewayParam param, boolean needSaveLocalLoginInfo, Callback<LoginGatewayResultInner> callback,
                                     BaseDelegateService baseDelegateService) {
        // Only a null param is rejected here; an empty password check is left to the callers.
        if (null == param) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Records the password in the SDK cache, resets the local login flag and removes
        // "BIND_SEARCH_PORT" before the search, so the search starts from cleared state.
        mobileSDKInitialCache.setGatewayAdminPassword(param.getGatewayAdminPassword());
        localTokenManager.setLocalLoginStatus(false);
        baseSharedPreferences.remove("BIND_SEARCH_PORT");
        LoginAssignedGatewayCallback loginAssignedGatewayCallback = loginAssignedGatewayCallbackFactory.create(gatewayIp, callback, param, baseDelegateService);
        // The flag is set before bindSearchOriginal starts, so the callback already carries it
        // whenever the search answers.
        loginAssignedGatewayCallback.setNeedSaveLocalLoginInfo(needSaveLocalLoginInfo);
        baseUserDelegateService.bindSearchOriginal(loginAssignedGatewayCallback);
    }


    /**
     * localToken is not validated; it is placed as-is in the packet's "Token" field next to the
     * Base64 "Parameter" and the RPC method name.
     */
    public void queryOntSecurityCode(String localToken, Callback<String> callback, BaseDelegateService baseDelegateService) {
        JSONObject body = OntWrapper.jsonHeadExKernel();
        JSONObject paramObj = new JSONObject();
        paramObj.put("SequenceId", SecurityUtils.getSequenceId());
        paramObj.put("CmdType", "gatewayManager.getOntSecurityCode");
        body.put("Parameter", Base64Util.encode(paramObj.toString()));
        body.put("Token", localToken);
        body.put("RpcMethod", "SetPlug-inParameterValues");

        // Targets port 27998 and service number 10001 at the caller's transmission URL.
        Request request = new Request<>(baseDelegateService, Request.Method.TCP, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), body, callback)
                .addPort(27998).addServiceNumber(10001);
        request.setResponseListener(responseContent -> {
            // The listener passes only the "SecurityCode" field of the reply to the caller.
            String securityCode = JsonUtil.optString(responseContent, "SecurityCode");
            callback.handle(securityCode);
        });
        baseDelegateService.sendRequest(request);
    }

    /**
     * Adapts the inner login callback for checkGatewayPassword: exceptions pass through unchanged,
     * and only the success flag is copied.
     */
    private static class CheckGatewayPasswordResultInnerCallback implements Callback<LoginGatewayResultInner> {
        private final Callback<CheckGatewayPasswordResult> callback;

        public CheckGatewayPasswordResultInnerCallback(Callback<CheckGatewayPasswordResult> callback) {
            this.callback = callback;
        }

        @Override
        public void exception(ActionException exception) {
            callback.exception(exception);
        }

        @Override
        public void handle(LoginGatewayResultInner loginGatewayResultInner) {
            CheckGatewayPasswordResult checkGatewayPasswordResult = new CheckGatewayPasswordResult();
            checkGatewayPasswordResult.setSuccess(loginGatewayResultInner.isSuccess());
            callback.handle(checkGatewayPasswordResult);
        }
    }

    /**
     * Adapts the inner login callback for loginGateway: exceptions pass through unchanged, and the
     * success flag and device ID are copied.
     */
    private static class LoginGatewayResultInnerCallback implements Callback<LoginGatewayResultInner> {
        private final Callback<LoginGatewayResult> callback;

        public LoginGatewayResultInnerCallback(Callback<LoginGatewayResult> callback) {
            this.callback = callback;
        }

        @Override
        public void exception(ActionException exception) {
            callback.exception(exception);
        }

        @Override
        public void handle(LoginGatewayResultInner loginGatewayResultInner) {
            LoginGatewayResult loginGatewayResult = new LoginGatewayResult();
            loginGatewayResult.setSuccess(loginGatewayResultInner.isSuccess());
            loginGatewayResult.setDeviceId(loginGatewayResultInner.getDeviceId());
            callback.handle(loginGatewayResult);
        }
    }
}
