/*
 * Sends gateway maintenance commands (WLAN interface query, IPv6 switch query and set, ONT
 * password authentication, platform address, access-point replacement tasks and history traffic)
 * as asynchronous requests and delivers parsed results through callbacks. Each operation first
 * checks its arguments and reports "-5" through callback.exception on bad input, returning without
 * sending anything. Otherwise it builds a JSON command packet, wraps it in a POST Request aimed at
 * the transmission URL held in the delegate's initial cache, tags it with the device id, attaches
 * a SuccessListener that maps the response JSON into a result object, and hands the request to the
 * delegate to send. The only state is the three injected collaborators, which are final; results
 * come back solely through callback.handle or callback.exception.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.MaintenanceCmdWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.SuccessListener;
import com.huawei.netopen.mobile.sdk.service.controller.IMaintenanceControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.GatewayHistoryTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.GatewayHistoryTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.QueryGatewayHistoryTrafficConditionParam;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.ReplaceEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.ReplaceEdgeOntResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetPublicIpAddrParam;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetPublicIpAddrResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiInterfaceInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.Checked;
import unnamed.FailedInQuiet;
import javax.inject.Inject;

public class MaintenanceControllerService implements IMaintenanceControllerService {
    /**
     * Log tag for the response-parsing error paths of queryReplaceApState and
     * getGatewayHistoryTraffic; it holds the same fully qualified class name that getName returns.
     */
    private static final String TAG = MaintenanceControllerService.class.getName();

    /**
     * Plays three roles in every operation: first constructor argument of each Request, source of
     * the transmission URL through getMobileSDKInitialCache, and the sender of the finished
     * request.
     */
    @NonNull
    private final ControllerDelegateService controllerDelegateService;

    /**
     * Builds the command packet for every operation except getWifiInterfaceInfo.
     */
    @NonNull
    private final MaintenanceCmdWrapper maintenanceCmdWrapper;

    /**
     * Generic command builder that takes a command name plus device id; only getWifiInterfaceInfo
     * uses it.
     */
    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * Lombok's NonNull on the parameters makes construction fail with a NullPointerException if
     * any collaborator is null, so the fields are never null afterwards.
     */
    @Inject
    public MaintenanceControllerService(@NonNull ControllerDelegateService controllerDelegateService, @NonNull MaintenanceCmdWrapper maintenanceCmdWrapper, @NonNull CmdWrapper cmdWrapper) {
        this.controllerDelegateService = controllerDelegateService;
        this.maintenanceCmdWrapper = maintenanceCmdWrapper;
        this.cmdWrapper = cmdWrapper;
    }

    @Override
    public String getName() {
        return MaintenanceControllerService.class.getName();
    }

    /**
     * 请求Wlan配置信息
     */
    @Override
    @FailedInQuiet
    @Checked
    public void getWifiInterfaceInfo(String deviceId, Callback<WifiInterfaceInfo> callback) {
        // StringUtils.isEmpty rejects only null and "", so a whitespace-only device id still
        // passes and is sent.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The command name picks the operation on the gateway side, and the device id is placed in
        // the packet as well as on the request through addDeviceId below.
        final JSONObject request = cmdWrapper.getCommand("GET_WLAN_INTF_INFO", deviceId);

        // addDeviceId returns the request itself, which lets construction and device tagging be
        // chained into one statement.
        Request<WifiInterfaceInfo> req = new Request<>(controllerDelegateService, Request.Method.POST, this.controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                request, callback).addDeviceId(deviceId);
        req.setResponseListener(new SuccessListener() {
            @Override
            public void onSuccess(JSONObject response) {
                WifiInterfaceInfo wifiInterfaceInfo = new WifiInterfaceInfo();
                // Only the exact string "1" counts as enabled; "0", any other text or a null value
                // yields false.
                wifiInterfaceInfo.setEnable("1".equals(JsonUtil.getParameter(response, "Enable")));
                // fastjson's getIntValue returns 0 when the key is absent, so a missing Channel is
                // indistinguishable from channel 0.
                wifiInterfaceInfo.setChannel(response.getIntValue("Channel"));
                callback.handle(wifiInterfaceInfo);
            }
        });

        // The response listener is attached before this call, so the reply has a handler that
        // turns it into a WifiInterfaceInfo for the callback.
        controllerDelegateService.sendRequest(req);
    }

    /**
     * 查询IPv6开关状态
     */
    @Override
    @FailedInQuiet
    @Checked
    public void queryIPv6SwitchStatus(String deviceId, Callback<Integer> callback) {
        // The same "-5" code is used by every operation in this class for rejected input, so
        // callers can treat it uniformly.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject request = maintenanceCmdWrapper
                .createQueryIPv6SwitchStatusPacket(deviceId);

        Request<Integer> req = new Request<>(controllerDelegateService, Request.Method.POST, this.controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                request, callback).addDeviceId(deviceId);
        req.setResponseListener(new SuccessListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The switch state is handed over as a raw int; a response without Enable produces
                // 0, the same as an explicit off value.
                callback.handle(response.getIntValue("Enable"));
            }
        });

        controllerDelegateService.sendRequest(req);
    }

    /**
     * 设置IPv6开关状态
     */
    @Override
    @FailedInQuiet
    @Checked
    public void setIPv6SwitchStatus(String deviceId, int status, Callback<BaseResult> callback) {
        // Only the device id is checked; status goes to the packet builder unchanged, with no
        // range check here.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject request = maintenanceCmdWrapper
                .createSetIPv6SwitchStatusPacket(deviceId, status);

        Request<BaseResult> req = new Request<>(controllerDelegateService, Request.Method.POST, this.controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                request, callback).addDeviceId(deviceId);
        req.setResponseListener(new SuccessListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The response body is not inspected; reaching this listener is what is reported
                // as success.
                BaseResult baseResult = new BaseResult();
                baseResult.setSuccess(true);
                callback.handle(baseResult);
            }
        });

        controllerDelegateService.sendRequest(req);
    }

    /**
     * 设置ONT密码认证
     */
    @Override
    @FailedInQuiet
    @Checked
    public void setOntPasswdAuth(String deviceId, String password, Callback<BaseResult> callback) {
        // Both the device id and the password must be non-null and non-empty before a packet is
        // built.
        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(password)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject request = maintenanceCmdWrapper
                .createSetOntPasswdAuthPacket(deviceId, password);

        Request<BaseResult> req = new Request<>(controllerDelegateService, Request.Method.POST, this.controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                request, callback).addDeviceId(deviceId);
        req.setResponseListener(new SuccessListener() {
            @Override
            public void onSuccess(JSONObject response) {
                BaseResult baseResult = new BaseResult();
                baseResult.setSuccess(true);
                callback.handle(baseResult);
            }
        });

        controllerDelegateService.sendRequest(req);
    }

    /**
     * 设置平台接入地址
     */
    @Override
    @FailedInQuiet
    @Checked
    public void setPublicIpAddrForGateway(String deviceId, SetPublicIpAddrParam setPublicIpAddrParam, Callback<SetPublicIpAddrResult> callback) {
        // The domain and the modify-preconfig value from the parameter object are checked together
        // with the device id, and the same two values are passed separately to the packet builder.
        if (CommonUtil.isParamsEmpty(deviceId, setPublicIpAddrParam.getDomain(), setPublicIpAddrParam.getModifyPreconfig())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject request = maintenanceCmdWrapper
                .createSetPlatAddressPacket(deviceId, setPublicIpAddrParam.getDomain(), setPublicIpAddrParam.getModifyPreconfig());

        Request<SetPublicIpAddrResult> req = new Request<>(controllerDelegateService, Request.Method.POST, this.controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                request, callback).addDeviceId(deviceId);
        req.setResponseListener(new SuccessListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Like the other set operations, the result carries only the success flag and
                // nothing from the response.
                SetPublicIpAddrResult setPublicIpAddrResult = new SetPublicIpAddrResult();
                setPublicIpAddrResult.setSuccess(true);
                callback.handle(setPublicIpAddrResult);
            }
        });

        controllerDelegateService.sendRequest(req);

    }

    /**
     * 发起网关热点替换任务
     *
     * @param deviceId 设备Id
     * @param oldMac   原网关物理地址
     * @param newMac   新网关物理地址
     * @param callback 结果回调
     */
    @Override
    @FailedInQuiet
    @Checked
    public void startReplaceApTask(String deviceId, String oldMac, String newMac, Callback<ReplaceEdgeOntResult> callback) {
        // The device id and both MAC addresses must all be present; the MACs are passed on as
        // given, with no format check here.
        if (CommonUtil.isParamsEmpty(deviceId, oldMac, newMac)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject request = maintenanceCmdWrapper
                .createStartReplaceEdgeOntPacket(deviceId, oldMac, newMac);

        Request<ReplaceEdgeOntResult> req = new Request<>(controllerDelegateService, Request.Method.POST, this.controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                request, callback).addDeviceId(deviceId);
        req.setResponseListener(new SuccessListener() {
            @Override
            public void onSuccess(JSONObject response) {
                ReplaceEdgeOntResult replaceEdgeOntResult = new ReplaceEdgeOntResult();
                replaceEdgeOntResult.setSuccess(true);
                // TaskId is read as a string and State as an int; a missing State becomes 0
                // through getIntValue.
                replaceEdgeOntResult.setTaskId(JsonUtil.optString(response, "TaskId"));
                replaceEdgeOntResult.setState(response.getIntValue("State"));
                callback.handle(replaceEdgeOntResult);
            }
        });

        controllerDelegateService.sendRequest(req);
    }

    /**
     * 删除网关热点替换任务
     *
     * @param deviceId 设备Id
     * @param taskId   任务Id
     * @param callback 结果回调
     */
    @Override
    public void deleteReplaceApTask(String deviceId, String taskId, Callback<BaseResult> callback) {
        // Both the device id and the task id must be non-empty; the reply to a delete is reduced
        // to a success flag.
        if (CommonUtil.isParamsEmpty(deviceId, taskId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject request = maintenanceCmdWrapper
                .createDeleteReplaceEdgeOntRequestPacket(deviceId, taskId);

        Request<BaseResult> req = new Request<>(controllerDelegateService, Request.Method.POST, this.controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                request, callback).addDeviceId(deviceId);
        req.setResponseListener(new SuccessListener() {
            @Override
            public void onSuccess(JSONObject response) {
                BaseResult baseResult = new BaseResult();
                baseResult.setSuccess(true);
                callback.handle(baseResult);
            }
        });

        controllerDelegateService.sendRequest(req);
    }

    /**
     * 查询网关热点替换任务状态
     *
     * @param deviceId   设备Id
     * @param taskIdList 需要查询状态的任务Id
     * @param callback   结果回调
     */
    @Override
    public void queryReplaceApState(String deviceId, List<Integer> taskIdList, Callback<List<ReplaceEdgeOntInfo>> callback) {
        // Only a null list is rejected; an empty task id list is accepted and sent as it is.
        if (CommonUtil.isParamsEmpty(deviceId)|| taskIdList == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject request = maintenanceCmdWrapper
                .createQueryReplaceEdgeOntPacket(deviceId, taskIdList);

        Request<List<ReplaceEdgeOntInfo>> req = new Request<>(controllerDelegateService, Request.Method.POST, this.controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                request, callback).addDeviceId(deviceId);
        req.setResponseListener(new SuccessListener() {
            @Override
            public void onSuccess(JSONObject response) {
                List<ReplaceEdgeOntInfo> replaceEdgeOntInfoList = new ArrayList<>();

                // Parsing sits inside a try so that a JSONException from the array is reported as
                // "-7" instead of delivering a partly filled list.
                try {
                    JSONArray arr = response.getJSONArray("List");
                    // A missing or empty "List" array is not an error: the caller receives an
                    // empty list through handle.
                    if (arr == null || arr.size() == 0) {
                        callback.handle(replaceEdgeOntInfoList);
                        return;
                    }
                    for (int i = 0; i < arr.size(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        ReplaceEdgeOntInfo replaceEdgeOntInfo = new ReplaceEdgeOntInfo();
                        replaceEdgeOntInfo.setTaskId(JsonUtil.optString(obj, "TaskId"));
                        replaceEdgeOntInfo.setNewMac(JsonUtil.optString(obj, "NewMac"));
                        replaceEdgeOntInfo.setOldMac(JsonUtil.optString(obj, "OldMac"));
                        // State and CreateTime are read with getIntValue, so absent fields become
                        // 0 instead of failing the parse.
                        replaceEdgeOntInfo.setState(obj.getIntValue("State"));
                        replaceEdgeOntInfo.setCreateTime(obj.getIntValue("CreateTime"));
                        replaceEdgeOntInfoList.add(replaceEdgeOntInfo);
                    }
                } catch (JSONException e) {
                    Logger.error(MaintenanceControllerService.TAG, "queryReplaceApState parse json error");
                    // Returning here keeps the callback from receiving both an exception and the
                    // handle call after the catch block.
                    callback.exception(new ActionException("-7"));
                    return;
                }
                callback.handle(replaceEdgeOntInfoList);
            }
        });
        controllerDelegateService.sendRequest(req);
    }

    /**
     * 获取网关历史流量
     */
    @Override
    @FailedInQuiet
    @Checked
    public void getGatewayHistoryTraffic(String deviceId, QueryGatewayHistoryTrafficConditionParam conditionParam, Callback<GatewayHistoryTrafficInfo> callback){
        // A null condition object is rejected; the start and number values inside it are not
        // range-checked here.
        if (StringUtils.isEmpty(deviceId) || conditionParam == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The numeric start and count are turned into strings for the packet, for example start 0
        // and number 24 become "0" and "24".
        final JSONObject request = this.maintenanceCmdWrapper.createGetGatewayHistoryTrafficPacket(deviceId, String.valueOf(conditionParam.getStart()), String.valueOf(conditionParam.getNumber()));

        Request<GatewayHistoryTrafficInfo> req = new Request<>(controllerDelegateService, Request.Method.POST, this.controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                request, callback).addDeviceId(deviceId);
        req.setResponseListener(new SuccessListener() {
            @Override
            public void onSuccess(JSONObject response) {
                GatewayHistoryTrafficInfo gatewayHistoryTrafficInfo = new GatewayHistoryTrafficInfo();

                // TrafficBase is expected as "upstream/downstream"; "120/300" splits into upstream
                // 120 and downstream 300, while "120" gives one part, is only logged, and the
                // totals stay at their defaults.
                String[] baseTrafficArray = JsonUtil.getParameter(response, "TrafficBase").split("/");
                if (baseTrafficArray.length < 2) {
                    Logger.error(TAG, "The length of base traffic array is less than two.");
                } else {
                    int usTraffic = StringSDKUtils.stringToInt(baseTrafficArray[0]);
                    int dsTraffic = StringSDKUtils.stringToInt(baseTrafficArray[1]);
                    gatewayHistoryTrafficInfo.setUsTraffic(usTraffic);
                    gatewayHistoryTrafficInfo.setDsTraffic(dsTraffic);
                }

                List<GatewayHistoryTraffic> gatewayHistoryTrafficList = new ArrayList<>();

                // Each History element is another "upstream/downstream" string, one per history
                // sample.
                JSONArray historyTrafficArray = JsonUtil.getArrayParameter(response, "History");
                for (int i = 0; i < historyTrafficArray.size(); i++) {
                    GatewayHistoryTraffic gatewayHistoryTraffic = new GatewayHistoryTraffic();
                    // Elements with fewer than two parts are logged and dropped, so the result
                    // list can be shorter than History: ["10/20", "5"] yields a single entry with
                    // 10 and 20.
                    String[] currentTrafficArray = JsonUtil.optString(historyTrafficArray, i).split("/");
                    if (currentTrafficArray.length < 2) {
                        Logger.error(TAG, "The length of current traffic array is less than two.");
                    } else {
                        if (currentTrafficArray.length >= 2) {
                            int usHistoryTraffic = StringSDKUtils.stringToInt(currentTrafficArray[0]);
                            int dsHistoryTraffic = StringSDKUtils.stringToInt(currentTrafficArray[1]);
                            gatewayHistoryTraffic.setUsHistoryTraffic(usHistoryTraffic);
                            gatewayHistoryTraffic.setDsHistoryTraffic(dsHistoryTraffic);
                        }
                        // Only entries that split into at least two parts reach the list; the
                        // dropped ones leave no placeholder.
                        gatewayHistoryTrafficList.add(gatewayHistoryTraffic);
                    }
                }

                // The list is set even when empty, so callers get an empty list rather than none
                // when History has no usable entries.
                gatewayHistoryTrafficInfo.setGatewayHistoryTrafficList(gatewayHistoryTrafficList);
                callback.handle(gatewayHistoryTrafficInfo);
            }
        });
        this.controllerDelegateService.sendRequest(req);
    }

    /**
     * Fixed human-readable label, unlike getName, which returns the class name.
     */
    @Override
    public String getDescription() {
        return "Maintenance Controller Service";
    }
}
