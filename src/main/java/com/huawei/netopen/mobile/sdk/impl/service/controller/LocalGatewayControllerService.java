/*
 * Carries out local (on-LAN) gateway operations for the SDK. Most calls are passed straight to
 * LocalGatewayControllerDelegate together with the shared ControllerDelegateService; two
 * operations are handled here. isLocalLogin reuses a stored per-MAC local token, records local
 * login state, and then confirms the token with a CPU query through
 * GatewayManageControllerDelegate, undoing that state if the query fails. triggerRegisterPlatform
 * builds a Base64-wrapped command and sends it over TCP to port 27998. Operations report their
 * outcome through the given Callback.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.LocalInfoEntity;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.NotificationUtil;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.controller.ILocalGatewayControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CpuInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LogoutGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyGatewayPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TriggerRegisterPlatformResult;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;

import lombok.NonNull;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

public class LocalGatewayControllerService implements ILocalGatewayControllerService {
    public static final int GET_ONT_SECURITY_CODE = 10001;

    private static final String TAG = LocalGatewayControllerService.class.getName();

    /**
     * Performs most gateway operations; the shared ControllerDelegateService is handed to it on
     * each call except logoutGateway.
     */
    @NonNull
    private final LocalGatewayControllerDelegate localGatewayControllerDelegate;

    /**
     * Holds per-MAC local token history and the local login flag, which isLocalLogin reads and
     * updates and triggerRegisterPlatform reads for its Token field.
     */
    @NonNull
    final LocalTokenManager localTokenManager;

    /**
     * Key-value store where isLocalLogin writes "local_token", "mac", "LINK_ONT_MAC" and
     * "LOCAL_USER_NAME", and removes "local_token" again if validation fails.
     */
    @NonNull
    final BaseSharedPreferences baseSharedPreferences;

    /**
     * Within this class it is used only for the CPU query that checks whether a reused token is
     * still accepted.
     */
    @NonNull
    private final GatewayManageControllerDelegate gatewayManageControllerDelegate;

    /**
     * Supplies the transmission URL, sends the TCP request built in triggerRegisterPlatform, and
     * is passed through to the delegate calls.
     */
    @NonNull
    private final ControllerDelegateService controllerDelegateService;

    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * Each dependency is checked in declaration order, so the first null one throws
     * IllegalArgumentException naming it and no field is assigned.
     */
    @Inject
    public LocalGatewayControllerService(LocalGatewayControllerDelegate localGatewayControllerDelegate,
        LocalTokenManager localTokenManager, BaseSharedPreferences baseSharedPreferences,
        GatewayManageControllerDelegate gatewayManageControllerDelegate,
        ControllerDelegateService controllerDelegateService, CmdWrapper cmdWrapper) {
        if (localGatewayControllerDelegate == null) {
            throw new IllegalArgumentException("localGatewayControllerDelegate is marked non-null but is null");
        }
        if (localTokenManager == null) {
            throw new IllegalArgumentException("localTokenManager is marked non-null but is null");
        }
        if (baseSharedPreferences == null) {
            throw new IllegalArgumentException("baseSharedPreferences is marked non-null but is null");
        }
        if (gatewayManageControllerDelegate == null) {
            throw new IllegalArgumentException("gatewayManageControllerDelegate is marked non-null but is null");
        }
        if (controllerDelegateService == null) {
            throw new IllegalArgumentException("controllerDelegateService is marked non-null but is null");
        }
        if (cmdWrapper == null) {
            throw new IllegalArgumentException("cmdWrapper is marked non-null but is null");
        }
        this.localGatewayControllerDelegate = localGatewayControllerDelegate;
        this.localTokenManager = localTokenManager;
        this.baseSharedPreferences = baseSharedPreferences;
        this.gatewayManageControllerDelegate = gatewayManageControllerDelegate;
        this.controllerDelegateService = controllerDelegateService;
        this.cmdWrapper = cmdWrapper;
    }

    @Override
    public String getName() {
        return LocalGatewayControllerService.class.getName();
    }

    @Override
    public String getDescription() {
        return "Local Gateway Controller Service";
    }

    @ExceptionHandledAnnotation
    @Override
    @Checked
    public void judgeLocalNetwork(String deviceId, final Callback<LocalNetworkInfo> callback) {
        localGatewayControllerDelegate.judgeLocalNetwork(deviceId, callback, controllerDelegateService);
    }

    @ExceptionHandledAnnotation
    @Override
    @Checked
    public void loginGateway(LoginGatewayParam loginGatewayParam, final Callback<LoginGatewayResult> callback) {
        localGatewayControllerDelegate.loginGateway(loginGatewayParam, callback, controllerDelegateService);
    }

    @ExceptionHandledAnnotation
    @Override
    @Checked
    public void isLocalLogin(final String mac, final Callback<LoginGatewayResult> callback) {
        // The entity is dereferenced with no null check, so this lookup must return an entity for
        // any mac passed in; an empty token is caught just below.
        final LocalInfoEntity localInfoEntity = localTokenManager.getHistoryLocalInfoEntity(mac);
        final String localToken = localInfoEntity.getLocalToken();
        // An empty mac or token gives error "-10", the same code as an expired token, so the
        // caller cannot tell these cases apart.
        if (CommonUtil.isParamsEmpty(mac, localToken)) {
            callback.exception(new ActionException("-10"));
            return;
        }
        // A stored local token is only reused for five days
        if (System.currentTimeMillis() - localInfoEntity.getTimeStamp() > 5 * 24 * 60 * 60 * 1000) {
            localTokenManager.removeLocalToken(mac);
            callback.exception(new ActionException("-10"));
            return;
        }
        // Any registered error-message handler is dropped before the local login state is set up.
        if (NotificationUtil.isErrorMessageRegistered()) {
            NotificationUtil.getInstance().unregisterErrorMessageHandle();
        }
        // The token and login state are recorded before the CPU query runs. The exception branch
        // removes the token, clears the login flag and deletes "local_token", so a rejected token
        // leaves no local login behind.
        localTokenManager.saveLocalInfo(mac);

        localTokenManager.setLocalLoginStatus(true);
        baseSharedPreferences.setString("local_token", localToken);
        // The query serves only as a check that the token still works: only its success or failure
        // matters, and the returned CpuInfo is ignored.
        gatewayManageControllerDelegate.queryCpuPercent(mac, new Callback<CpuInfo>() {
            @Override
            public void exception(final ActionException e) {
                // Removing the token here means the next isLocalLogin for this mac fails at once
                // with "-10" instead of querying the gateway again.
                localTokenManager.removeLocalToken(mac);
                localTokenManager.setLocalLoginStatus(false);
                baseSharedPreferences.remove("local_token");
                callback.exception(e);
            }

            @Override
            public void handle(final CpuInfo cpuInfo) {
                // Only a successful check refreshes the login time; the earlier saveLocalInfo
                // alone does not.
                localTokenManager.refreshLocalLoginTime(mac);

                baseSharedPreferences.setString("mac", mac);
                baseSharedPreferences.setString("LINK_ONT_MAC", mac);
                // A null account is stored as an empty string, so readers of "LOCAL_USER_NAME" get
                // a value in either case.
                baseSharedPreferences.setString("LOCAL_USER_NAME",
                    localInfoEntity.getLocalAccount() == null ? "" : localInfoEntity.getLocalAccount());

                // The result carries the mac as its deviceId and is reported as a success.
                final LoginGatewayResult loginGatewayResult = new LoginGatewayResult();
                loginGatewayResult.setSuccess(true);
                loginGatewayResult.setDeviceId(mac);
                callback.handle(loginGatewayResult);
            }
        }, controllerDelegateService);
    }

    @ExceptionHandledAnnotation
    @Override
    @Checked
    public void checkGatewayPassword(CheckGatewayPasswordParam checkGatewayPasswordParam,
        Callback<CheckGatewayPasswordResult> callback) {
        localGatewayControllerDelegate.checkGatewayPassword(checkGatewayPasswordParam, callback,
            controllerDelegateService);
    }

    @ExceptionHandledAnnotation
    @Override
    @Checked
    public void checkNfcParam(String deviceId, String randomNum, Callback<CheckGatewayPasswordResult> callback) {
        localGatewayControllerDelegate.checkNfcParam(deviceId, randomNum, callback, controllerDelegateService);
    }

    @ExceptionHandledAnnotation
    @Override
    @Checked
    public void modifyGatewayPassword(String deviceId, ModifyGatewayPasswordParam modifyGatewayPasswordParam,
        final Callback<ModifyGatewayPasswordResult> callback) {
        localGatewayControllerDelegate.modifyGatewayPassword(deviceId, modifyGatewayPasswordParam, callback,
            controllerDelegateService);
    }

    @ExceptionHandledAnnotation
    @Override
    @Checked
    public void logoutGateway(final Callback<LogoutGatewayResult> callback) {
        localGatewayControllerDelegate.logoutGateway(callback);
    }

    @ExceptionHandledAnnotation
    @Override
    @Checked
    public void triggerRegisterPlatform(String deviceId, final Callback<TriggerRegisterPlatformResult> callback) {
        // An empty deviceId fails with "-5" before any request is built or sent.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The command itself goes in "Parameter" as the Base64 form of JSON text holding a fresh
        // SequenceId and the CmdType; the header comes from OntWrapper.
        JSONObject jsonObject = OntWrapper.jsonHeadExKernel();
        JSONObject requestData = new JSONObject();
        requestData.put("SequenceId", SecurityUtils.getSequenceId());
        requestData.put("CmdType", "LOCAL_TRIGGER_REGISTER_PLATFORM");
        jsonObject.put("Parameter", Base64Util.encode(requestData.toString()));
        // The token is looked up for this deviceId, which here plays the same role as the mac key
        // used in isLocalLogin.
        jsonObject.put("Token", localTokenManager.getLocalToken(deviceId));
        Request localRequest =
            new Request<>(controllerDelegateService, Request.Method.TCP,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("triggerRegisterPlatform");
        // The request goes over TCP to the fixed port 27998 at the cached transmission URL.
        localRequest.setPort(27998);
        // The response body is not inspected: any response delivered to this listener is reported
        // as success.
        localRequest.setResponseListener(response -> {
            final TriggerRegisterPlatformResult triggerRegisterPlatformResult =
                new TriggerRegisterPlatformResult();
            triggerRegisterPlatformResult.setSuccess(true);
            callback.handle(triggerRegisterPlatformResult);
        });
        controllerDelegateService.sendRequest(localRequest);
    }
}
