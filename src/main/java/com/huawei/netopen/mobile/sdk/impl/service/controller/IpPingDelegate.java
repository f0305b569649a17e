package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.IpPingHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.IpPingWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.StartIpPingDiagnosticsResult;

import lombok.Generated;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class IpPingDelegate {
    private static final String TAG = IpPingDelegate.class.getCanonicalName();
    @NonNull
    private final IpPingHelper helper;
    @NonNull
    private final IpPingWrapper wrapper;

    @Inject
    @Generated
    public IpPingDelegate(@NonNull IpPingHelper helper, @NonNull IpPingWrapper wrapper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper is marked non-null but is null");
        }
        if (wrapper == null) {
            throw new IllegalArgumentException("wrapper is marked non-null but is null");
        }
        this.helper = helper;
        this.wrapper = wrapper;
    }

    public void queryIpPingDiagnosticsResult(String deviceId, Callback<IpPingDiagnosticsResult> callback, BaseDelegateService service) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject packet = wrapper.queryIpPingDiagnosticsResultPacket(deviceId);
        Request request = new Request(service, Request.Method.POST, service.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback)
                .addDeviceId(deviceId).addServiceName("queryIpPingDiagnosticsResult");
        request.setResponseListener(response -> callback.handle(helper.getIpPingDiagnosticsResult(response)));
        service.sendRequest(request);
    }

    public void startIpPingDiagnostics(String deviceId, IpPingDiagnosticsInfo info, Callback<StartIpPingDiagnosticsResult> callback, BaseDelegateService service) {
        if (StringUtils.isEmpty(deviceId) || info == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject packet = helper.setIpPingDiagnosticsPacket("START_IP_PING_DIAGNOSTICS", deviceId, info);
        Request request = new Request(service, Request.Method.POST, service.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback)
                .addDeviceId(deviceId).addServiceName("startIpPingDiagnostics");
        request.setResponseListener(response -> {
            Logger.info(TAG, response.toString());
            StartIpPingDiagnosticsResult result = new StartIpPingDiagnosticsResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        service.sendRequest(request);
    }
}
