package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.HKCustomHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.HKCustomWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.InternetWanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetInternetWanInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWebUserPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWebUserPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class HKCustomDelegate {
    
    private static final String TAG = HKCustomDelegate.class.getName();
    
    /**
     * Builds the combined web password and Wi-Fi packet and the Wi-Fi packet for
     * setWifiInfoWithoutLogin.
     */
    @NonNull
    private final HKCustomHelper helper;
    
    /**
     * Builds the config status query, the config status set and the WAN info query packets.
     */
    @NonNull
    private final HKCustomWrapper wrapper;
    
    /**
     * Builds generic command packets from a command name, the device ID and a parameter object;
     * used here for WAN info and the web password.
     */
    @NonNull
    public final CmdWrapper cmdWrapper;
    
    @Inject
    public HKCustomDelegate(@NonNull HKCustomHelper helper, @NonNull HKCustomWrapper wrapper,
        @NonNull CmdWrapper cmdWrapper) {
        // Parameters are checked in declaration order; the first null one throws
        // IllegalArgumentException before any field is assigned.
        if (helper == null) {
            throw new IllegalArgumentException("helper is marked non-null but is null");
        }
        if (wrapper == null) {
            throw new IllegalArgumentException("wrapper is marked non-null but is null");
        }
        if (cmdWrapper == null) {
            throw new IllegalArgumentException("cmdWrapper is marked non-null but is null");
        }
        this.helper = helper;
        this.wrapper = wrapper;
        this.cmdWrapper = cmdWrapper;
    }

    // Without a secret the request goes over TCP with SSL on the local gateway port
    private void noSecretSendRequest(boolean needSecret, Request<?> request, BaseDelegateService baseDelegateService) {
        // The method, port and SSL flag are changed on the request the caller already built, so
        // its URL, packet and listener stay as set. When needSecret is true, the request goes out
        // unchanged as a POST.
        if (!needSecret) {
            request.setMethod(Request.Method.TCP);
            request.setPort(27998);
	        request.setSupportSSLFlag(true);
        }
        baseDelegateService.sendRequest(request);
    }
    
    public void queryGatewayConfigStatus(String deviceId, boolean needSecret, Callback<GetGatewayConfigStatusResult> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject packet = wrapper.queryGatewayConfigStatusPacket(deviceId);
        Request<?> request = new Request<>(
            baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback)
            .addDeviceId(deviceId).addServiceName("queryGatewayConfigStatus");
        request.setResponseListener(object -> {
            // The response JSON is turned back into text and mapped by field name onto
            // GetGatewayConfigStatusResult; fields absent from the response keep their default
            // values.
            GetGatewayConfigStatusResult getGatewayConfigStatusResult = JSON.parseObject(object.toString(), GetGatewayConfigStatusResult.class);
            callback.handle(getGatewayConfigStatusResult);
        });
        noSecretSendRequest(needSecret, request, baseDelegateService);
    }
    
    /**
     * Only deviceId is validated; wanName goes to the packet builder as given.
     */
    public void queryInternetWanInfo(String deviceId, String wanName, boolean needSecret, Callback<InternetWanInfo> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject packet = wrapper.queryInternetWanInfoPacket(deviceId, wanName);
        Request<InternetWanInfo> request = new Request<>(
            baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback)
            .addDeviceId(deviceId).addServiceName("queryInternetWanInfo");
        
        request.setResponseListener(object -> {
            // Maps the response onto InternetWanInfo by field name, the same way the config status
            // query does.
            InternetWanInfo internetWanInfo = JSON.parseObject(object.toString(), InternetWanInfo.class);
            callback.handle(internetWanInfo);
        });
        
        noSecretSendRequest(needSecret, request, baseDelegateService);
        
    }

    public void setGatewayConfigStatus(String deviceId, boolean needSecret, SetGatewayConfigStatusParam setGatewayConfigStatusParam,
                                Callback<SetGatewayConfigStatusResult> callback, BaseDelegateService baseDelegateService) {
        // A null parameter object is rejected here, before its getters are used to build the
        // packet.
        if (StringUtils.isEmpty(deviceId) || (setGatewayConfigStatusParam == null)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The packet carries the value of the requested config status, not the status object
        // itself.
        JSONObject packet = wrapper.setGatewayConfigStatusPacket(deviceId, setGatewayConfigStatusParam.getConfigStatus().getValue());
        Request<?> request = new Request<>(baseDelegateService,
                Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback).addDeviceId(deviceId).addServiceName("setGatewayConfigStatus");
        // Any response that reaches the listener counts as success; the response body is not read.
        request.setResponseListener(object -> {
            BaseResult setGatewayConfigStatusResult = new SetGatewayConfigStatusResult();
            setGatewayConfigStatusResult.setSuccess(true);
            ((Callback) callback).handle(setGatewayConfigStatusResult);
        });
        noSecretSendRequest(needSecret, request, baseDelegateService);
    }

    public void setInternetWanInfo(String deviceId, boolean needSecret, InternetWanInfo internetWanInfo,
                                Callback<SetInternetWanInfoResult> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId) || (internetWanInfo == null)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The whole InternetWanInfo object is passed as the command's parameters under the
        // SET_INTERNET_WAN_INFO command name.
        JSONObject packet = cmdWrapper.getCommonInfoPacket("SET_INTERNET_WAN_INFO", deviceId, internetWanInfo);

        Request<?> request = new Request<>(baseDelegateService,
                Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback).addDeviceId(deviceId).addServiceName("setInternetWanInfo");
        request.setResponseListener(object -> {
            BaseResult setInternetWanInfoResult = new SetInternetWanInfoResult();
            setInternetWanInfoResult.setSuccess(true);
            ((Callback) callback).handle(setInternetWanInfoResult);
        });
        noSecretSendRequest(needSecret, request, baseDelegateService);
    }

    public void setWebUserPassword(String deviceId, boolean needSecret, SetWebUserPasswordParam setWebUserPasswordParam,
                                Callback<SetWebUserPasswordResult> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId) || (setWebUserPasswordParam == null)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Uses the same generic command path as the WAN info set, with SET_WEB_PASSWD and the
        // password parameter object.
        JSONObject packet = cmdWrapper.getCommonInfoPacket("SET_WEB_PASSWD", deviceId, setWebUserPasswordParam);
        Request<?> request = new Request<>(baseDelegateService,
                Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback).addDeviceId(deviceId).addServiceName("setWebUserPassword");
        request.setResponseListener(object -> {
            BaseResult setWebUserPasswordResult = new SetWebUserPasswordResult();
            setWebUserPasswordResult.setSuccess(true);
            ((Callback) callback).handle(setWebUserPasswordResult);
        });
        noSecretSendRequest(needSecret, request, baseDelegateService);
    }

    public void setWebpwdAndWifiInfo(String deviceId, boolean needSecret, WebPwdAndWifiInfo webPwdAndWifiInfo,
                                     Callback<WebPwdAndWifiInfoResult> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId) || (webPwdAndWifiInfo == null)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The helper, not CmdWrapper, builds this combined packet from the command name, device ID
        // and settings object.
        JSONObject packet = helper.setWebpwdAndWifiInfo("SET_WEBPWD_WIFI_INFO", deviceId, webPwdAndWifiInfo);
        Request<?> request = new Request<>(baseDelegateService,
                Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback).addDeviceId(deviceId).addServiceName("setWebpwdAndWifiInfo");
        request.setResponseListener(object -> {
            BaseResult webPwdAndWifiInfoResult = new WebPwdAndWifiInfoResult();
            webPwdAndWifiInfoResult.setSuccess(true);
            ((Callback) callback).handle(webPwdAndWifiInfoResult);
        });
        noSecretSendRequest(needSecret, request, baseDelegateService);
    }

    public void setWifiInfoWithoutLogin(String deviceId, int index, WifiInfo wifiInfo, Callback<SetWifiInfoResult> callback, BaseDelegateService mobileContext) {
        // Validation is delegated to WiFiControllerDelegate, which is given the callback; on a
        // true result this method returns without sending anything and without calling the
        // callback itself.
        if (WiFiControllerDelegate.isSetWiFiInfoError(deviceId, wifiInfo, callback)) {
            return;
        }
        // For OPEN encryption the password is replaced with an empty string, and otherwise it is
        // kept. This mutates the caller's WifiInfo object before the packet is built.
        wifiInfo.setPassword(EncryptMode.OPEN == wifiInfo.getEncrypt() ? "" : wifiInfo.getPassword());
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_WIFI_INFO");
        JSONObject packet = helper.setWifiPacketNearWay(deviceId, index, wifiInfo, false);
        Request<?> request = new Request<>(mobileContext,
                Request.Method.TCP, mobileContext.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback).addDeviceId(deviceId).addServiceName("setWifiInfoWithoutLogin");
        request.setPort(27998);
	    request.setSupportSSLFlag(true);
        // Success is reported for any response delivered to the listener; the body is not read.
        request.setResponseListener(object -> {
            BaseResult setWifiInfoResult = new SetWifiInfoResult();
            setWifiInfoResult.setSuccess(true);
            ((Callback) callback).handle(setWifiInfoResult);
        });
        mobileContext.sendRequest(request);
    }
    
}
