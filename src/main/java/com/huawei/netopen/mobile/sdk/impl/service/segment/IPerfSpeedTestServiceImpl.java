/*
 * Sends the iperf server start and stop commands for a device and turns their replies into
 * callback results. Each command method builds a payload with the wrapper, posts it to the
 * transmission URL from the inherited SDK cache, tags it with the device id and a fixed service
 * number, attaches a response listener and sends it. When a reply arrives, processResult passes it
 * to that listener, which parses it and calls the caller's callback.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.segment.IPerfSpeedTestService;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.IperfServerInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopServerSpeedTestResult;
import com.huawei.netopen.mobile.sdk.wrapper.IPerfSpeedTestWrapper;

import lombok.NonNull;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

public class IPerfSpeedTestServiceImpl extends BaseDelegateService implements IPerfSpeedTestService {
    /**
     * Service number attached to every request this class sends.
     */
    private static final int PERF_TEST_SERVICE_NUMBER = 0;

    private final IPerfSpeedTestWrapper iperfSpeedTestWrapper;

    @Inject
    public IPerfSpeedTestServiceImpl(IPerfSpeedTestWrapper iperfSpeedTestWrapper) {
        this.iperfSpeedTestWrapper = iperfSpeedTestWrapper;
    }

    @Override
    public String getName() {
        return IPerfSpeedTestServiceImpl.class.getName();
    }

    @Override
    public String getDescription() {
        return "IPerf Speed Test Service.";
    }

    @Override
    public void processResult(@NonNull Request<?> request, @NonNull JSONObject returnParameter,
            @NonNull Callback<?> callback) {
        // Both command methods set a listener, so their replies go to it. A request without a
        // listener is reported to the callback as an ActionException with code "-7" instead of
        // being dropped.
        if (request.getResponseListener() != null) {
            request.getResponseListener().onSuccess(returnParameter);
        } else {
            callback.exception(new ActionException("-7"));
        }
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void startServerSpeedTest(@NonNull String deviceId, String destMac,
            @NonNull Callback<IperfServerInfo> callback) {
        JSONObject parameter = iperfSpeedTestWrapper.startServerSpeedTestPacket(deviceId, destMac);
        Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(), parameter,
                callback);
        request.addDeviceId(deviceId);
        request.addServiceNumber(PERF_TEST_SERVICE_NUMBER);
        // Runs when processResult hands over the reply; the full JSON text is mapped onto
        // IperfServerInfo and passed to the caller's callback.
        request.setResponseListener(response -> {
            IperfServerInfo info = FastJsonAdapter.parseObject(response.toString(), IperfServerInfo.class);
            callback.handle(info);
        });
        sendRequest(request);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void stopServerSpeedTest(@NonNull String deviceId, @NonNull String iperfTaskId,
            @NonNull Callback<StopServerSpeedTestResult> callback) {
        JSONObject parameter = iperfSpeedTestWrapper.stopServerSpeedTestPacket(deviceId, iperfTaskId);
        Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(), parameter,
                callback);
        request.addDeviceId(deviceId);
        request.addServiceNumber(PERF_TEST_SERVICE_NUMBER);
        request.setResponseListener(response -> {
            StopServerSpeedTestResult result = new StopServerSpeedTestResult();
            // Only a Result of exactly the string "0" counts as success. For example,
            // {"Result":"1","FailReason":"busy"} gives success false with errMsg "busy"; the
            // failure reason is read only on that branch.
            String resultStr = JsonUtil.optString(response, "Result");
            if ("0".equals(resultStr)) {
                result.setSuccess(true);
            } else {
                result.setSuccess(false);
                result.setErrMsg(JsonUtil.optString(response, "FailReason"));
            }
            callback.handle(result);
        });
        sendRequest(request);
    }
}
