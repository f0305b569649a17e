package com.huawei.netopen.mobile.sdk.impl.service.controller;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WiFiExpansionWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PowerLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWiFiRadioSwtichResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiHideStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTimerResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTransmitPowerLevelResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiHideInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTimer;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTransmitPowerLevel;

import java.util.HashMap;
import java.util.Map;

import lombok.Generated;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class WiFiExpansionDelegate {
    @NonNull
    private final WiFiExpansionWrapper wrapper;

    @Inject
    @Generated
    public WiFiExpansionDelegate(@NonNull WiFiExpansionWrapper wrapper) {
        if (wrapper == null) {
            throw new IllegalArgumentException("wrapper is marked non-null but is null");
        }
        this.wrapper = wrapper;
    }

    /**
     * queryWifiHideStatus
     *
     * @param deviceId         deviceId
     * @param ssidIndex        ssidIndex
     * @param callback         callback
     * @param baseDelegateSvr baseDelegateSvr
     */
    public void queryWifiHideStatus(String deviceId, int ssidIndex, Callback<WifiHideInfo> callback,
        BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5",
                ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject body = wrapper.queryWifiHideStatusPacket(deviceId, String.valueOf(ssidIndex));
        Map<Object, Object> tourParams = new HashMap<>();
        tourParams.put("ssidIndex", ssidIndex);
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), body, callback)
            .addDeviceId(deviceId)
            .addServiceName("getWifiHideStatus");
        request.setTourParams(tourParams);
        request.setResponseListener(dataSet -> {
            String wifiStatus = JsonUtil.getParameter(dataSet, "HideSSID");
            WifiHideInfo wifiHideInfo = new WifiHideInfo();
            wifiHideInfo.setSsidIndex(ssidIndex);
            wifiHideInfo.setWifiHideStatus(
                "1".equals(wifiStatus) ? WifiHideInfo.WifiHideStatus.ON : WifiHideInfo.WifiHideStatus.OFF);
            callback.handle(wifiHideInfo);
        });
        baseDelegateSvr.sendRequest(request);
    }

    /**
     * queryWifiTimer
     *
     * @param deviceId         deviceId
     * @param callback         callback
     * @param baseDelegateSvr baseDelegateSvr
     */
    public void queryWifiTimer(String deviceId, Callback<WifiTimer> callback,
        BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5",
                ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject body = wrapper.queryWifiTimerPacket(deviceId);
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), body, callback)
            .addDeviceId(deviceId)
            .addServiceName("queryWifiTimer");
        request.setResponseListener(dataSet -> {
            WifiTimer wifiTimer = new WifiTimer();
            String startTime = JsonUtil.getParameter(dataSet, "wifiStartTime");
            String endTime = JsonUtil.getParameter(dataSet, "wifiEndTime");
            String enableTimer = JsonUtil.getParameter(dataSet, "wifiEnable");
            wifiTimer.setStartTime(startTime);
            wifiTimer.setEndTime(endTime);
            wifiTimer.setEnabled("1".equals(enableTimer));
            callback.handle(wifiTimer);
        });
        baseDelegateSvr.sendRequest(request);
    }

    /**
     * queryWifiTransmitPowerLevel
     *
     * @param deviceId         deviceId
     * @param callback         callback
     * @param baseDelegateSvr baseDelegateSvr
     */
    public void queryWifiTransmitPowerLevel(String deviceId, Callback<WifiTransmitPowerLevel> callback,
        BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5",
                ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject body = wrapper.queryWifiTransmitPowerLevelPacket(deviceId);
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), body, callback)
            .addDeviceId(deviceId)
            .addServiceName("getWifiTransmitPowerLevel");
        request.setResponseListener(dataSet -> {
            String powerLevel = JsonUtil.getParameter(dataSet, "TransmitPowerLevel");
            WifiTransmitPowerLevel wifiTransmitPowerLevel = new WifiTransmitPowerLevel();
            wifiTransmitPowerLevel.setPowerLevel(PowerLevel.createPowerLevel(powerLevel));
            callback.handle(wifiTransmitPowerLevel);
        });
        baseDelegateSvr.sendRequest(request);
    }

    /**
     * setWifiHardwareSwitch
     *
     * @param deviceId         deviceId
     * @param radio            radio
     * @param enabledValue     enabledValue
     * @param callback         callback
     * @param baseDelegateSvr baseDelegateSvr
     */
    public void setWifiHardwareSwitch(String deviceId, String radio, boolean enabledValue,
        Callback<SetWiFiRadioSwtichResult> callback, BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(radio)) {
            callback.exception(new ActionException("-5", "-5",
                ErrorCode.getErrorMessage("-5")));
            return;
        }
        if (!TextUtils.equals(radio, "5G") && !TextUtils.equals(radio,
            "2.4G")) {
            callback.exception(new ActionException("-5", "-5",
                ErrorCode.getErrorMessage("-5")));
            return;
        }
        String switchValue = enabledValue ? "1" : "0";
        JSONObject body = wrapper.setWifiHardwareSwitchPacket(deviceId, radio, switchValue);
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), body, callback)
            .addDeviceId(deviceId)
            .addServiceName("setWifiHardwareSwitch");
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_WIFI_HARDWARESWITCH");
        request.setResponseListener(dataSet -> {
            SetWiFiRadioSwtichResult result = new SetWiFiRadioSwtichResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        baseDelegateSvr.sendRequest(request);
    }

    /**
     * setWifiHideStatus
     *
     * @param deviceId         deviceId
     * @param wifiHideInfo     wifiHideInfo
     * @param callback         callback
     * @param baseDelegateSvr baseDelegateSvr
     */
    public void setWifiHideStatus(String deviceId, WifiHideInfo wifiHideInfo,
        Callback<SetWifiHideStatusResult> callback, BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5",
                ErrorCode.getErrorMessage("-5")));
            return;
        }
        if (wifiHideInfo == null || wifiHideInfo.getWifiHideStatus() == null) {
            callback.exception(new ActionException("-5", "-5",
                ErrorCode.getErrorMessage("-5")));
            return;
        }
        String wifiHideStatus =
            wifiHideInfo.getWifiHideStatus() == WifiHideInfo.WifiHideStatus.ON ? "1" : "0";
        JSONObject body =
            wrapper.setWifiHideStatusPacket(deviceId, String.valueOf(wifiHideInfo.getSsidIndex()), wifiHideStatus);
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), body, callback)
            .addDeviceId(deviceId)
            .addServiceName("setWifiHideStatus");
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_WIFI_HIDE");

        request.setResponseListener(dataSet -> {
            SetWifiHideStatusResult result = new SetWifiHideStatusResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        baseDelegateSvr.sendRequest(request);
    }

    /**
     * setWifiTimer
     *
     * @param deviceId         deviceId
     * @param wifiTimer        wifiTimer
     * @param callback         callback
     * @param baseDelegateSvr baseDelegateSvr
     */
    public void setWifiTimer(String deviceId, WifiTimer wifiTimer, Callback<SetWifiTimerResult> callback,
        BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(deviceId) || wifiTimer == null || StringUtils.isEmpty(wifiTimer.getStartTime())
            || StringUtils.isEmpty(wifiTimer.getEndTime())) {
            callback.exception(new ActionException("-5", "-5",
                ErrorCode.getErrorMessage("-5")));
            return;
        }
        String enable = wifiTimer.isEnabled() ? "1" : "0";
        JSONObject body =
            wrapper.setWifiTimerPacket(deviceId, enable, wifiTimer.getStartTime(), wifiTimer.getEndTime());
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), body, callback)
            .addDeviceId(deviceId)
            .addServiceName("setWifiTimer");
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_HG_WIFI_TIMER");
        request.setResponseListener(dataSet -> {
            SetWifiTimerResult result = new SetWifiTimerResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        baseDelegateSvr.sendRequest(request);
    }

    /**
     * setWifiTransmitPowerLevel
     *
     * @param deviceId             deviceId
     * @param wifiTransmitPowerLevel wifiTransmitPowerLevel
     * @param callback             callback
     * @param baseDelegateSvr     baseDelegateSvr
     */
    public void setWifiTransmitPowerLevel(String deviceId, WifiTransmitPowerLevel wifiTransmitPowerLevel,
        Callback<SetWifiTransmitPowerLevelResult> callback, BaseDelegateService baseDelegateSvr) {
        if (StringUtils.isEmpty(deviceId) || wifiTransmitPowerLevel == null) {
            callback.exception(new ActionException("-5", "-5",
                ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject body = wrapper.setWifiTransmitPowerLevelPacket(deviceId,
            wifiTransmitPowerLevel.getPowerLevel().getValue());
        Request request = new Request<>(baseDelegateSvr, Request.Method.POST,
            baseDelegateSvr.getMobileSDKInitialCache().getTransmissionUrl(), body, callback)
            .addDeviceId(deviceId)
            .addServiceName("setWifiTransmitPowerLevel");
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_WIFI_TRANSMITPOWER_LEVEL");
        request.setResponseListener(dataSet -> {
            SetWifiTransmitPowerLevelResult result = new SetWifiTransmitPowerLevelResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        baseDelegateSvr.sendRequest(request);
    }
}
