/*
 * Sends WLAN and WAN configuration commands to a gateway device and turns each JSON reply into a
 * typed result for an asynchronous callback. Every public operation follows the same path. It
 * validates its arguments, then builds a JSON command with CmdWrapper (or GatewayExpansionHelper
 * for LAN/PON port data). It wraps that command in a POST Request to the transmission URL held in
 * controllerDelegateService's initial cache, tagged with the device id and usually a service name.
 * It sets a response listener and only then hands the request to
 * controllerDelegateService.sendRequest. Invalid input is reported through callback.exception with
 * ActionException "-5" and no request is built or sent.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GatewayExpansionHelper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.controller.IWLanControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddWlanSsidResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUplinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteWlanSsidResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanPONPhysicalInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioOptimizeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScenarioConfig;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScenarioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetRadioOptimizeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetSteeringSensitivityResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWanInformationResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SteeringSensitivity;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanBindRelation;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanDetailList;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanInformation;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanInterfaceInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanManagerInfor;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanNameListInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanRoutePolicy;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

@RequiredArgsConstructor(onConstructor_ = @Inject)
public class WLanControllerService implements IWLanControllerService {
    /**
     * Supplies the network side for every method: it is passed as the Request owner, provides the
     * transmission URL through getMobileSDKInitialCache, and performs sendRequest.
     */
    @NonNull
    private final ControllerDelegateService controllerDelegateService;
    /**
     * Builds the JSON command body for every operation except queryLanPONPhysicalInfo, usually
     * from a command name plus the device id and any operation-specific values.
     */
    @NonNull
    private final CmdWrapper cmdWrapper;
    /**
     * Used only by queryLanPONPhysicalInfo to build the LAN/PON port query body.
     */
    @NonNull
    private final GatewayExpansionHelper gatewayExpansionHelper;

    /**
     * Returns the fully qualified class name, so the name changes if the class is moved or
     * renamed.
     */
    @Override
    public String getName(){
        return WLanControllerService.class.getName();
    }

    @Override
    public String getDescription(){
        return "WLan Controller Service";
    }
    /**
     * Resolves the uplink details of access points on one device; the empty-deviceId check runs
     * first, so no command is built for an empty or null id.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryApUplinkInfo(String deviceId, List<String> macList, Callback<List<ApUplinkInfo>> callback) {
        JSONObject jsonObject;
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // macList is not inspected here; it goes unchanged, null or empty included, to
        // createQueryApUplinkInfo.
        jsonObject = cmdWrapper.createQueryApUplinkInfo(deviceId, macList);
        Request<List<ApUplinkInfo>> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("queryApUplinkInfo")
                .addDeviceId(deviceId);

        // The listener runs only when a reply arrives; it reads the "List" field as text and binds
        // each element to ApUplinkInfo.
        request.setResponseListener(
                response -> {
                    String list = JsonUtil.optString(response, "List");
                    // A missing or empty "List" is replaced by "[]", so the caller receives an
                    // empty list rather than an error; for example a reply with no "List" key
                    // gives a list of size 0.
                    callback.handle(JSON.parseArray((StringUtils.isEmpty(list) ? "[]" : list), ApUplinkInfo.class));
                });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Reads the current radio optimization scenario; the reply's only used field is
     * "ScenarioType".
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryRadioOptimize(String deviceId, Callback<ScenarioConfig> callback) {
        JSONObject jsonObject;
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The command carries nothing but its name and the device id, built by the generic
        // getCommand.
        jsonObject = cmdWrapper.getCommand("GET_WLAN_RADIO_OPTIMIZE", deviceId);
        Request<ScenarioConfig> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addDeviceId(deviceId)
                .addServiceName("queryRadioOptimize");

        // Creates a fresh ScenarioConfig per reply and sets only its scenario type, leaving any
        // other fields at their defaults.
        request.setResponseListener(response -> {
            ScenarioConfig scenarioConfig = new ScenarioConfig();
            // The "ScenarioType" text from the reply is converted by
            // ScenarioType.createScenarioTypeByValue; what an unrecognised value yields is decided
            // there, not here.
            scenarioConfig.setScenarioType(ScenarioType.createScenarioTypeByValue(JsonUtil.optString(response, "ScenarioType")));
            callback.handle(scenarioConfig);
        });
        controllerDelegateService.sendRequest(request);

    }

    /**
     * Fetches the outcome of a radio optimization run; like queryRadioOptimize it needs only the
     * device id.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryRadioOptimizeResult(String deviceId,Callback<RadioOptimizeResult> callback) {
        JSONObject jsonObject;
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        jsonObject = cmdWrapper.getCommand("GET_WLAN_RADIO_OPTIMIZE_RESULT", deviceId);
        Request<RadioOptimizeResult> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("queryRadioOptimizeResult")
                .addDeviceId(deviceId);

        request.setResponseListener(response -> {
            // The whole reply object is serialised back to text and rebound to
            // RadioOptimizeResult, so fastjson maps every reply key that matches a field name and
            // ignores the rest.
            RadioOptimizeResult radioOptimizeResult = JSON.parseObject(response.toString(), RadioOptimizeResult.class);
            callback.handle(radioOptimizeResult);
        });
        controllerDelegateService.sendRequest(request);

    }

    /**
     * Adds a WAN routing policy and returns the index assigned by the device; both deviceId and
     * the policy go through CommonUtil.isParamsEmpty before anything is built.
     */
    @Override
    public void addWanRoutePolicy(String deviceId, WanRoutePolicy wanRoutePolicy, Callback<String> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId, wanRoutePolicy)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The command name is passed as the last argument here, while other builders in this class
        // take it first; the order must match each CmdWrapper method's signature.
        jsonObject = cmdWrapper.createAddWanRoutePolicy(deviceId, wanRoutePolicy, "ADD_WAN_ROUTE_POLICY");
        Request<String> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("addWanRoutePolicy")
                .addDeviceId(deviceId);
        // Only the "Index" field of the reply is delivered, as a string; the rest of the reply is
        // dropped.
        request.setResponseListener(response -> callback.handle(JsonUtil.optString(response, "Index")));
        controllerDelegateService.sendRequest(request);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void addWanInterface(@NonNull String deviceId, @NonNull WanInterfaceInfo wanInterfaceInfo, int lanPort, Callback<String> callback) {
        JSONObject jsonObject;
        // A connection type is required in addition to non-empty parameters, so an interface
        // object without it is rejected before the packet is built.
        if (CommonUtil.isParamsEmpty(deviceId, wanInterfaceInfo) || wanInterfaceInfo.getConnectionType() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // lanPort is an int passed through without a range check; its meaning is left to
        // createAddWanInterfacePacket and the device.
        jsonObject = cmdWrapper.createAddWanInterfacePacket("ADD_WAN_INTERFACE", deviceId, wanInterfaceInfo, lanPort);
        Request<String> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addDeviceId(deviceId);
        // The caller receives the "WANName" field of the reply, the name under which the new
        // interface was created.
        request.setResponseListener(response -> callback.handle(JsonUtil.optString(response, "WANName")));
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Adds an SSID on the device; the radio type on wifiInfo is mandatory alongside the non-empty
     * checks.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void addWlanSsid(String deviceId, WifiInfo wifiInfo, Callback<AddWlanSsidResult> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId, wifiInfo) || wifiInfo.getRadioType() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // This name is used only for usage reporting below; the packet builder receives deviceId
        // and wifiInfo alone.
        String addWlanSSid = "ADD_WLAN_SSID";
        jsonObject = cmdWrapper.createAddWlanSSidPacket(deviceId, wifiInfo);
        Request<AddWlanSsidResult> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("addWlanSsid")
                .addDeviceId(deviceId);
        // Usage is recorded while the request is prepared, before it is sent, so it is counted
        // whether or not the device later accepts the SSID.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo(addWlanSSid);
        // Any reply that reaches this listener is treated as success; the reply body is not read.
        request.setResponseListener(response -> {
            AddWlanSsidResult result = new AddWlanSsidResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Lists the WAN routing policies configured on the device.
     */
    @Override
    public void queryWanRoutePolicyList(String deviceId, Callback<List<WanRoutePolicy>> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        jsonObject = cmdWrapper.createQueryWanRoutePolicyList("GET_WAN_ROUTE_POLICY_LIST", deviceId);
        Request<List<WanRoutePolicy>> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addDeviceId(deviceId)
                .addServiceName("queryWanRoutePolicyList");
        // Unlike queryApUplinkInfo, an absent or empty "List" here is reported as ActionException
        // "-7" instead of an empty list.
        request.setResponseListener(response -> {
            String list = JsonUtil.optString(response, "List");
            if (StringUtils.isEmpty(list)) {
                callback.exception(new ActionException("-7"));
                return;
            }
            // Parsing goes through FastJsonAdapter rather than calling fastjson directly, binding
            // each element to WanRoutePolicy.
            callback.handle(FastJsonAdapter.parseArray(StringUtils.isEmpty(list) ? "[]" : list, WanRoutePolicy.class));
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Deletes the routing policies whose indexes are given; deviceId and the index list are both
     * checked by CommonUtil.isParamsEmpty.
     */
    @Override
    public void deleteWanRoutePolicy(String deviceId, List<String> deletedIndexList, Callback<BaseResult> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId, deletedIndexList)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The index strings are forwarded as given, so duplicates or unknown indexes are left for
        // the device to handle.
        jsonObject = cmdWrapper.createDeleteWanRoutePolicy("DEL_WAN_ROUTE_POLICY", deviceId, deletedIndexList);
        Request<BaseResult> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("deleteWanRoutePolicy")
                .addDeviceId(deviceId);
        // Success is reported for any reply that reaches the listener, without reading its
        // content.
        request.setResponseListener(response -> {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Removes one SSID by index; only deviceId is validated, and ssidIndex has no range check
     * here.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void deleteWlanSsid(String deviceId, int ssidIndex,Callback<DeleteWlanSsidResult> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // As in addWlanSsid, this command name feeds only the usage report;
        // createDeleteWlanSSidPacket is given the device id and index.
        String deleteWlanSSid = "DEL_WLAN_SSID";
        jsonObject = cmdWrapper.createDeleteWlanSSidPacket(deviceId, ssidIndex);
        Request<DeleteWlanSsidResult> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("deleteWlanSsid")
                .addDeviceId(deviceId);
        // Usage is recorded before the request is sent, regardless of its outcome.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo(deleteWlanSSid);
        request.setResponseListener(response -> {
            DeleteWlanSsidResult result = new DeleteWlanSsidResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Retrieves the detailed WAN list of the device.
     */
    @Override
    public void queryWanList(String deviceId, Callback<List<WanDetailList>> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        jsonObject = cmdWrapper.createQueryWanList(deviceId, "GET_WAN_DETAIL_LIST");
        Request<List<WanDetailList>> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("queryWanList")
                .addDeviceId(deviceId);
        // No "[]" fallback is applied here: the raw "List" text from optString goes straight to
        // FastJsonAdapter.parseArray, so a missing list is handled by whatever that adapter does.
        request.setResponseListener(response -> callback.handle(FastJsonAdapter.parseArray(JsonUtil.optString(response, "List"), WanDetailList.class)));
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Binds a WAN to the relation described by wanBindRelation; both arguments must pass
     * isParamsEmpty.
     */
    @Override
    public void setWanBindRelation(String deviceId, WanBindRelation wanBindRelation, Callback<BaseResult> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId, wanBindRelation)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        jsonObject = cmdWrapper.createSetWanBindRelation(deviceId, wanBindRelation, "SET_WAN_BIND");
        Request<BaseResult> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("setWanBindRelation")
                .addDeviceId(deviceId);
        // Any reply reaching the listener becomes a successful BaseResult; nothing from the reply
        // is read.
        request.setResponseListener(response -> {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Reads details of one WAN; wanName is rejected only when null, so an empty name passes
     * validation and is sent.
     */
    @Override
    public void queryWanInformation(String deviceId, String wanName, Callback<WanManagerInfor> callback) {
        JSONObject jsonObject;
        if (StringUtils.isEmpty(deviceId) || wanName == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        jsonObject = cmdWrapper.createQueryWanInfor("GET_WAN_INFO", deviceId, wanName);
        Request<WanManagerInfor> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addDeviceId(deviceId)
                .addServiceName("queryWanInformation");
        // The entire reply is rebound to WanManagerInfor through FastJsonAdapter, matching reply
        // keys to field names.
        request.setResponseListener(response -> callback.handle(FastJsonAdapter.parseObject(response.toString(), WanManagerInfor.class)));
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Writes WAN settings; wanInformation is checked only for null, and its fields are not
     * validated here.
     */
    @Override
    public void setWanInformation(String deviceId, WanInformation wanInformation, Callback<SetWanInformationResult> callback) {
        JSONObject jsonObject;
        if (StringUtils.isEmpty(deviceId) || wanInformation == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // getCommonInfoPacket is the generic builder that pairs a command name with an arbitrary
        // payload object for the device.
        jsonObject = cmdWrapper.getCommonInfoPacket("SET_WAN_INFO", deviceId, wanInformation);
        Request<SetWanInformationResult> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addDeviceId(deviceId)
                .addServiceName("setWanInformation");
        // Success is reported for any reply delivered to the listener.
        request.setResponseListener(response -> {
            SetWanInformationResult result = new SetWanInformationResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        controllerDelegateService.sendRequest(request);
    }

    @Override
    public void setWlanMode(@NonNull String deviceId, @NonNull WlanMode wlanMode, @NonNull Callback<BaseResult> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId, wlanMode)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Argument order here is mode, device id, then command name, which differs from most other
        // builders in this class.
        jsonObject = cmdWrapper.createSetLanMode(wlanMode, deviceId, "SET_LAN_MODE");
        Request<BaseResult> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("setWlanMode")
                .addDeviceId(deviceId);
        request.setResponseListener(response -> {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Reads whether WAN load balancing is enabled, returned as an integer.
     */
    @Override
    public void queryWanLoadBalanceEnable(String deviceId, Callback<Integer> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        jsonObject = cmdWrapper.createQueryWanLoadBalanceEnable("GET_WAN_LOAD_BALANCE_ENABLE", deviceId);
        Request<Integer> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("queryWanLoadBalanceEnable")
                .addDeviceId(deviceId);
        // The "Enable" text is parsed as a base-10 integer, so "1" becomes 1; text that is not a
        // number makes Integer.valueOf throw NumberFormatException.
        request.setResponseListener(response -> callback.handle(Integer.valueOf(JsonUtil.optString(response, "Enable"))));
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Turns WAN load balancing on or off; enable is sent as given, with no check that it is 0 or
     * 1.
     */
    @Override
    public void setWanLoadBalanceEnable(String deviceId, int enable, Callback<BaseResult> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        jsonObject = cmdWrapper.createSetWanLoadBalanceEnable(deviceId, enable, "SET_WAN_LOAD_BALANCE_ENABLE");
        Request<BaseResult> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("setWanLoadBalanceEnable")
                .addDeviceId(deviceId);
        // Success is reported whenever a reply arrives, without reading the reply.
        request.setResponseListener(response -> {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        controllerDelegateService.sendRequest(request);
    }

    @Override
    public void queryWlanModeList(@NonNull String deviceId, @NonNull Callback<List<String>> callback) {
        JSONObject jsonObject;
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        jsonObject = cmdWrapper.createQueryWlanModeList("GET_LAN_MODE_LIST", deviceId);
        Request<List<String>> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addDeviceId(deviceId)
                .addServiceName("queryWlanModeList");
        request.setResponseListener(response -> {
            try {
                // getJSONArray returns null when "List" is absent; that case is reported as error -7.
                JSONArray modeList = response.getJSONArray("List");
                if (modeList == null) {
                    callback.exception(new ActionException("-7"));
                    return;
                }
                // When "List" is present but empty, the caller gets an empty list.
                List<String> stringList = new ArrayList<>();
                if (modeList.size() != 0) {
                    // Each array element is bound as a String, so a reply list such as ["a","b"]
                    // becomes a two-element list.
                    stringList = JSON.parseArray(modeList.toString(), String.class);
                }
                callback.handle(stringList);
            } catch (JSONException e) {
                // A "List" value that cannot be read as an array ends up here, as error -7.
                callback.exception(new ActionException("-7"));
            }
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Lists the WLAN radios on the device.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryWlanRadioList(String deviceId, Callback<List<WlanRadioInfo>> callback) {
        JSONObject jsonObject;
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The command holds only its name and the device id, built by the generic getCommand.
        jsonObject = cmdWrapper.getCommand("GET_WLAN_RADIO_LIST", deviceId);
        Request<List<WlanRadioInfo>> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addDeviceId(deviceId)
                .addServiceName("queryWlanRadioList");
        // The "List" text is parsed straight into WlanRadioInfo elements with no empty-list
        // fallback, as in queryWanList.
        request.setResponseListener(response -> callback.handle(FastJsonAdapter.parseArray(JsonUtil.optString(response, "List"), WlanRadioInfo.class)));
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Both deviceId and wanName must be non-empty strings here, a stricter check than
     * queryWanInformation applies to wanName.
     */
    @Override
    public void queryWanListInfo(String deviceId, String wanName, Callback<WanNameListInfo> callback) {
        JSONObject jsonObject;
        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(wanName)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        jsonObject = cmdWrapper.getCommand("GET_WAN_LIST", deviceId);
        Request<WanNameListInfo> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addDeviceId(deviceId)
                .addServiceName("queryWanListInfo");
        // The whole reply is bound to WanNameListInfo, so every matching top-level key fills the
        // result.
        request.setResponseListener(response -> callback.handle(FastJsonAdapter.parseObject(response.toString(), WanNameListInfo.class)));
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Deletes a WAN interface by name; like queryWanInformation, it accepts an empty name and
     * rejects only null.
     */
    @Override
    public void deleteWanInterFace(String deviceId, String wanName, Callback<BaseResult> callback) {
        JSONObject jsonObject;
        if (StringUtils.isEmpty(deviceId) || wanName == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        jsonObject = cmdWrapper.createDeleteWanInterface("DEL_WAN_INTERFACE", deviceId, wanName);
        Request<BaseResult> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addDeviceId(deviceId)
                .addServiceName("deleteWanInterFace");
        // Any reply that reaches the listener is reported as success.
        request.setResponseListener(response -> {
            BaseResult result = new BaseResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Applies a radio optimization scenario; the scenario's getValue() is what goes into the
     * packet, not the enum name.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setRadioOptimize(String deviceId, ScenarioType scenarioType, Callback<SetRadioOptimizeResult> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId, scenarioType)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        String setRadioOptimize = "SET_WLAN_RADIO_OPTIMIZE";
        jsonObject = cmdWrapper.createSetRadioOptimizePacket(setRadioOptimize, deviceId, scenarioType.getValue());
        Request<SetRadioOptimizeResult> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addDeviceId(deviceId)
                .addServiceName("setRadioOptimize");
        // Usage of this command is recorded before sending, so it is counted even if the request
        // later fails.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo(setRadioOptimize);
        // The reply body is ignored; arrival at the listener alone means success.
        request.setResponseListener(response -> {
            SetRadioOptimizeResult setRadioOptimizeResult = new SetRadioOptimizeResult();
            setRadioOptimizeResult.setSuccess(true);
            callback.handle(setRadioOptimizeResult);
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Reads the band steering sensitivity of the device.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void querySteeringSensitivity(String deviceId, Callback<SteeringSensitivity> callback) {
        JSONObject jsonObject;
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        jsonObject = cmdWrapper.getCommand("GET_STEERING_SENSITIVITY", deviceId);
        Request<SteeringSensitivity> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addDeviceId(deviceId)
                .addServiceName("querySteeringSensitivity");

        request.setResponseListener(response -> {
            SteeringSensitivity steeringSensitivity = new SteeringSensitivity();
            // fastjson's getIntValue returns 0 when "SteeringSensitivity" is absent, so a reply
            // without it is mapped as if the device had sent 0.
            steeringSensitivity.setSensitivity(SteeringSensitivity.Sensitivity.createSensitivityByValue(response.getIntValue("SteeringSensitivity")));
            callback.handle(steeringSensitivity);
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Sets the band steering sensitivity; steeringSensitivity must pass isParamsEmpty along with
     * deviceId.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setSteeringSensitivity(String deviceId, SteeringSensitivity steeringSensitivity, Callback<SetSteeringSensitivityResult> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId, steeringSensitivity)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        String setSteeringSensitivity = "SET_STEERING_SENSITIVITY";
        // The sensitivity's numeric value is sent as text, so a value of 2 goes into the packet as
        // "2".
        jsonObject = cmdWrapper.createSetSteeringSensitivityPacket(setSteeringSensitivity, deviceId, String.valueOf(steeringSensitivity.getSensitivity().getValue()));
        Request<SetSteeringSensitivityResult> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("setSteeringSensitivity")
                .addDeviceId(deviceId);
        // The usage report is cached before the request goes out, independent of the result.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo(setSteeringSensitivity);
        request.setResponseListener(response -> {
            SetSteeringSensitivityResult setSteeringSensitivityResult = new SetSteeringSensitivityResult();
            setSteeringSensitivityResult.setSuccess(true);
            callback.handle(setSteeringSensitivityResult);
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Queries the physical state of LAN and PON ports; portIndexArray is not validated and goes as
     * given to the helper.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryLanPONPhysicalInfo(String deviceId, List<Integer> portIndexArray, Callback<List<LanPONPhysicalInfo>> callback) {
        JSONObject jsonObject;

        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // This operation alone builds its body through gatewayExpansionHelper instead of
        // cmdWrapper.
        jsonObject = gatewayExpansionHelper.getLanInfo("GET_LAN_PON_PHYSICAL_INFO", deviceId, portIndexArray);

        Request<List<LanPONPhysicalInfo>> request = new Request<>(
                controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback).addDeviceId(deviceId).addServiceName("queryLanPONPhysicalInfo");

        request.setResponseListener(response -> {
            // The result starts as an empty list, so a reply whose "List" is absent or empty
            // yields an empty list rather than the "-7" error that queryWlanModeList gives for an
            // absent list.
            List<LanPONPhysicalInfo> lanPONPhysicalInfoList = new ArrayList<>();
            try {
                JSONArray jsonArray = response.getJSONArray("List");
                if (jsonArray != null && jsonArray.size() != 0) {
                    lanPONPhysicalInfoList = JSON.parseArray(jsonArray.toString(), LanPONPhysicalInfo.class);
                }
            } catch (JSONException e) {
                // A "List" value that cannot be read as an array is logged and reported as "-7";
                // the return stops the empty list from also being delivered.
                Logger.error(WLanControllerService.class.getSimpleName(), "queryLanPONPhysicalInfo parse json error");
                callback.exception(new ActionException("-7"));
                return;
            }
            callback.handle(lanPONPhysicalInfoList);
        });
        controllerDelegateService.sendRequest(request);
    }

    @Override
    public void queryWanBindList(@NonNull String deviceId, int wanBindType, @NonNull Callback<List<String>> callback) {
        JSONObject jsonObject;
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // wanBindType is an int forwarded without a range check, and comes first in this builder's
        // arguments.
        jsonObject = cmdWrapper.createQueryWanBindList(wanBindType, deviceId, "GET_WAN_BIND_LIST");
        Request<List<String>> request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                jsonObject,
                callback)
                .addServiceName("queryWanBindList")
                .addDeviceId(deviceId);
        // Each element of the "List" text is bound as a String, with no empty-list fallback before
        // FastJsonAdapter.
        request.setResponseListener(response -> callback.handle(FastJsonAdapter.parseArray(JsonUtil.optString(response, "List"), String.class)));
        controllerDelegateService.sendRequest(request);
    }
}
