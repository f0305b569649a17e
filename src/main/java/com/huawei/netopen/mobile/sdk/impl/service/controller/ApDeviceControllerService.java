/*
 * Sends management commands for access points under a gateway device (LED state, radio channel,
 * native VLAN, port VLAN isolation and the VLAN-isolation switch) to the controller and turns the
 * replies into callback results. Each public method follows the same path: check the arguments,
 * build a JSON message body with apManageWrapper, wrap it in a POST Request to the transmission
 * URL tagged with the device id and a service name, attach a listener that maps the reply, then
 * hand the request to controllerDelegateService. Bad arguments are reported through
 * callback.exception with code "-5" and nothing is sent. The only shared state is the four
 * injected, final collaborators.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.ApDeviceControllerServiceHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.ApManageWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.controller.IApDeviceControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApNativeVlanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LotApInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortVlanIsolateInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.QueryApChannelInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetOrAddApNativeVlanInfoResult;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

/**
 * 控制器AP设备管理类
 */
@AllArgsConstructor(onConstructor = @__(@Inject))
public class ApDeviceControllerService implements IApDeviceControllerService {

    @NonNull
    private final ApDeviceControllerServiceHelper helper;

    /**
     * Plays three parts in every call: it is passed into each Request, it supplies the
     * transmission URL from its initial cache, and it sends the request. The URL is read on each
     * call, so a changed cache value applies to the next request.
     */
    @NonNull
    private final ControllerDelegateService controllerDelegateService;

    /**
     * Builds every message body; in all builders but createSetApChannelPacket, the first string
     * argument is the command name the controller acts on.
     */
    @NonNull
    private final ApManageWrapper apManageWrapper;

    /**
     * Used only by queryLotApInfo, setPortVlanIsolate, queryPortVlanIsolate and setOrAddLotApInfo
     * to add an experience flag to the request header.
     */
    @NonNull
    private final MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper;

    @Override
    public String getName() {
        // The fully qualified class name serves as the service name.
        return ApDeviceControllerService.class.getName();
    }

    @Override
    public String getDescription() {
        return "ApDevice Controller Service.";
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getApLedStatus(String deviceId, List<String> macList, Callback<List<ApLedInfo>> callback) {
        // Rejects a missing device id or MAC list before any packet is built; the return keeps the
        // request from being sent after the exception is reported.
        if (CommonUtil.isParamsEmpty(deviceId, macList)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The MAC list selects which APs' LED state is read under the GET_AP_LED command.
        JSONObject msgBody = apManageWrapper.getApSystemPacket("GET_AP_LED", deviceId, macList);
        Request getLedResponseListener =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        msgBody, callback).addDeviceId(deviceId).addServiceName("getApLedStatus");
        // The whole reply object goes to the helper, and its list is passed straight to the
        // callback.
        getLedResponseListener.setResponseListener(jsonObject -> callback.handle(helper.getApLedInfoList(jsonObject)));
        controllerDelegateService.sendRequest(getLedResponseListener);
    }


    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setApLedStatus(String deviceId, ApLedInfo apLedInfo, Callback<BaseResult> callback) {
        // The LED status and AP MAC are both required, and UN_SUPPORT is refused because it cannot
        // be written to an AP. The getters are only reached when the first check passes, so the
        // short-circuit order matters.
        if (CommonUtil.isParamsEmpty(deviceId, apLedInfo) || CommonUtil.isParamsEmpty(apLedInfo.getLedStatus(), apLedInfo.getApMac())
                || apLedInfo.getLedStatus() == LedStatus.UN_SUPPORT) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject msgBody = apManageWrapper.createSetApLedStatusPacket("SET_AP_LED", deviceId, apLedInfo);
        Request setApLedResponseListener =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        msgBody, callback).addDeviceId(deviceId).addServiceName("setApLedStatus");

        // Usage is recorded before the request is sent, so a call counts even if the request later
        // fails.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_AP_LED");

        // The reply body is ignored; any reply delivered to this listener is reported as
        // success=true.
        setApLedResponseListener.setResponseListener(response -> {
            BaseResult result = new BaseResult();
            result.setSuccess(true);

            callback.handle(result);
        });
        controllerDelegateService.sendRequest(setApLedResponseListener);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setApChannel(String deviceId, ApChannelInfo apChannelInfo, Callback<BaseResult> callback) {
        // Only the device id, the object and its radio type are checked here; the other channel
        // fields go to the packet builder as given.
        if (StringUtils.isEmpty(deviceId) || apChannelInfo == null || apChannelInfo.getRadioType() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // This builder takes no command name, unlike the other packet builders in this class.
        JSONObject msg = apManageWrapper.createSetApChannelPacket(deviceId, apChannelInfo);
        Request setApChannelResponseListener =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        msg, callback);
        // Adding the device id and service name in separate calls has the same effect as the
        // chained form used elsewhere.
        setApChannelResponseListener.addDeviceId(deviceId);
        setApChannelResponseListener.addServiceName("setApChannel");

        setApChannelResponseListener.setResponseListener(response -> {
            BaseResult result = new BaseResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        controllerDelegateService.sendRequest(setApChannelResponseListener);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryApChannel(String deviceId, QueryApChannelInfoParam param, Callback<List<ApChannelInfo>> callback) {
        // A query needs both the AP MAC and the radio type; the device id and the parameter object
        // are checked first so the getters run only when both are present.
        if (CommonUtil.isParamsEmpty(deviceId, param) || CommonUtil.isParamsEmpty(param.getApMac(), param.getRadioType())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject msgBody = apManageWrapper.createQueryApChannelInfoPacket("GET_AP_CHANNEL", deviceId, param);

        Request queryApChannelResponseListener =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        msgBody, callback).addDeviceId(deviceId).addServiceName("queryApChannel");
        queryApChannelResponseListener.setResponseListener(jsonObject -> callback.handle(helper.getApChannelInfoList(jsonObject)));
        controllerDelegateService.sendRequest(queryApChannelResponseListener);
    }


    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryApNativeVlanInfo(String deviceId, List<String> apMacList, Callback<List<ApNativeVlanInfo>> callback) {
        // Only the device id is checked; apMacList may be null or empty and is passed to the
        // builder unchanged.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject msgBody = apManageWrapper.createQueryApNativeVlanInfoPacket("GET_AP_NATIVE_VLAN_INFO_BY_AP", deviceId, apMacList);

        Request queryApNativeVlanInfoResponseListener =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        msgBody, callback).addDeviceId(deviceId).addServiceName("queryApNativeVlanInfo");
        // The reply's "List" field is read as a string and parsed into ApNativeVlanInfo objects.
        queryApNativeVlanInfoResponseListener.setResponseListener(response ->
                callback.handle(FastJsonAdapter.parseArray(JsonUtil.optString(response, "List"), ApNativeVlanInfo.class)));
        controllerDelegateService.sendRequest(queryApNativeVlanInfoResponseListener);
    }



    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryLotApInfo(String deviceId, List<String> apMacList, Callback<List<LotApInfo>> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Uses the GET_AP_NATIVE_VLAN_INFO command (not the _BY_AP variant above) and parses the
        // reply as LotApInfo.
        JSONObject msgBody = apManageWrapper.createQueryLotApInfoPacket("GET_AP_NATIVE_VLAN_INFO", deviceId, apMacList);

        // The variable name matches queryApNativeVlanInfo, but this request carries the service
        // name queryLotApInfo.
        Request queryApNativeVlanInfoResponseListener =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        msgBody, callback).addDeviceId(deviceId).addServiceName("queryLotApInfo");
        // The flag is added to the header after the Request is built and before it is sent, so it
        // travels with this request.
        minifttoCacheRequestHeaderBuilderHelper.appendExperienceFlag2Head(queryApNativeVlanInfoResponseListener.getHeader());
        queryApNativeVlanInfoResponseListener.setResponseListener(response ->
                callback.handle(FastJsonAdapter.parseArray(JsonUtil.optString(response, "List"), LotApInfo.class)));
        controllerDelegateService.sendRequest(queryApNativeVlanInfoResponseListener);
    }

    /**
     * enable is passed to the packet builder as given, with no range check.
     */
    @Override
    public void setPortVlanIsolate(String deviceId, List<Integer> portIdList, int enable, Callback<BaseResult> callback) {
        // Both the device id and a non-empty port list are required, since the setting must name
        // the ports it changes.
        if (CommonUtil.isParamsEmpty(deviceId)|| CommonUtil.isParamsEmpty(portIdList)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject msgBody = apManageWrapper.createSetPortVlanIsolate("SET_PORT_VLAN_ISOLATE", deviceId, portIdList, enable);

        Request setPortVlanIsolateResponseListener =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        msgBody, callback).addDeviceId(deviceId).addServiceName("setPortVlanIsolate");
        minifttoCacheRequestHeaderBuilderHelper.appendExperienceFlag2Head(setPortVlanIsolateResponseListener.getHeader());
        setPortVlanIsolateResponseListener.setResponseListener(response -> {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        controllerDelegateService.sendRequest(setPortVlanIsolateResponseListener);
    }

    /**
     * The port list is optional here; only the device id is checked.
     */
    @Override
    public void queryPortVlanIsolate(String deviceId, List<Integer> portIdList, Callback<List<PortVlanIsolateInfo>> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject msgBody = apManageWrapper.createQueryPortVlanIsolate("GET_PORT_VLAN_ISOLATE", deviceId, portIdList);

        Request queryPortVlanIsolateResponseListener =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        msgBody, callback).addDeviceId(deviceId).addServiceName("queryPortVlanIsolate");
        minifttoCacheRequestHeaderBuilderHelper.appendExperienceFlag2Head(queryPortVlanIsolateResponseListener.getHeader());
        // The reply's "List" field is parsed into PortVlanIsolateInfo objects, as in the other
        // list queries.
        queryPortVlanIsolateResponseListener.setResponseListener(response ->
                callback.handle(FastJsonAdapter.parseArray(JsonUtil.optString(response, "List"), PortVlanIsolateInfo.class)));
        controllerDelegateService.sendRequest(queryPortVlanIsolateResponseListener);
    }


    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setOrAddLotApInfo(String deviceId, LotApInfo lotApInfo, Callback<SetOrAddApNativeVlanInfoResult> callback) {
        // Only the presence of the device id and the LotApInfo object is checked; the object's
        // fields are not.
        if (CommonUtil.isParamsEmpty(deviceId, lotApInfo)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject msgBody = apManageWrapper.createSetOrAddLotApInfo("SET_AP_NATIVE_VLAN_INFO", deviceId, lotApInfo);

        Request setOrAddLotApInfoResponseListener =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        msgBody, callback).addDeviceId(deviceId).addServiceName("setOrAddLotApInfo");
        minifttoCacheRequestHeaderBuilderHelper.appendExperienceFlag2Head(setOrAddLotApInfoResponseListener.getHeader());
        // The result type is specific to this call, but only its success flag is set; the reply
        // body is not read.
        setOrAddLotApInfoResponseListener.setResponseListener(response -> {
            SetOrAddApNativeVlanInfoResult result = new SetOrAddApNativeVlanInfoResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        controllerDelegateService.sendRequest(setOrAddLotApInfoResponseListener);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryVlanIsolationEnable(String deviceId, Callback<Integer> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject msgBody = apManageWrapper.createQueryVlanIsolationEnable("GET_VLAN_ISOLATION_ENABLE", deviceId);

        Request queryVlanIsolationEnableResponseListener =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        msgBody, callback).addDeviceId(deviceId).addServiceName("queryVlanIsolationEnable");
        // A missing or empty "Enable" value maps to 0; otherwise the string is parsed, e.g. "1"
        // gives 1. A non-numeric value makes Integer.valueOf throw NumberFormatException inside
        // the listener.
        queryVlanIsolationEnableResponseListener.setResponseListener(response ->
                callback.handle(Integer.valueOf(StringUtils.isEmpty(JsonUtil.optString(response, "Enable")) ? "0" : JsonUtil.optString(response, "Enable"))));
        controllerDelegateService.sendRequest(queryVlanIsolationEnableResponseListener);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setVlanIsolationEnable(String deviceId, int enable, Callback<BaseResult> callback) {
        // enable is sent as given, with no range check, and only the device id is validated.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject msgBody = apManageWrapper.createSetVlanIsolationEnable("SET_VLAN_ISOLATION_ENABLE", deviceId, enable);

        Request setVlanIsolationEnableResponseListener =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        msgBody, callback).addDeviceId(deviceId).addServiceName("setVlanIsolationEnable");

        // As with the other setters, any reply delivered here is reported as success.
        setVlanIsolationEnableResponseListener.setResponseListener(response -> {
            BaseResult result = new BaseResult();
            result.setSuccess(true);

            callback.handle(result);
        });
        controllerDelegateService.sendRequest(setVlanIsolationEnableResponseListener);
    }
}
