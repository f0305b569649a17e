/*
 * Builds and sends the two edge-ONU isolation requests for a device: a query and a status update.
 * Each public method first validates its inputs, and on failure reports code "-5" through the
 * callback's exception path and returns. Otherwise it asks VlanWrapper for a JSON packet and wraps
 * it in a POST Request aimed at the transmission URL cached by the caller's BaseDelegateService.
 * It tags the request with the device id and a service name, adds the experience flag to the
 * header, installs a listener that turns the reply into the callback's result, and sends the
 * request through that same service. The service is passed in on every call rather than stored.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.VlanWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EdgeOnuIsolateParam;

import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class VlanControllerDelegate {
    private static final String TAG = VlanControllerDelegate.class.getName();

    @NonNull
    private final VlanWrapper vlanWrapper;

    @NonNull
    private final MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper;

    @Inject
    public VlanControllerDelegate(@NonNull VlanWrapper vlanWrapper,
            @NonNull MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper) {
        // These null checks fail fast at construction with an IllegalArgumentException, instead of
        // a NullPointerException on the first request.
        if (vlanWrapper == null) {
            throw new IllegalArgumentException("vlanWrapper is marked non-null but is null");
        }
        if (minifttoCacheRequestHeaderBuilderHelper == null) {
            throw new IllegalArgumentException("minifttoCacheRequestHeaderBuilderHelper is marked non-null but is null");
        }
        this.vlanWrapper = vlanWrapper;
        this.minifttoCacheRequestHeaderBuilderHelper = minifttoCacheRequestHeaderBuilderHelper;
    }

    /**
     * This is a null check only; the fields inside the parameter are not examined. Unlike
     * isParamInvalid, the ActionException here carries only the bare "-5" code, with no looked-up
     * message.
     */
    private boolean isEdgeOnuIsolateParamInvalid(EdgeOnuIsolateParam requestParam, Callback<BaseResult> callback) {
        if (requestParam == null) {
            callback.exception(new ActionException("-5"));
            return true;
        }
        return false;
    }

    /**
     * Reports "-5" with its looked-up message when StringUtils.isBlank(param) holds. The check runs
     * before any request is built, so bad input never reaches the network.
     */
    private <T> boolean isParamInvalid(String param, Callback<T> callback) {
        if (StringUtils.isBlank(param)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return true;
        }
        return false;
    }

    public void queryEdgeOnuIsolate(String deviceId, String interfaceType, Callback<List<EdgeOnuIsolateParam>> callback, BaseDelegateService baseDelegateService) {
        // The || short-circuits, so the callback gets at most one exception. With deviceId " ",
        // isBlank is true, exception fires once, and interfaceType is never checked.
        if (isParamInvalid(deviceId, callback) || isParamInvalid(interfaceType, callback)) {
            Logger.error(TAG, "queryEdgeOnuIsolate param check failed");
            return;
        }

        JSONObject requestPacket = vlanWrapper.createQueryEdgeOnuIsolatePacket(deviceId, interfaceType);

        // The URL comes from the passed-in service's MobileSDKInitialCache, so the delegate
        // targets whichever BaseDelegateService the caller supplies. "getEdgeOnuIsolate" names the
        // operation on the request.
        Request request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), requestPacket, callback)
                .addDeviceId(deviceId).addServiceName("getEdgeOnuIsolate");
        // The flag is written into the header of the request built above. It has to happen before
        // sendRequest further down.
        minifttoCacheRequestHeaderBuilderHelper.appendExperienceFlag2Head(request.getHeader());

        // The reply's "List" field is read as a string through JsonUtil.optString, then parsed
        // into EdgeOnuIsolateParam objects. That parsed list is what callback.handle receives.
        request.setResponseListener(param -> callback.handle(
                FastJsonAdapter.parseArray(JsonUtil.optString(param, "List"), EdgeOnuIsolateParam.class)
        ));

        baseDelegateService.sendRequest(request);
    }

    public void setEdgeOnuIsolateStatus(String deviceId, EdgeOnuIsolateParam edgeOnuIsolateRequestParam, Callback<BaseResult> callback, BaseDelegateService baseDelegateService) {
        // The same short-circuit applies: a blank deviceId is reported with the looked-up message,
        // and the isolation parameter is never checked.
        if (isParamInvalid(deviceId, callback) || isEdgeOnuIsolateParamInvalid(edgeOnuIsolateRequestParam, callback)) {
            Logger.error(TAG, "setEdgeOnuIsolateStatus param check failed");
            return;
        }
        JSONObject requestPacket = vlanWrapper.createSetEdgeOnuIsolateStatusPacket(deviceId, edgeOnuIsolateRequestParam);

        Request request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), requestPacket, callback)
                .addDeviceId(deviceId).addServiceName("setEdgeOnuIsolateStatus");
        minifttoCacheRequestHeaderBuilderHelper.appendExperienceFlag2Head(request.getHeader());

        // The reply body is not inspected. Reaching this listener is reported as a fresh
        // BaseResult with success set to true.
        request.setResponseListener(param -> {
            BaseResult result = new BaseResult();
            result.setSuccess(true);
            callback.handle(result);
        });

        baseDelegateService.sendRequest(request);
    }
}
