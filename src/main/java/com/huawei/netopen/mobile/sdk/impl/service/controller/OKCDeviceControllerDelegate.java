package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.OKCDeviceHelper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteListResult;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class OKCDeviceControllerDelegate {
    private static final String TAG = OKCDeviceControllerDelegate.class.getName();
    @NonNull
    private final OKCDeviceHelper helper;

    @Inject
    @Generated
    public OKCDeviceControllerDelegate(@NonNull OKCDeviceHelper okcDeviceHelper) {
        if (okcDeviceHelper != null) {
            this.helper = okcDeviceHelper;
            return;
        }
        throw new IllegalArgumentException("helper is marked non-null but is null");
    }

    public void addOKCWhiteList(String deviceId, List<OKCWhiteInfo> list, Callback<OKCWhiteListResult> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId) || list == null || list.isEmpty()) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject addOkcWhitePacket = this.helper.addOkcWhitePacket("ADD_OKC_WHITELIST", deviceId, list);
        Request<OKCWhiteListResult> request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), addOkcWhitePacket, callback).addDeviceId(deviceId).addServiceName("addOKCWhiteList");
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("ADD_OKC_WHITELIST");
        request.setResponseListener(jsonObject -> {
            Logger.info(TAG, jsonObject.toString());
            OKCWhiteListResult result = new OKCWhiteListResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        baseDelegateService.sendRequest(request);
    }

    public void deleteOKCList(String deviceId, String[] whiteListEntries, Callback<OKCWhiteListResult> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId) || whiteListEntries == null || whiteListEntries.length == 0) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject deleteOkcWhitePacket = this.helper.deleteOkcWhitePacket("DEL_OKC_WHITELIST", deviceId, whiteListEntries);
        Request<OKCWhiteListResult> request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), deleteOkcWhitePacket, callback).addDeviceId(deviceId).addServiceName("deleteOKCList");
        request.setResponseListener(jsonObject -> {
            Logger.info(TAG, jsonObject.toString());
            OKCWhiteListResult result = new OKCWhiteListResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        baseDelegateService.sendRequest(request);
    }

    public void queryOKCList(String deviceId, final Callback<List<OKCDevInfo>> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject okcPacket = this.helper.getOkcPacket("GET_OKC_LIST", deviceId);
        Request<List<OKCDevInfo>> request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), okcPacket, callback).addDeviceId(deviceId).addServiceName("getOKCList");
        request.setResponseListener(jsonObject -> {
            List<OKCDevInfo> devices = new ArrayList<>();
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("List");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        devices.add(new OKCDevInfo(jsonArray.getJSONObject(i)));
                    }
                }
            } catch (JSONException e) {
                Logger.error(TAG, "queryOKCList parse json error");
                callback.exception(new ActionException("-7"));
                return;
            }
            callback.handle(devices);
        });
        baseDelegateService.sendRequest(request);
    }

    public void queryOKCWhiteList(String deviceId, final Callback<List<OKCWhiteInfo>> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject okcPacket = this.helper.getOkcPacket("GET_OKC_WHITELIST", deviceId);
        Request<List<OKCWhiteInfo>> request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), okcPacket, callback).addDeviceId(deviceId).addServiceName("queryOKCWhiteList");
        request.setResponseListener(jsonObject -> {
            List<OKCWhiteInfo> whiteInfos = new ArrayList<>();
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("List");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        whiteInfos.add(new OKCWhiteInfo(jsonArray.getJSONObject(i)));
                    }
                }
            } catch (JSONException e) {
                Logger.error(TAG, "queryOKCWhiteList parse json error");
                callback.exception(new ActionException("-7"));
                return;
            }
            callback.handle(whiteInfos);
        });
        baseDelegateService.sendRequest(request);
    }

    public void setOKCWhiteList(String deviceId, List<OKCWhiteInfo> list, Callback<OKCWhiteListResult> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId) || list == null || list.isEmpty()) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject addOkcWhitePacket = this.helper.addOkcWhitePacket("SET_OKC_WHITELIST", deviceId, list);
        Request<OKCWhiteListResult> request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), addOkcWhitePacket, callback).addDeviceId(deviceId).addServiceName("setOKCWhiteList");
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_OKC_WHITELIST");
        request.setResponseListener(jsonObject -> {
            Logger.info(TAG, jsonObject.toString());
            OKCWhiteListResult result = new OKCWhiteListResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        baseDelegateService.sendRequest(request);
    }
}
