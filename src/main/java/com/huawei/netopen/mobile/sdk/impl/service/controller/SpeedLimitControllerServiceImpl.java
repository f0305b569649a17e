/*
 * Turns speed-limit operations on a device into POST requests sent to the transmission URL held by
 * the inherited mobileSDKInitialCache. Each operation method follows the same steps. It checks its
 * arguments and, if they are empty, reports "-5" through callback.exception and sends nothing.
 * Otherwise it builds a JSON packet with SpeedLimitWrapper or CmdWrapper, attaches a response
 * listener and calls sendRequest. When a response arrives, processResult passes the JSON to that
 * listener, which maps it to a result object or a plain success flag and calls callback.handle.
 * Set and delete operations also record their command name with ReportAppFunctionSdkUtil before
 * sending.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.ISpeedLimitControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.ApSpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.DeleteSpeedLimitPolicyResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.DeleteStaSpeedLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.GlobalSpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.HwGlobalAPSpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.NewGlobalSpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SetApSpeedLimitParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SetGlobalSpeedLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SetNewGlobalSpeedLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SetStaSpeedLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SpeedLimitPolicy;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.SpeedLimitWrapper;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

/**
 * speed limit controller service implementation
 *
 */
@AllArgsConstructor(onConstructor = @__(@Inject))
public class SpeedLimitControllerServiceImpl extends BaseDelegateService implements ISpeedLimitControllerService {
    /**
     * Full class name, used as the log tag in this class and also returned by getName.
     */
    private static final String TAG = SpeedLimitControllerServiceImpl.class.getName();

    @NonNull
    private final SpeedLimitWrapper speedLimitWrapper;

    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * Only deviceId is checked, so a null or empty macList is handed to the packet builder
     * unchanged. The same builder serves queryApSpeedLimit, with only the command name telling the
     * two apart.
     */
    @Override
    public void deleteApSpeedLimit(String deviceId, List<String> macList, Callback<BaseResult> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            // "-5" is the code every operation method in this class reports for missing
            // parameters; returning right after means no request is built or counted.
            callback.exception(new ActionException("-5"));
            return;
        }
        Request<BaseResult> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(),
                speedLimitWrapper.createQueryOrDelApSpeedLimitPacket("DEL_AP_SPEED_LIMIT", deviceId, macList),
                callback).addDeviceId(deviceId);
        // Usage is recorded before the request is sent, so a call is counted whether or not the
        // device later answers successfully.
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("DEL_AP_SPEED_LIMIT");
        // The response body is ignored; any response that reaches the listener is reported as
        // success.
        request.setResponseListener(result -> {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        // sendRequest has to come after setResponseListener, because processResult looks the
        // listener up on the request and only logs an error if none was set.
        sendRequest(request);
    }

    /**
     * Both deviceId and policyId must be non-empty; the policy is removed by its id through a
     * DEL_USER_SPEED_LIMIT_POLICY packet.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void deleteSpeedLimitPolicy(String deviceId, String policyId,
                                       Callback<DeleteSpeedLimitPolicyResult> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, policyId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject data = speedLimitWrapper.createDeleteSpeedLimitPolicyPacket("DEL_USER_SPEED_LIMIT_POLICY",
                deviceId, policyId);
        Request<DeleteSpeedLimitPolicyResult> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(), data, callback)
                .addDeviceId(deviceId).addServiceName("deleteSpeedLimitPolicy");
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("DEL_USER_SPEED_LIMIT_POLICY");
        request.setResponseListener(result -> {
            DeleteSpeedLimitPolicyResult baseResult = new DeleteSpeedLimitPolicyResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }

    /**
     * Unlike queryStaSpeedLimit, macList is included in the emptiness check here, so a delete call
     * must name the stations it targets.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void deleteStaSpeedLimit(String deviceId, List<String> macList, Callback<DeleteStaSpeedLimitResult> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, macList)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject data = speedLimitWrapper.createCommonStaSpeedLimitPacket("DEL_USER_SPEED_LIMIT", deviceId,
                macList);

        Request<DeleteStaSpeedLimitResult> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(), data, callback)
                .addDeviceId(deviceId).addServiceName("deleteStaSpeedLimit");
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("DEL_USER_SPEED_LIMIT");
        request.setResponseListener(result -> {
            DeleteStaSpeedLimitResult baseResult = new DeleteStaSpeedLimitResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Shared completion path for every request this service sends. The response JSON goes to the
     * request's own listener through postMainThreadSuccess, so each method's result mapping stays
     * inside its lambda. If no listener is set, the URL is logged and the caller's callback is
     * never called.
     */
    @Override
    public void processResult(Request<?> request, JSONObject response, Callback<?> callback) {
        if (request.getResponseListener() != null) {
            request.postMainThreadSuccess(request.getResponseListener(), response);
        } else {
            Logger.error(TAG, "No listener, failed to process result for request: %s", request.getUrl());
        }
    }

    /**
     * Only deviceId is required. macList is passed through as given to the packet builder shared
     * with deleteApSpeedLimit.
     */
    @Override
    public void queryApSpeedLimit(String deviceId, List<String> macList, Callback<List<ApSpeedLimit>> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        Request<List<ApSpeedLimit>> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(),
                speedLimitWrapper.createQueryOrDelApSpeedLimitPacket("GET_AP_SPEED_LIMIT", deviceId, macList),
                callback).addDeviceId(deviceId);
        // The response is expected to carry the entries as a JSON array text under "List", which
        // is parsed into ApSpeedLimit objects; this read is not usage-recorded.
        request.setResponseListener(result -> callback.handle(FastJsonAdapter.parseArray(JsonUtil.optString(result, "List"), ApSpeedLimit.class)));
        sendRequest(request);
    }

    @Override
    public void queryGlobalApSpeedLimit(String deviceId, Callback<HwGlobalAPSpeedLimit> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // CmdWrapper builds a packet from just the command name and deviceId, because a query
        // needs no further parameters.
        JSONObject data = cmdWrapper.getCommand("GET_GLOBAL_AP_SPEED_LIMIT", deviceId);

        Request<HwGlobalAPSpeedLimit> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(), data, callback)
                .addDeviceId(deviceId);
        // The whole response object is serialized and parsed back into HwGlobalAPSpeedLimit, so
        // its top-level keys map straight onto that class's fields.
        request.setResponseListener(result -> callback.handle(FastJsonAdapter
                        .parseObject(result.toString(), HwGlobalAPSpeedLimit.class)));
        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryGlobalSpeedLimit(String deviceId, Callback<GlobalSpeedLimit> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Sends the same command as queryNewGlobalSpeedLimit; the two differ only in how many
        // response fields they copy out.
        JSONObject data = cmdWrapper.getCommand("GET_GLOBAL_SPEED_LIMIT", deviceId);

        Request<GlobalSpeedLimit> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(), data, callback)
                .addDeviceId(deviceId).addServiceName("queryGlobalSpeedLimit");
        request.setResponseListener(result -> {
            GlobalSpeedLimit globalSpeedLimit = new GlobalSpeedLimit();
            // The flag arrives as an int, and only 1 counts as enabled. For example,
            // {"globalLimit":1,"uploadLimit":512} gives true with upload 512, while 0, 2 or a
            // missing key give false. fastjson's getIntValue yields 0 for a missing key, so absent
            // limits read as 0.
            globalSpeedLimit.setGlobalLimit(result.getIntValue("globalLimit") == 1);
            globalSpeedLimit.setUploadLimit(result.getIntValue("uploadLimit"));
            globalSpeedLimit.setDownloadLimit(result.getIntValue("downloadLimit"));
            callback.handle(globalSpeedLimit);
        });
        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryNewGlobalSpeedLimit(String deviceId, Callback<NewGlobalSpeedLimit> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Reuses the GET_GLOBAL_SPEED_LIMIT command of queryGlobalSpeedLimit, but copies the max
        // limits and bandwidths as well.
        JSONObject data = cmdWrapper.getCommand("GET_GLOBAL_SPEED_LIMIT", deviceId);

        Request<NewGlobalSpeedLimit> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(), data, callback)
                .addDeviceId(deviceId).addServiceName("queryNewGlobalSpeedLimit");
        request.setResponseListener(response -> {
            NewGlobalSpeedLimit globalSpeedLimit = new NewGlobalSpeedLimit();
            globalSpeedLimit.setGlobalLimit(response.getIntValue("globalLimit") == 1);
            globalSpeedLimit.setUploadLimit(response.getIntValue("uploadLimit"));
            globalSpeedLimit.setDownloadLimit(response.getIntValue("downloadLimit"));
            globalSpeedLimit.setDownloadMaxLimit(response.getIntValue("downloadMaxLimit"));
            globalSpeedLimit.setUploadMaxLimit(response.getIntValue("uploadMaxLimit"));
            globalSpeedLimit.setUpBandwidth(response.getIntValue("upBandwidth"));
            // The response key is "downBandwidth" while the setter is spelled setDownBandwith;
            // both names must stay as they are for the value to be copied.
            globalSpeedLimit.setDownBandwith(response.getIntValue("downBandwidth"));
            callback.handle(globalSpeedLimit);
        });
        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void querySpeedLimitPolicy(String deviceId, Callback<List<SpeedLimitPolicy>> callback) {

        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Fetches every policy on the device; there is no filter parameter.
        JSONObject data = cmdWrapper.getCommand("GET_USER_SPEED_LIMIT_POLICY", deviceId);
        Request<List<SpeedLimitPolicy>> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(), data, callback).addDeviceId(deviceId).addServiceName("querySpeedLimitPolicy");
        request.setResponseListener(result -> {
            Logger.info(TAG, "handle querySpeedLimitPolicy result");
            // Policies arrive as a JSON array text under "List" and are parsed into
            // SpeedLimitPolicy objects.
            callback.handle(FastJsonAdapter.parseArray(JsonUtil.optString(result, "List"),
                    SpeedLimitPolicy
                            .class));
        });
        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryStaSpeedLimit(String deviceId, List<String> macList, Callback<List<SpeedLimit>> callback) {
        // Only deviceId is checked, so an empty or null macList is passed through to the wrapper
        // rather than rejected as it is in deleteStaSpeedLimit.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Uses the same packet builder as deleteStaSpeedLimit; only the command name differs.
        JSONObject data = speedLimitWrapper.createCommonStaSpeedLimitPacket("GET_USER_SPEED_LIMIT",
                deviceId, macList);
        Request<List<SpeedLimit>> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(),
                data, callback).addDeviceId(deviceId).addServiceName("queryStaSpeedLimit");
        // Station limits come back as an array text under "List" and are parsed into SpeedLimit
        // objects.
        request.setResponseListener(result -> callback.handle(FastJsonAdapter.parseArray(JsonUtil.optString(result, "List"), SpeedLimit.class)));
        sendRequest(request);
    }

    @Override
    public void setApSpeedLimit(String deviceId, SetApSpeedLimitParam setApSpeedLimitParam, Callback<BaseResult>
            callback) {
        // The wrapper builds this packet from deviceId and the parameter object alone, without a
        // command name passed from here.
        if (CommonUtil.isParamsEmpty(deviceId, setApSpeedLimitParam)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        Request<BaseResult> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(), speedLimitWrapper
                .createSetApSpeedLimitPacket(deviceId, setApSpeedLimitParam), callback)
                .addDeviceId(deviceId);
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("SET_AP_SPEED_LIMIT");
        request.setResponseListener(result -> {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setGlobalApSpeedLimit(String deviceId, GlobalSpeedLimit hwGlobalSpeedLimit, Callback<BaseResult>
            callback) {
        // Only deviceId goes through the emptiness check; hwGlobalSpeedLimit is handed to the
        // packet builder as given.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        Request<BaseResult> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(),
                speedLimitWrapper.createSetGlobalApSpeedLimitPacket(deviceId, hwGlobalSpeedLimit), callback)
                .addDeviceId(deviceId);
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("SET_GLOBAL_AP_SPEED_LIMIT");
        request.setResponseListener(response -> {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setGlobalSpeedLimit(String deviceId, GlobalSpeedLimit globalSpeedLimit,
                                    Callback<SetGlobalSpeedLimitResult> callback) {
        // Because || short-circuits, the upload and download getters are read only after the first
        // check passes. A request needs deviceId, the limit object and both limit values.
        if (CommonUtil.isParamsEmpty(deviceId, globalSpeedLimit) || CommonUtil.isParamsEmpty(globalSpeedLimit.getUploadLimit()
                , globalSpeedLimit.getDownloadLimit())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The SET_GLOBAL_SPEED_LIMIT packet is built from the GlobalSpeedLimit fields by the
        // wrapper.
        JSONObject data = speedLimitWrapper
                .createSetGlobalSpeedLimitPacket("SET_GLOBAL_SPEED_LIMIT", deviceId,
                        globalSpeedLimit);

        Request<SetGlobalSpeedLimitResult> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(), data, callback)
                .addDeviceId(deviceId).addServiceName("setGlobalSpeedLimit");
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("SET_GLOBAL_SPEED_LIMIT");
        request.setResponseListener(result -> {
            SetGlobalSpeedLimitResult baseResult = new SetGlobalSpeedLimitResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setNewGlobalSpeedLimit(String deviceId, NewGlobalSpeedLimit newGlobalSpeedLimit,
                                       Callback<SetNewGlobalSpeedLimitResult> callback) {
        // Same two-stage check as setGlobalSpeedLimit. The max limits and bandwidth fields of
        // NewGlobalSpeedLimit are not checked here.
        if (CommonUtil.isParamsEmpty(deviceId, newGlobalSpeedLimit) || CommonUtil.isParamsEmpty(newGlobalSpeedLimit
                .getUploadLimit(), newGlobalSpeedLimit.getDownloadLimit())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Same command name as setGlobalSpeedLimit, but a separate builder, which receives the
        // NewGlobalSpeedLimit object.
        JSONObject data = speedLimitWrapper
                .createSetNewGlobalSpeedLimitPacket("SET_GLOBAL_SPEED_LIMIT", deviceId,
                        newGlobalSpeedLimit);

        Request<SetNewGlobalSpeedLimitResult> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(), data, callback)
                .addDeviceId(deviceId).addServiceName("setNewGlobalSpeedLimit");
        // Recorded under the same function name as setGlobalSpeedLimit, so the two setters are
        // counted together.
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("SET_GLOBAL_SPEED_LIMIT");
        request.setResponseListener(result -> {
            SetNewGlobalSpeedLimitResult baseResult = new SetNewGlobalSpeedLimitResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setSpeedLimitPolicy(String deviceId, SpeedLimitPolicy speedLimitPolicy,
                                    Callback<SpeedLimitPolicy> callback) {
        // A policy needs an end time, a start time and a week list; if any is empty, the call
        // fails with "-5" before a packet is built.
        if (CommonUtil.isParamsEmpty(deviceId, speedLimitPolicy) || CommonUtil.isParamsEmpty(speedLimitPolicy
                .getEndTime(), speedLimitPolicy.getStartTime(), speedLimitPolicy.getWeekList())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject data = speedLimitWrapper
                .createSetSpeedLimitPolicyPacket("SET_USER_SPEED_LIMIT_POLICY", deviceId,
                        speedLimitPolicy);

        Request<SpeedLimitPolicy> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(), data, callback)
                .addDeviceId(deviceId).addServiceName("setSpeedLimitPolicy");
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("SET_USER_SPEED_LIMIT_POLICY");
        request.setResponseListener(result -> {
            // The id returned by the device is written into the caller's own speedLimitPolicy
            // object, and that same instance is passed to the callback. The caller's object
            // therefore carries the new policy id afterwards.
            speedLimitPolicy.setPolicyId(JsonUtil.optString(result, "id"));
            callback.handle(speedLimitPolicy);
        });
        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setStaSpeedLimit(String deviceId, SpeedLimit param, List<String> macList, Callback<SetStaSpeedLimitResult> callback) {
        // The station MAC inside param, deviceId and macList must all be non-empty; param.getMac()
        // is called while the arguments for the check are built.
        if (CommonUtil.isParamsEmpty(deviceId, param.getMac(), macList)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The packet combines the single SpeedLimit setting with the list of MACs it applies to.
        JSONObject data = speedLimitWrapper
                .createSetStaSpeedLimitPacket("SET_USER_SPEED_LIMIT", deviceId, param,
                        macList);

        Request<SetStaSpeedLimitResult> request = new Request<>(this, Request.Method.POST, mobileSDKInitialCache
                .getTransmissionUrl(), data, callback)
                .addServiceName("setStaSpeedLimit").addDeviceId(deviceId);
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("SET_USER_SPEED_LIMIT");
        request.setResponseListener(result -> {
            SetStaSpeedLimitResult baseResult = new SetStaSpeedLimitResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }

    @Override
    public String getDescription() {
        return "SpeedLimit Controller Service";
    }
}
