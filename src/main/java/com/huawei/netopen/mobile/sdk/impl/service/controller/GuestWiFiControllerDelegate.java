/*
 * Sends guest Wi-Fi query and set requests for one gateway device and returns the outcome through
 * the caller's callback. Each public method first checks its inputs; on failure it reports error
 * "-5" through callback.exception and returns without sending anything. Otherwise it builds a JSON
 * packet (from the wrapper for queries, from the helper for the set) and wraps it in a POST
 * Request to the cached transmission URL, tagged with the device ID and a service name. It then
 * installs a response listener before calling sendRequest. Query responses are converted into
 * GuestWifiInfo by the helper, while a set answers with a fixed success result and reads nothing
 * from the response.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GuestWiFiControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GuestWiFiWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetGuestWifiInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGuestWifiInfoResult;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class GuestWiFiControllerDelegate {

    /**
     * Builds the set packet and converts query responses into GuestWifiInfo.
     */
    @NonNull
    private final GuestWiFiControllerHelper helper;

    /**
     * Builds the query packets for both queryGuestWifiInfo overloads.
     */
    @NonNull
    private final GuestWiFiWrapper wrapper;

    @Inject

    public GuestWiFiControllerDelegate(@NonNull GuestWiFiControllerHelper helper, @NonNull GuestWiFiWrapper wrapper) {
        // Both checks run before any field is assigned, so a failed construction throws
        // IllegalArgumentException naming the null parameter and no delegate is produced.
        if (helper == null) {
            throw new IllegalArgumentException("helper is marked non-null but is null");
        }
        if (wrapper == null) {
            throw new IllegalArgumentException("wrapper is marked non-null but is null");
        }
        this.helper = helper;
        this.wrapper = wrapper;
    }

    /**
     * <pre>
     * 查询访客网络信息
     * </pre>
     *
     * @param deviceId  设备ID
     * @param callback  回调
     * @param baseDelegateService  委托服务接口
     */
    public void queryGuestWifiInfo(String deviceId, Callback<GuestWifiInfo> callback, BaseDelegateService baseDelegateService) {
        // A null or empty deviceId is answered with "-5" on the callback, and nothing is sent.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5",
                    ErrorCode.getErrorMessage("-5")));
            return;
        }

        // Passes an empty SSID index argument, while the overload taking GetGuestWifiInfoParam
        // passes the requested index as text.
        JSONObject packet = wrapper.queryGuestWifiInfoPacket(deviceId, "");
        Request<GuestWifiInfo> request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback)
                .addDeviceId(deviceId)
                .addServiceName("queryGuestWifiInfo");
        // Runs when the response arrives: the helper maps the response JSON to GuestWifiInfo, and
        // the result goes to callback.handle.
        request.setResponseListener(object -> callback.handle(helper.getGuestWifiInfo(object)));
        baseDelegateService.sendRequest(request);
    }

    /**
     * <pre>
     * 设置访客网络信息
     * </pre>
     *
     * @param deviceId      设备ID
     * @param guestWifiInfo 访客网络配置信息
     * @param callback      回调
     * @param baseDelegateService     委托服务接口
     */
    public void setGuestWifiInfo(String deviceId, GuestWifiInfo guestWifiInfo, Callback<SetGuestWifiInfoResult> callback, BaseDelegateService baseDelegateService) {
        // Rejects an empty deviceId, an empty SSID or a negative duration with "-5"; a duration of
        // 0 is accepted, -1 is not.
        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(guestWifiInfo.getSsid()) || guestWifiInfo.getDuration() < 0) {
            callback.exception(new ActionException("-5", "-5",
                    ErrorCode.getErrorMessage("-5")));
            return;
        }
        int ssidIndex = guestWifiInfo.getSsidIndex();
        String wifiPwd = guestWifiInfo.getPassword();
        // The SSID index and password are passed separately alongside the whole info object.
        JSONObject packet = helper.setGuestWifiPacket(deviceId, ssidIndex, wifiPwd, guestWifiInfo);

        Request<?> request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback);
        request.addDeviceId(deviceId).addServiceName("setGuestWifiInfo");
        // The function use is recorded before the request is sent, so it is recorded even when the
        // request later fails.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_GUEST_SSID");
        // The response body is not inspected; any response that reaches the listener yields
        // success=true. The raw Callback cast is needed because the result is held in a BaseResult
        // variable.
        request.setResponseListener(object -> {
            BaseResult setGuestWifiInfoResult = new SetGuestWifiInfoResult();
            setGuestWifiInfoResult.setSuccess(true);
            ((Callback) callback).handle(setGuestWifiInfoResult);
        });
        baseDelegateService.sendRequest(request);
    }

    /**
     * <pre>
     * 查询访客网络信息
     * </pre>
     *
     * @param deviceId  设备ID
     * @param getGuestWifiInfoParam param 参数
     * @param callback  回调
     * @param service  委托服务接口
     */
    public void queryGuestWifiInfo(String deviceId, GetGuestWifiInfoParam getGuestWifiInfoParam, Callback<GuestWifiInfo> callback, BaseDelegateService service) {
        // Only deviceId is validated here, with the same "-5" error as the other overload.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5",
                    ErrorCode.getErrorMessage("-5")));
            return;
        }

        // The SSID index is sent as text; for example, index 2 becomes "2".
        JSONObject packet = wrapper.queryGuestWifiInfoPacket(deviceId, String.valueOf(getGuestWifiInfoParam.getSsidIndex()));
        Request<GuestWifiInfo> request = new Request<>(service, Request.Method.POST, service.getMobileSDKInitialCache().getTransmissionUrl(), packet, callback)
                .addDeviceId(deviceId)
                .addServiceName("queryGuestWifiInfoWithParam");
        request.setResponseListener(object -> callback.handle(helper.getGuestWifiInfo(object)));
        service.sendRequest(request);
    }
}
