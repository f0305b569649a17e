package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.WlanRadioHelper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;

import java.util.List;

import lombok.Generated;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class WlanRadioControllerDelegate {
    @NonNull
    private final WlanRadioHelper helper;

    /**
     * WlanRadioControllerDelegate
     */
    @Inject
    @Generated
    public WlanRadioControllerDelegate(@NonNull WlanRadioHelper helper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper is marked non-null but is null");
        }
        this.helper = helper;
    }

    public void queryWlanRadioAllInfo(String deviceId, GetWlanRadioInfoParam param,
        Callback<SetWlanRadioInfoParam> callback, BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(deviceId)
            || param == null
            || param.getWlanRadioType() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject packet = helper.getWlanRadioInfoPacket("GET_WLAN_RADIO_INFO", deviceId, param);
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback)
            .addDeviceId(deviceId)
            .addServiceName("queryWlanRadioInfo");
        request.setResponseListener(dataSet -> callback.handle(helper.getWlanRadioInfo(dataSet)));
        baseDelegateSvr.sendRequest(request);
    }

    public void queryWlanRadioInfo(String deviceId, GetWlanRadioInfoParam param,
        Callback<List<WlanRadioInfo>> callback, BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(deviceId)
            || param == null
            || param.getWlanRadioType() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject packet = helper.getWlanRadioInfoPacket("GET_WLAN_RADIO_INFO", deviceId, param);
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback)
            .addDeviceId(deviceId)
            .addServiceName("queryWlanRadioInfo");
        request.setResponseListener(dataSet -> callback.handle(helper.getWlanRadioInfoList(dataSet)));
        baseDelegateSvr.sendRequest(request);
    }

    public void setWlanRadioInfo(String deviceId, SetWlanRadioInfoParam param,
        Callback<SetWlanRadioInfoResult> callback, BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(deviceId)
            || param == null
            || param.getWlanRadioType() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject packet = helper.setWlanRadioInfoPacket("SET_WLAN_RADIO_INFO", deviceId, param);
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback)
            .addDeviceId(deviceId)
            .addServiceName("setWlanRadioInfo");
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_WLAN_RADIO_INFO");
        request.setResponseListener(dataSet -> {
            SetWlanRadioInfoResult result = new SetWlanRadioInfoResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        baseDelegateSvr.sendRequest(request);
    }
}
