/*
 * Decides whether the phone shares a local network with a given gateway and whether a local login
 * is still needed, reporting both through a LocalNetworkInfo passed to the caller's callback. It
 * receives the result of a gateway search. If a found gateway's MAC matches the device id, it
 * checks for a stored local token. With a token, it sends a QUERY_SYSTEM_INFO request over TCP to
 * test it. The same LocalNetworkInfo object is filled in and handed back on every path.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.SuccessListener;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkMode;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import dagger.assisted.AssistedInject;
import dagger.assisted.Assisted;

/**
 * callback for judge local network
 */
public class JudgeLocalNetworkCallback implements Callback<List<SearchedUserGateway>> {

    private static final String TAG = JudgeLocalNetworkCallback.class.getCanonicalName();

    /**
     * The caller's object, changed in place at each step rather than copied.
     */
    private final LocalNetworkInfo localNetworkInfo;

    private final BaseDelegateService service;

    private final Callback<LocalNetworkInfo> callback;

    private final String deviceId;

    private final CmdWrapper cmdWrapper;

    private final LocalTokenManager localTokenManager;

    @AssistedInject
    public JudgeLocalNetworkCallback(CmdWrapper cmdWrapper,
        LocalTokenManager localTokenManager,
        @Assisted("deviceId") String deviceId,
        @Assisted("localNetworkInfo") LocalNetworkInfo localNetworkInfo,
        @Assisted("callback") Callback<LocalNetworkInfo> callback,
        @Assisted("service") BaseDelegateService service) {
        this.deviceId = deviceId;
        this.localNetworkInfo = localNetworkInfo;
        this.callback = callback;
        this.service = service;
        this.cmdWrapper = cmdWrapper;
        this.localTokenManager = localTokenManager;
    }

    @Override
    public void handle(List<SearchedUserGateway> userGateways) {
        boolean isConnect = false;
        // The device id is compared case-insensitively with each found gateway's MAC; an empty
        // list counts as not connected.
        for (SearchedUserGateway searchedUserGateway : userGateways) {
            if (deviceId.equalsIgnoreCase(searchedUserGateway.getDeviceMac())) {
                isConnect = true;
                break;
            }
        }
        if (isConnect) {
            processBindWiFi();
        } else {
            // With no match, the network is marked NO and the local login flag is cleared before
            // the callback runs.
            this.localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.NO);
            localTokenManager.setLocalLoginStatus(false);
            this.callback.handle(this.localNetworkInfo);
        }
    }

    /**
     * A failed search is reported as an ordinary result with status NO, not as an exception;
     * unlike the no-match branch, the local login flag is left as it is.
     */
    @Override
    public void exception(ActionException actionException) {
        this.localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.NO);
        this.callback.handle(this.localNetworkInfo);
    }

    private void processBindWiFi() {
        this.localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.YES);
        // With no stored token for this device, login is marked as needed without contacting the
        // gateway.
        if (StringUtils.isEmpty(localTokenManager.getLocalToken(deviceId))) {
            Logger.info(TAG, "local token is empty");
            this.localNetworkInfo.setLoginGatewayStatus(LocalNetworkInfo.NeedLoginGateway.YES);
            this.callback.handle(this.localNetworkInfo);
        } else {
            querySystemInfo(new Callback<SystemInfo>() {
                @Override
                public void handle(SystemInfo systemInfo) {
                    // A successful system-info query shows the stored token was accepted, so the
                    // local login flag is set and no login is needed.
                    localTokenManager.setLocalLoginStatus(true);
                    localNetworkInfo.setLoginGatewayStatus(LocalNetworkInfo.NeedLoginGateway.NO);
                    // A KERNAL token type reports PLUGIN login; any other type reports GATEWAY.
                    localNetworkInfo.setLoginType(localTokenManager.getLocalInfoEntity(deviceId).getLocalTokenType()
                            == LocalTokenManager.LocalTokenType.KERNAL ? LocalNetworkInfo.LoginType.PLUGIN : LocalNetworkInfo.LoginType.GATEWAY);
                    callback.handle(localNetworkInfo);
                }

                @Override
                public void exception(ActionException actionException) {
                    Logger.info(TAG, "judgeLocalNetwork exception ", actionException);
                    // A LOCAL_AUTH_FAIL message means the stored token was rejected, so it becomes
                    // a normal result asking for login, with the network status still YES; any
                    // other error reaches the caller as an exception with code -1 and the same
                    // message.
                    if ("LOCAL_AUTH_FAIL".equals(actionException.getErrorMessage())) {
                        localNetworkInfo.setLoginGatewayStatus(LocalNetworkInfo.NeedLoginGateway.YES);
                        callback.handle(localNetworkInfo);
                    } else {
                        callback.exception(new ActionException("-1", actionException.getErrorMessage()));
                    }
                }
            }, deviceId);
        }
    }

    /**
     * Builds a QUERY_SYSTEM_INFO packet carrying the device's local token, sends it over TCP to
     * the transmission URL from the service's initial cache, and turns the reply into a SystemInfo
     * for the given callback.
     */
    private void querySystemInfo(Callback<SystemInfo> callback, String deviceId) {
        JSONObject querySystemInfoPacket = cmdWrapper.jsonHeadGet(deviceId);
        try {
            JSONObject ontCommonParam = CmdWrapper.getOntCommonParam("QUERY_SYSTEM_INFO");
            ontCommonParam.put("Token", localTokenManager.getLocalToken(deviceId));
            querySystemInfoPacket.put("Parameter", Base64Util.encode(ontCommonParam.toString()));
        } catch (JSONException e) {
            // If building the parameter throws, only a log line is written and the request is
            // still sent without a Parameter field.
            Logger.error(JudgeLocalNetworkCallback.class.getName(), "Check local login failed");
        }
        Request request = new Request<>(service,
            Request.Method.TCP,
            service.getMobileSDKInitialCache().getTransmissionUrl(),
            querySystemInfoPacket,
            callback).addDeviceId(deviceId);
        // The listener checks FailReason first and turns LOCAL_AUTH_FAIL into an exception whose
        // message is that reason, which the inner exception handler in processBindWiFi then
        // matches.
        request.setResponseListener((SuccessListener) response -> {
            String failReason = JsonUtil.getParameter(response, "FailReason");
            if ("LOCAL_AUTH_FAIL".equalsIgnoreCase(failReason)) {
                callback.exception(new ActionException("-1", failReason));
            } else {
                // Any other reply is treated as success, and its fields are copied into a new
                // SystemInfo, with the uplink text converted by UpLinkMode.createUpLinkMode.
                SystemInfo systemInfo = new SystemInfo();
                systemInfo.setSwVersion(JsonUtil.getParameter(response, "SWVersion"));
                systemInfo.setHdVersion(JsonUtil.getParameter(response, "HDVersion"));
                systemInfo.setProductClass(JsonUtil.getParameter(response, "ProductClass"));
                systemInfo.setMAC(JsonUtil.getParameter(response, "MAC"));
                systemInfo.setGponSn(JsonUtil.getParameter(response, "GPONSN"));
                systemInfo.setUpLinkMode(UpLinkMode.createUpLinkMode(JsonUtil.getParameter(response, "UPLink")));
                callback.handle(systemInfo);
            }
        });
        this.service.sendRequest(request);
    }
}
