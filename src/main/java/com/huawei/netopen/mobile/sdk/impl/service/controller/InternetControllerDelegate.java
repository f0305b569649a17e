/*
 * Reads and sets the PPPoE dial-up account of a gateway WAN connection. queryPPPoEAccount sends a
 * query built by the wrapper. It then assembles a PPPoEAccount from the response together with the
 * WAN name it queried. setPPPoEAccount first requires a stored local token from an earlier gateway
 * login and then validates every account field. It then chooses the value passed as the local
 * token and sends a packet built by the helper. Both methods send POST requests to the cached
 * transmission URL tagged with the device ID and a service name. The injected cache, token manager
 * and shared preferences are used only by setPPPoEAccount.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.InternetControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.InternetWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DialMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PPPoEAccount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetPPPoEAccountResult;

import java.util.HashMap;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class InternetControllerDelegate {

    @NonNull
    private final InternetControllerHelper helper;

    @NonNull
    private final InternetWrapper wrapper;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    @NonNull
    private final LocalTokenManager localTokenManager;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @Inject
    public InternetControllerDelegate(@NonNull InternetControllerHelper helper, @NonNull InternetWrapper wrapper,
        @NonNull MobileSDKInitialCache mobileSDKInitialCache, @NonNull LocalTokenManager localTokenManager,
        @NonNull BaseSharedPreferences baseSharedPreferences) {
        if (helper == null) {
            throw new IllegalArgumentException("helper is marked non-null but is null");
        }
        if (wrapper == null) {
            throw new IllegalArgumentException("wrapper is marked non-null but is null");
        }
        if (mobileSDKInitialCache == null) {
            throw new IllegalArgumentException("mobileSDKInitialCache is marked non-null but is null");
        }
        if (localTokenManager == null) {
            throw new IllegalArgumentException("localTokenManager is marked non-null but is null");
        }
        if (baseSharedPreferences == null) {
            throw new IllegalArgumentException("baseSharedPreferences is marked non-null but is null");
        }
        this.helper = helper;
        this.wrapper = wrapper;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
        this.localTokenManager = localTokenManager;
        this.baseSharedPreferences = baseSharedPreferences;
    }

    /**
     * True when isParamsEmpty reports deviceId or the account as empty, when the WAN name, account
     * or password is empty, when the dial mode is null, or when the idle time is negative. An idle
     * time of 0 passes, and -1 fails. The isParamsEmpty call comes first so that, when it reports
     * empty, || stops before any getter runs on pppoeAccount.
     */
    private boolean isParametersErr(String deviceId, PPPoEAccount pppoeAccount) {
        return CommonUtil.isParamsEmpty(deviceId, pppoeAccount) || StringUtils.isEmpty(pppoeAccount.getWanName())
            || StringUtils.isEmpty(pppoeAccount.getAccount()) || StringUtils.isEmpty(pppoeAccount.getPassword())
            || pppoeAccount.getDialMode() == null || pppoeAccount.getIdleTime() < 0;
    }

    /**
     * <pre>
     * 查询上网账号
     * </pre>
     *
     * @param deviceId  设备ID
     * @param wanName   广域连接名称
     * @param callback  回调
     * @param baseDelegateService      Service
     */
    public void queryPPPoEAccount(String deviceId, String wanName, Callback<PPPoEAccount> callback, BaseDelegateService baseDelegateService) {

        // Both deviceId and wanName must be non-empty, or "-5" is reported and nothing is sent.
        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(wanName)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject packet = wrapper.queryPPPoEAccountPacket(deviceId, wanName);
        Request<PPPoEAccount> request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback)
            .addDeviceId(deviceId)
            .addServiceName("queryPPPoEAccount");
        // The same map is attached to the request and captured by the listener. The returned
        // account therefore carries the WAN name that was queried, not a value read from the
        // response.
        Map<Object, Object> params = new HashMap<>();
        params.put("WANName", wanName);
        request.setTourParams(params);
        request.setResponseListener(obj -> {
            PPPoEAccount pppoEAccount = new PPPoEAccount();
            pppoEAccount.setWanName(String.valueOf(params.get("WANName")));
            pppoEAccount.setAccount(JsonUtil.getParameter(obj, "Account"));
            // The password is always a fixed mask; the response's password is not read.
            pppoEAccount.setPassword("******");
            // The dial mode comes from the response text through createDialMode. getIntValue
            // yields 0 when IdleTime is absent.
            pppoEAccount.setDialMode(DialMode.createDialMode(JsonUtil.getParameter(obj, "DialMode")));
            pppoEAccount.setIdleTime(obj.getIntValue("IdleTime"));
            callback.handle(pppoEAccount);
        });
        baseDelegateService.sendRequest(request);
    }

    /**
     * <pre>
     * 设置上网账号
     * 设置PPPOE拨号时的账号密码等信息。
     * 需先调用<code>loginGateway</code>登录网关。
     * </pre>
     *
     * @param deviceId  设备ID
     * @param pppoeAccount  PPPoE账号信息
     * @param callback  回调
     * @param baseDelegateService       BaseDelegateService
     */
    public void setPPPoEAccount(String deviceId, PPPoEAccount pppoeAccount, Callback<SetPPPoEAccountResult> callback, BaseDelegateService baseDelegateService) {
        // The login check comes before parameter validation, so a missing local token reports
        // "-10" even when the parameters are also invalid.
        if (!mobileSDKInitialCache.hasLocalToken(baseSharedPreferences)) {
            callback.exception(new ActionException("-10", "Please call method loginGateway() first"));
            return;
        }
        if (isParametersErr(deviceId, pppoeAccount)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        String localToken = "";

        if (localTokenManager.checkNearWay(deviceId)) {
            LocalTokenManager.LocalTokenType localTokenType = localTokenManager.getLocalInfoEntity(deviceId).getLocalTokenType();
            if (LocalTokenManager.LocalTokenType.KERNAL == localTokenType) {
                localToken = pppoeAccount.getPassword();
            } else {
                if (StringUtils.isBlank(localToken)) {
                    localToken = pppoeAccount.getPassword();
                }
            }
        } else {
            localToken = pppoeAccount.getPassword();
        }

        // deviceId is not passed to the packet builder; it reaches the request only through
        // addDeviceId.
        JSONObject packet = helper.createSetPPPoEAccountPacket(pppoeAccount, localToken);
        Request<?> request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback)
            .addDeviceId(deviceId)
            .addServiceName("setPPPoEAccount");
        // Any response delivered to the listener yields success=true; the raw Callback cast
        // matches the BaseResult variable to the typed callback.
        request.setResponseListener(object -> {
            BaseResult baseResult = new SetPPPoEAccountResult();
            baseResult.setSuccess(true);
            ((Callback) callback).handle(baseResult);
        });
        baseDelegateService.sendRequest(request);
    }
}
