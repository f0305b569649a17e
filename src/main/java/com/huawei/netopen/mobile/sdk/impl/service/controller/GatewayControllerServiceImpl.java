/*
 * Sends gateway control commands (command-enable status, LAN IPv6 switch, safe-box and user device
 * lists, per-port traffic, port and LAN native VLAN settings, VLAN isolation deletion, HOUP
 * upgrade, reboot and URL) to a device through the SDK's transmission URL. Each public method
 * follows the same path. It validates its arguments, builds a command JSON with one of the
 * wrappers, and wraps it in a POST Request tagged with the device id. It then attaches a response
 * listener that turns the reply into a typed result and sends the request. processResult later
 * hands the server JSON to that listener, so the listener must be set before sendRequest.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSON;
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
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayExpansionWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.IGatewayControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteVlanIsolateInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTrafficStats;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceUpgradeStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LANNativeVlanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortVlanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RelationVlanInfor;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SafeBoxDevInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetHoupRebootOnuResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetHoupUpgradeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetHoupUrlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLanNativeVlanInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetOrAddPortVlanInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UserDevice;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__(@Inject))
public class GatewayControllerServiceImpl extends BaseDelegateService implements IGatewayControllerService {
    /**
     * Serves both as the log tag and as the value getName reports.
     */
    private static final String TAG = GatewayControllerServiceImpl.class.getName();

    /**
     * Key read from replies in queryCmdEnableStatus and queryIPv6SwitchStatus.
     */
    private static final String CMD_ENABLE_KEY = "Enable";

    /**
     * Port key used by queryDeviceTrafficStats when the reply carries an unkeyed stats array.
     */
    private static final String LAN_1 = "LAN1";

    /**
     * Exact string the Enable field must hold for queryCmdEnableStatus to report success.
     */
    private static final String CMD_STATUE_ENABLE = "1";

    /**
     * Builds most command bodies from a command name, the device id and method-specific arguments.
     */
    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * Used only by setIPv6SwitchStatus to build its command.
     */
    @NonNull
    private final GatewayExpansionWrapper gatewayExpansionWrapper;

    /**
     * Adds its header entries to the VLAN query and set requests before they are sent.
     */
    @NonNull
    private final MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper;

    @Override
    public String getDescription() {
        return "Gateway Controller Service";
    }

    /**
     * Returns the class name, the same string used as the log tag.
     */
    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Delivers a server reply by posting it to the listener set on the request, so the listener
     * lambda of each method runs on the main thread.
     */
    @Override
    public void processResult(Request<?> request, JSONObject serverResult, Callback<?> callback) {
        // A request sent without a listener has its reply dropped, and only an error is logged;
        // the caller's callback is not invoked here.
        if (request.getResponseListener() != null) {
            request.postMainThreadSuccess(request.getResponseListener(), serverResult);
        } else {
            Logger.error(TAG, "No listener, failed to process result for request");
        }
    }

    /**
     * Reports whether a command type is enabled on the device as BaseResult.success, not as an
     * exception, so a disabled command still arrives through handle.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryCmdEnableStatus(String deviceId, String cmdType, Callback<BaseResult> callback) {
        // An empty deviceId or cmdType ends the call with ActionException "-5", and no request is
        // sent.
        if (CommonUtil.isParamsEmpty(deviceId, cmdType)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // cmdType is passed through unchanged as the command name, so any type the wrapper knows
        // can be queried.
        JSONObject requestCmdJson = cmdWrapper.getCommand(cmdType, deviceId);
        Request request = new Request(this, Request.Method.POST, getMobileSDKInitialCache().getTransmissionUrl(),
            requestCmdJson, callback).addDeviceId(deviceId);
        request.setResponseListener((JSONObject response) -> {
            BaseResult baseResult = new BaseResult();
            // Only the string "1" counts as enabled; for example an Enable of "0", "true" or a
            // missing key all give success false.
            baseResult.setSuccess(CMD_STATUE_ENABLE.equals(JsonUtil.optString(response, CMD_ENABLE_KEY)));
            callback.handle(baseResult);
        });
        // Sending comes last so the listener is already attached when a reply can arrive.
        sendRequest(request);
    }

    /**
     * Sends the IPv6 enable status for the device's LAN; status goes into the command as given,
     * with no range check here.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setIPv6SwitchStatus(String deviceId, int status, Callback<BaseResult> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject requestCmdJson = gatewayExpansionWrapper.createSetIPv6SwitchStatus("SET_LAN_IPV6_ENABLE", deviceId, status);
        Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(),
            requestCmdJson, callback).addDeviceId(deviceId);
        // Usage is recorded before the request is sent, so it is counted even when the request
        // later fails.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_LAN_IPV6_ENABLE");
        // Any reply that reaches the listener is treated as success; the reply body is not
        // inspected.
        request.setResponseListener((JSONObject response) -> {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }

    /**
     * Hands back the raw Enable value as an integer rather than a boolean.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryIPv6SwitchStatus(String deviceId, Callback<Integer> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject request = cmdWrapper.getCommand("GET_LAN_IPV6_ENABLE", deviceId);
        Request req = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(), request, callback).addDeviceId(deviceId);
        // fastjson's getIntValue yields 0 when Enable is missing or null, so an absent field is
        // indistinguishable from a reported 0.
        req.setResponseListener((JSONObject response) -> callback.handle(response.getIntValue(CMD_ENABLE_KEY)));
        sendRequest(req);
    }

    /**
     * Lists the devices the gateway reports as being in its safe box.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryDevListInSafeBox(String deviceId, Callback<List<SafeBoxDevInfo>> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject requestCmdJson = cmdWrapper.getCommand("GET_IOT_DEV_IN_SAFEBOX", deviceId);
        Request request = new Request(this, Request.Method.POST, getMobileSDKInitialCache().getTransmissionUrl(),
            requestCmdJson, callback).addDeviceId(deviceId);
        // The List field is read as a string and parsed as a JSON array of SafeBoxDevInfo.
        request.setResponseListener((JSONObject response) -> callback.handle(
                FastJsonAdapter.parseArray(JsonUtil.optString(response, "List"), SafeBoxDevInfo.class)));
        sendRequest(request);
    }

    /**
     * Same request and parse pattern as the safe-box query, with the List entries parsed as
     * UserDevice.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryUserDeviceList(String deviceId, Callback<List<UserDevice>> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject requestCmdJson = cmdWrapper.getCommand("GET_USER_DEVICE", deviceId);
        final Request request = new Request(this, Request.Method.POST, getMobileSDKInitialCache().getTransmissionUrl(),
            requestCmdJson, callback).addDeviceId(deviceId);
        request.setResponseListener(
            (JSONObject response) -> callback.handle(FastJsonAdapter.parseArray(JsonUtil.optString(response, "List"), UserDevice.class)));
        sendRequest(request);
    }

    /**
     * Returns traffic stats keyed by LAN port. It accepts both a port-keyed object and a flat
     * array under List, and degrades to an empty map when the reply cannot be parsed.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryDeviceTrafficStats(@NonNull String deviceId, @NonNull Callback<Map<String, List<DeviceTrafficStats>>> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, callback)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject requestCmdJson = cmdWrapper.createQueryDeviceTrafficStats("GET_DEVICE_TRAFFIC_STATS", deviceId);
        // The service name tags the request alongside the device id; only the VLAN, traffic and
        // HOUP methods add one.
        Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(),
            requestCmdJson, callback).addDeviceId(deviceId).addServiceName("queryDeviceTrafficStats");
        request.setResponseListener((JSONObject response) -> {
            // A fresh map per reply, so results from separate calls never mix.
            Map<String, List<DeviceTrafficStats>> lanPortTraffic = new HashMap<>();
            try {
                // A trimmed List string starting with "[" marks the flat-array shape and skips
                // object parsing. Otherwise getJSONObject is tried, which returns null when List
                // is absent. For example {"List":{"LAN2":[...]}} takes the keyed branch, while
                // {"List":[...]} goes to the LAN1 fallback.
                JSONObject eths = StringUtils.startsWith(StringUtils.trim(JsonUtil.optString(response, "List")), "[")
                        ? null : response.getJSONObject("List");
                if (eths != null) {
                    for (String key : eths.keySet()) {
                        // The entry values have to be JSON arrays of stats objects for parseArray to
                        // succeed.
                        lanPortTraffic.put(key, FastJsonAdapter.parseArray(eths.get(key).toString(), DeviceTrafficStats.class));
                    }
                } else {
                    // When List is absent, null or a flat array, the whole List value is parsed as one flat
                    // stats array. That array is filed under LAN1, so callers always see a
                    // port-keyed map whatever the response shape.
                    lanPortTraffic.put(LAN_1,
                            FastJsonAdapter.parseArray(JsonUtil.optString(response, "List"), DeviceTrafficStats.class));
                }
                // The caller receives the map only after every port entry has parsed, so one bad
                // entry drops the whole result.
                callback.handle(lanPortTraffic);
            } catch (JSONException | ClassCastException r) {
                Logger.error(TAG, "queryDeviceTrafficStats is error");
                callback.handle(Collections.emptyMap());
            }
        });
        sendRequest(request);
    }

    /**
     * Queries the VLAN settings of the listed ports. portVlanList is not checked for emptiness and
     * is passed to the wrapper as given.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryPortVlanInfor(@NonNull String deviceId, @NonNull List<String> portVlanList, @NonNull Callback<List<PortVlanInfo>> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, callback)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject requestCmdJson = cmdWrapper.createQueryVlanInfo(deviceId, portVlanList, "GET_PORT_VLAN_INFO");
        final Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(),
                requestCmdJson, callback).addDeviceId(deviceId).addServiceName("queryPortVlanInfor");
        // The helper edits the request's own header map, so this must happen after the Request is
        // built and before sendRequest.
        minifttoCacheRequestHeaderBuilderHelper
            .appendExperienceFlag2Head(request.getHeader());
        request.setResponseListener(
            (JSONObject response) -> callback.handle(FastJsonAdapter.parseArray(JsonUtil.optString(response, "List"), PortVlanInfo.class)));
        sendRequest(request);
    }

    /**
     * Queries native VLAN settings for the given LAN entries. The reply's List is parsed back into
     * the same LANNativeVlanInfo type that was sent.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryLANNativeVlanInfor(@NonNull String deviceId, @NonNull List<LANNativeVlanInfo> lanNativeVlanInfoList, @NonNull Callback<List<LANNativeVlanInfo>> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, callback)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject requestCmdJson = cmdWrapper.createQueryLanNativeVlanInfo(deviceId, lanNativeVlanInfoList, "GET_LAN_NATIVE_VLAN");
        final Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(),
                requestCmdJson, callback).addDeviceId(deviceId).addServiceName("queryLANNativeVlanInfor");
        minifttoCacheRequestHeaderBuilderHelper
            .appendExperienceFlag2Head(request.getHeader());
        request.setResponseListener(
            (JSONObject response) -> callback.handle(FastJsonAdapter.parseArray(JsonUtil.optString(response, "List"), LANNativeVlanInfo.class)));
        sendRequest(request);
    }

    /**
     * Writes one port's VLAN setting. portVlanInfo is not checked here, only deviceId and
     * callback.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setOrAddPortVlanInfor(String deviceId, PortVlanInfo portVlanInfo, Callback<SetOrAddPortVlanInfoResult> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, callback)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject requestCmdJson = cmdWrapper.createSetPortVlanInfo(deviceId, portVlanInfo, "SET_PORT_VLAN_INFO");
        final Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(),
                requestCmdJson, callback).addDeviceId(deviceId).addServiceName("setOrAddPortVlanInfor");
        minifttoCacheRequestHeaderBuilderHelper.appendExperienceFlag2Head(request.getHeader());
        // Success is set without reading the reply, as in the other set methods of this class.
        request.setResponseListener((JSONObject response) -> {
            SetOrAddPortVlanInfoResult baseResult = new SetOrAddPortVlanInfoResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }

    /**
     * Writes a batch of LAN native VLAN entries in a single command; the list goes to the wrapper
     * unchecked.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setOrAddLanNativeVlanInfor(String deviceId, List<LANNativeVlanInfo> lanNativeVlanList, Callback<SetLanNativeVlanInfoResult> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, callback)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject requestCmdJson = cmdWrapper.createSetLanNativeVlanInfo(deviceId, lanNativeVlanList, "SET_LAN_NATIVE_VLAN");
        final Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(),
                requestCmdJson, callback).addDeviceId(deviceId).addServiceName("setOrAddLanNativeVlanInfor");
        minifttoCacheRequestHeaderBuilderHelper.appendExperienceFlag2Head(request.getHeader());
        request.setResponseListener((JSONObject response) -> {
            SetLanNativeVlanInfoResult baseResult = new SetLanNativeVlanInfoResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }

    /**
     * Deletes a VLAN isolation relation. Unlike the other VLAN methods it adds no helper header
     * entries.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void deleteVlanIsolateInfo(String deviceId, RelationVlanInfor relationVlanInfor, Callback<DeleteVlanIsolateInfoResult> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, callback)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject requestCmdJson = cmdWrapper.createDeleteRelationVlanInfo("DEL_VLAN_ISOLATE_INFO", deviceId, relationVlanInfor);
        final Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(),
                requestCmdJson, callback).addDeviceId(deviceId).addServiceName("deleteVlanIsolateInfo");
        request.setResponseListener((JSONObject response) -> {
            DeleteVlanIsolateInfoResult baseResult = new DeleteVlanIsolateInfoResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);

    }

    /**
     * Queries HOUP upgrade status for the given MAC addresses.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryHOUPUpgradeStatus(String deviceId, List<String> macList, Callback<List<DeviceUpgradeStatus>> callback) {
        // Only callback is checked, so a null or empty deviceId or macList still produces a
        // request.
        if (CommonUtil.isParamsEmpty(callback)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject requestCmdJson = cmdWrapper.createQueryHOUPUpgradeStatus("GET_HOUP_UPGRADE_STATUS", deviceId, macList);
        final Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(),
                requestCmdJson, callback).addDeviceId(deviceId).addServiceName("queryHOUPUpgradeStatus");
        request.setResponseListener((JSONObject response) -> {
            // An absent, null or empty NodeList becomes "[]", so the caller gets an empty list
            // rather than null. A non-empty value must be a JSON array of status objects.
            String result = JsonUtil.optString(response, "NodeList");
            callback.handle(JSON.parseArray(StringUtils.isEmpty(result) ? "[]" : result, DeviceUpgradeStatus.class));
        });
        sendRequest(request);
    }

    /**
     * Starts a HOUP upgrade for the listed MACs and reports success once any reply arrives.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setHOUPUpgradeInfo(String deviceId, List<String> macList, Callback<SetHoupUpgradeResult> callback) {
        // macList must be non-empty; deviceId is not validated and goes into the command as given.
        if (CommonUtil.isParamsEmpty(macList, callback)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject requestCmdJson = cmdWrapper.createSetHoupUpgradeInfo("SET_HOUP_UPGRADE", deviceId, macList);
        final Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(),
                requestCmdJson, callback).addDeviceId(deviceId).addServiceName("setHoupUpgradeInfo");
        request.setResponseListener((JSONObject response) -> {
            SetHoupUpgradeResult baseResult = new SetHoupUpgradeResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }

    /**
     * Same flow as setHOUPUpgradeInfo, but it builds a reboot command for the listed MACs.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setHOUPRebootOnuInfo(String deviceId, List<String> macList, Callback<SetHoupRebootOnuResult> callback) {
        if (CommonUtil.isParamsEmpty(macList, callback)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The wrapper receives the command name, device and MAC list in the same order as the
        // upgrade command.
        final JSONObject requestCmdJson = cmdWrapper.createSetHoupUpgradeRebootOnu("SET_HOUP_REBOOT_ONU", deviceId, macList);
        final Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(),
                requestCmdJson, callback).addDeviceId(deviceId).addServiceName("setHOUPRebootOnuInfo");
        request.setResponseListener((JSONObject response) -> {
            SetHoupRebootOnuResult baseResult = new SetHoupRebootOnuResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }

    /**
     * Sets the HOUP URL on the device; houpUrl must be non-empty, while deviceId is passed through
     * unchecked.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setHOUPUrl(String deviceId, String houpUrl, Callback<SetHoupUrlResult> callback) {
        // Only houpUrl and callback are checked, matching the other HOUP setters that check only
        // their payload.
        if (CommonUtil.isParamsEmpty(houpUrl, callback)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject requestCmdJson = cmdWrapper.createSetHoupUrl("SET_HOUP_URL", deviceId, houpUrl);
        final Request request = new Request(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(),
                requestCmdJson, callback).addDeviceId(deviceId).addServiceName("setHOUPUrl");
        request.setResponseListener((JSONObject response) -> {
            SetHoupUrlResult baseResult = new SetHoupUrlResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        sendRequest(request);
    }
}
