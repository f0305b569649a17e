package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WpsWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiWpsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiWpsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiWpsStateResult;

import lombok.Generated;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class WpsControllerDelegate {
    @NonNull
    private final WpsWrapper wrapper;

    @Inject
    @Generated
    public WpsControllerDelegate(@NonNull WpsWrapper wrapper) {
        if (wrapper == null) {
            throw new IllegalArgumentException("wrapper is marked non-null but is null");
        }
        this.wrapper = wrapper;
    }

    /**
     * disableWps
     *
     * @param deviceId         deviceId
     * @param ssidIndex        ssid
     * @param callback         callback
     * @param baseDelegateSvr baseDelegateSvr
     */
    public void disableWifiWps(String deviceId, int ssidIndex, Callback<DisableWifiWpsResult> callback,
        BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(
                new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject body = wrapper.disableWifiWpsPacket(deviceId, String.valueOf(ssidIndex));
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), body, callback)
            .addDeviceId(deviceId)
            .addServiceName("disableWifiWps");
        request.setResponseListener(dataSet -> {
            DisableWifiWpsResult result = new DisableWifiWpsResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        baseDelegateSvr.sendRequest(request);
    }

    /**
     * enableWifiWps
     *
     * @param deviceId         deviceId
     * @param ssidIndex        ssid
     * @param callback         callback
     * @param baseDelegateSvr baseDelegateSvr
     */
    public void enableWifiWps(String deviceId, int ssidIndex, Callback<EnableWifiWpsResult> callback,
        BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(
                new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject body = wrapper.enableWifiWpsPacket(deviceId, String.valueOf(ssidIndex));
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), body, callback)
            .addDeviceId(deviceId)
            .addServiceName("enableWifiWps");
        request.setResponseListener(dataSet -> {
            EnableWifiWpsResult result = new EnableWifiWpsResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        baseDelegateSvr.sendRequest(request);
    }

    /**
     * queryWifiWpsStatus
     *
     * @param deviceId         deviceId
     * @param ssidIndex        ssid
     * @param callback         callback
     * @param baseDelegateSvr baseDelegateSvr
     */
    public void queryWifiWpsStatus(String deviceId, int ssidIndex, Callback<WifiWpsStateResult> callback,
        BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(
                new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject body = wrapper.queryWifiWpsStatusPacket(deviceId, String.valueOf(ssidIndex));
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), body, callback)
            .addDeviceId(deviceId)
            .addServiceName("queryWifiWpsStatus");
        request.setResponseListener(dataSet -> callback.handle(JSON.parseObject(dataSet.toString(), WifiWpsStateResult.class)));
        baseDelegateSvr.sendRequest(request);
    }
}
