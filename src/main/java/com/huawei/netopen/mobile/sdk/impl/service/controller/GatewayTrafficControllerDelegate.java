/*
 * Queries a gateway's current speed and cumulative traffic, in the same way as the management
 * delegate. Each method checks the device ID, builds the body through the wrapper, and posts a
 * Request to the cached transmission URL. A listener converts the reply into a GatewaySpeed or
 * GatewayTraffic for callback.handle. The only state is the injected wrapper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayTrafficWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewaySpeed;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * Delegate that implements the gateway traffic actions.
 */
@AllArgsConstructor(onConstructor = @__(@Inject))
public class GatewayTrafficControllerDelegate {
    @NonNull
    private final GatewayTrafficWrapper wrapper;

    /**
     * query gateway speed
     *@param deviceId device ID
     *@param callback callback
     *@param service  service
     */
    public void queryGatewaySpeed(String deviceId, Callback<GatewaySpeed> callback, BaseDelegateService service) {
        // parameter check
        if (StringUtils.isEmpty(deviceId)) {
            // An empty or null device ID ends here with error "-5" and nothing is sent.
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        JSONObject requestBody = wrapper.queryGatewaySpeedPacket(deviceId);

        // create and send request
        Request<GatewaySpeed> deviceSpeedRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(), requestBody, callback)
                .addDeviceId(deviceId).addServiceName("queryGatewaySpeed");

        deviceSpeedRequest.setResponseListener(response -> {
            GatewaySpeed gatewaySpeed = new GatewaySpeed();
            // Upstream and downstream speeds are read as ints, with 0 for any missing key.
            gatewaySpeed.setUsSpeed(response.getIntValue("UpSpeed"));
            gatewaySpeed.setDsSpeed(response.getIntValue("DownSpeed"));
            callback.handle(gatewaySpeed);
        });

        service.sendRequest(deviceSpeedRequest);
    }

    /**
     * query gateway traffic
     *@param deviceId device ID
     *@param callback callback
     *@param service  service
     */
    public void queryGatewayTraffic(String deviceId, Callback<GatewayTraffic> callback, BaseDelegateService service) {

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject requestBody = wrapper.queryGatewayTrafficPacket(deviceId);

        // create and send request
        Request<GatewayTraffic> deviceTrafficRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(), requestBody, callback)
                .addDeviceId(deviceId).addServiceName("queryGatewayTraffic");

        deviceTrafficRequest.setResponseListener(response -> {
            // Traffic is "up/down". For example, "1200/3400" sets usTraffic to 1200 and dsTraffic
            // to 3400; any parts after the second are ignored.
            String trafficStrs = JsonUtil.getParameter(response, "Traffic");
            String[] deviceTrafficStrs = trafficStrs.split("/");
            GatewayTraffic gatewayTraffic = new GatewayTraffic();
            // With fewer than two parts, both traffic fields are left at their defaults, while the
            // speeds below are still filled.
            if (deviceTrafficStrs.length >= 2) {
                gatewayTraffic.setUsTraffic(StringSDKUtils.stringToLong(deviceTrafficStrs[0]));
                gatewayTraffic.setDsTraffic(StringSDKUtils.stringToLong(deviceTrafficStrs[1]));
            }
            // The speeds are read as longs here, whereas queryGatewaySpeed reads the same keys as
            // ints. Both read 0 when a key is absent.
            gatewayTraffic.setUpSpeed(response.getLongValue("UpSpeed"));
            gatewayTraffic.setDownSpeed(response.getLongValue("DownSpeed"));
            callback.handle(gatewayTraffic);
        });
        service.sendRequest(deviceTrafficRequest);
    }
}
